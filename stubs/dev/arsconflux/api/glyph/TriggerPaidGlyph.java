// Stand-in for the casting framework's trigger-paid glyph.
package dev.arsconflux.api.glyph;

import java.util.List;
import com.hollingsworth.arsnouveau.api.spell.*;
import dev.arsconflux.api.resource.ResourceCharge;

public interface TriggerPaidGlyph { ResourceCharge firstCharge(SpellContext context, List<AbstractAugment> augments); }
