// Stand-in for the casting framework's cast hooks.
package dev.arsconflux.api.casting;

import java.util.*;
import java.util.function.BooleanSupplier;
import com.hollingsworth.arsnouveau.api.spell.*;
import com.hollingsworth.arsnouveau.common.entity.EntityProjectileSpell;
import dev.arsconflux.api.glyph.TriggerPaidGlyph;
import dev.arsconflux.api.projectile.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ActiveCasts {
    private static final Map<ResourceLocation, ActiveCastProvider> PROVIDERS = new LinkedHashMap<>();
    private static final Map<LivingEntity, Map<ResourceLocation, Runnable>> HELD = new HashMap<>();
    static {
        SpellResolver.CAST_HOOKS.add(ActiveCasts::cast);
        SpellResolver.LAUNCH_HOOKS.add(ActiveCasts::launch);
    }
    public static void register(ResourceLocation id, ActiveCastProvider provider) { PROVIDERS.put(id, provider); }
    public static boolean afterRelease(LivingEntity actor, ResourceLocation key, Runnable action) {
        Map<ResourceLocation, Runnable> held = HELD.get(actor);
        if (held != null) held.putIfAbsent(key, action);
        return held != null;
    }
    private static CarrierProfile profile(Spell spell) {
        for (CarrierProfile p : CarrierRegistry.profiles()) if (p.glyph() == spell.recipe.get(0)) return p;
        return null;
    }
    private static boolean cast(SpellResolver resolver, BooleanSupplier proceed) {
        SpellContext context = resolver.spellContext;
        Spell spell = context.getSpell();
        LivingEntity caster = context.getCaster();
        ActiveCastRequest request = new ActiveCastRequest(caster, spell);
        List<ActiveCastProvider> providers = caster instanceof Player ? PROVIDERS.values().stream().filter(p -> p.supports(spell)).toList() : List.of();
        for (ActiveCastProvider p : providers) if (!p.allowed(request)) return false;
        for (int i = 0; i < spell.recipe.size(); i++)
            if (spell.recipe.get(i) instanceof TriggerPaidGlyph g && g.firstCharge(context, spell.augments(i)).affordableCount(1) == 0)
                return false;
        List<AbstractAugment> form = resolver.getCastStats().getAugments();
        for (AbstractAugment a : form)
            if (a instanceof ProjectileForm f && profile(spell) != null && f.initialCharge(context, form).affordableCount(1) == 0)
                return false;
        if (!(caster instanceof Player)) return proceed.getAsBoolean();
        Map<ResourceLocation, Runnable> held = new LinkedHashMap<>(), outer = HELD.put(caster, held);
        boolean cast;
        try { cast = proceed.getAsBoolean(); } finally { if (outer == null) HELD.remove(caster); else HELD.put(caster, outer); }
        if (cast) {
            held.values().forEach(Runnable::run);
            providers.forEach(p -> p.released(request, List.of(spell)));
        }
        return cast;
    }
    private static void launch(EntityProjectileSpell carrier) {
        CarrierProfile profile = profile(carrier.spellResolver.spellContext.getSpell());
        for (AbstractAugment a : carrier.spellResolver.getCastStats().getAugments())
            if (profile != null && a instanceof ProjectileForm form && form.replace(carrier, profile)) {
                if (carrier.hitHandler == null) carrier.hitHandler = hit -> {};
                return;
            }
    }
}
