// Stand-in for the casting framework's cast request.
package dev.arsconflux.api.casting;

import com.hollingsworth.arsnouveau.api.spell.Spell;
import net.minecraft.world.entity.LivingEntity;

public record ActiveCastRequest(LivingEntity caster, Spell spell) {}
