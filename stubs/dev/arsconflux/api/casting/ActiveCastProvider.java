// Stand-in for the casting framework's cast provider.
package dev.arsconflux.api.casting;

import java.util.List;
import com.hollingsworth.arsnouveau.api.spell.Spell;

public interface ActiveCastProvider {
    boolean supports(Spell spell);
    boolean allowed(ActiveCastRequest request);
    void released(ActiveCastRequest request, List<Spell> recipes);
}
