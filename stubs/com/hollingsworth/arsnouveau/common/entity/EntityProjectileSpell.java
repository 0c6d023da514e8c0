// Stand-in for the spell mod's spell projectile.
package com.hollingsworth.arsnouveau.common.entity;

import java.util.function.Consumer;
import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class EntityProjectileSpell extends Projectile {
    public static final EntityType<EntityProjectileSpell> TYPE = new EntityType<>("ars_nouveau:spell_proj", 0.5F, 0.5F);
    public final SpellResolver spellResolver;
    public Consumer<HitResult> hitHandler;
    public Runnable expireHandler;
    public EntityProjectileSpell(Level level, SpellResolver resolver) {
        super(TYPE, level);
        spellResolver = resolver;
        setOwner(resolver.spellContext.getCaster());
    }
    /**
     * Carriers here expire after 100 ticks, while Ars Nouveau's spell projectile lasts 60 seconds,
     * or 1200 ticks.
     */
    public int getExpirationTime() { return 100; }
    public void tick() {
        baseTick();
        if (tickCount > getExpirationTime()) {
            if (expireHandler != null) expireHandler.run();
            discard();
            return;
        }
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) onHit(hit);
        else setPos(position().add(getDeltaMovement()));
    }
    protected boolean canHitEntity(Entity entity) { return entity instanceof LivingEntity && super.canHitEntity(entity); }
    protected void onHit(HitResult hit) {
        if (hitHandler != null) hitHandler.accept(hit);
        else spellResolver.onResolveEffect(level(), hit);
        discard();
    }
}
