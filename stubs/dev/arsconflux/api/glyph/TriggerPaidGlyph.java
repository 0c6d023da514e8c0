// Stand-in for Conflux trigger-paid glyph: quotes its first charge.
package dev.arsconflux.api.glyph;

import com.hollingsworth.arsnouveau.api.spell.*;
import dev.arsconflux.api.resource.ResourceCharge;
import java.util.List;

public interface TriggerPaidGlyph {
    ResourceCharge firstCharge(SpellContext context, List<AbstractAugment> augments);
}
