// Stand-in for the spell mod's resolver.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.*;
import java.util.function.*;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class SpellResolver {
    public static final List<BiFunction<SpellResolver, BooleanSupplier, Boolean>> CAST_HOOKS = new ArrayList<>();
    public static final List<Consumer<EntityProjectileSpell>> LAUNCH_HOOKS = new ArrayList<>();
    public final SpellContext spellContext;
    public SpellResolver(SpellContext spellContext) { this.spellContext = spellContext; }
    public SpellStats getCastStats() { return new SpellStats(spellContext.getSpell().augments(0)); }
    /**
     * Checks only augment compatibility and spends no mana, unlike the spell mod's resolver, which
     * also checks and removes the caster's mana.
     */
    public boolean onCast(ItemStack stack, Level level) {
        List<AbstractSpellPart> recipe = spellContext.getSpell().recipe;
        if (spellContext.getCaster() == null || recipe.isEmpty() || !(recipe.get(0) instanceof AbstractCastMethod form)) return false;
        for (int i = 0; i < recipe.size(); i++) {
            if (recipe.get(i) instanceof AbstractAugment) continue;
            for (AbstractAugment augment : spellContext.getSpell().augments(i))
                if (!recipe.get(i).compatibleAugments.contains(augment)) {
                    if (spellContext.getCaster() instanceof Player player)
                        player.displayClientMessage(Component.literal(recipe.get(i).getRegistryName() + " does not accept " + augment.getRegistryName()), false);
                    return false;
                }
        }
        BooleanSupplier run = () -> form.cast(this, level, spellContext.getCaster());
        for (var hook : CAST_HOOKS) {
            BooleanSupplier inner = run;
            run = () -> hook.apply(this, inner);
        }
        return run.getAsBoolean();
    }
    public void onResolveEffect(Level level, HitResult hit) {
        Spell spell = spellContext.getSpell();
        for (int i = 0; i < spell.recipe.size(); i++)
            if (spell.recipe.get(i) instanceof AbstractEffect effect)
                effect.onResolve(hit, level, spellContext.getCaster(), new SpellStats(spell.augments(i)), spellContext, this);
    }
    public SpellResolver clone() { return new SpellResolver(new SpellContext(spellContext.getLevel(), spellContext.getSpell(), spellContext.getCaster())); }
}
