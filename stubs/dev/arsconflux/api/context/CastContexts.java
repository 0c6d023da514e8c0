// Stand-in for the casting framework's context bindings.
package dev.arsconflux.api.context;

import java.util.*;
import com.hollingsworth.arsnouveau.api.spell.SpellContext;

public final class CastContexts {
    private static final Map<SpellContext, CastContext> BOUND = new WeakHashMap<>();
    private static CastContext current;
    public static void bind(SpellContext spell, CastContext context) { BOUND.put(spell, context); }
    public static CastContext bound(SpellContext spell) { return BOUND.get(spell); }
    public static CastContext current() { return current; }
    public static void during(CastContext context, Runnable action) {
        CastContext outer = current;
        current = context;
        try { action.run(); } finally { current = outer; }
    }
}
