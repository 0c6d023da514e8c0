// Stand-in for the spell mod's form.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.Set;
import com.hollingsworth.arsnouveau.common.spell.augment.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractCastMethod extends AbstractSpellPart {
    protected AbstractCastMethod(ResourceLocation id, String name) { super(id, name); }
    /**
     * All forms accept only Amplify and Dampen here; in the spell mod each form lists its own.
     */
    protected Set<AbstractAugment> getCompatibleAugments() { return Set.of(AugmentAmplify.INSTANCE, AugmentDampen.INSTANCE); }
    public abstract boolean cast(SpellResolver resolver, Level level, LivingEntity caster);
}
