// Stand-in for Conflux active cast provider: gates and releases casts.
package dev.arsconflux.api.casting;

import com.hollingsworth.arsnouveau.api.spell.Spell;
import java.util.List;

public interface ActiveCastProvider {
    boolean supports(Spell spell);
    boolean allowed(ActiveCastRequest request);
    void released(ActiveCastRequest request, List<Spell> recipes);
}
