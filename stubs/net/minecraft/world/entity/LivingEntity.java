// Stand-in for the game's living entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private float maxHealth = 20;
    private float health = 20;
    private DamageSource lastSource;
    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(maxHealth, health)); }
    public void setMaxHealth(float max) { maxHealth = max; health = max; }
    @Override public boolean isAlive() { return super.isAlive() && health > 0; }
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive() || level().isClientSide) return false;
        lastSource = source;
        setHealth(health - amount);
        System.out.println(getName().getString() + " hurt by " + source.getMsgId() + " for " + format(amount)
                + ", health " + format(health) + "/" + format(maxHealth) + (isAlive() ? "" : ", dies"));
        return true;
    }
    public DamageSource getLastDamageSource() { return lastSource; }
    /**
     * Replaces any existing instance of the same effect, whereas the game merges the new one into
     * it.
     */
    public boolean addEffect(MobEffectInstance effect, Entity source) {
        if (!isAlive()) return false;
        effects.put(effect.getEffect(), effect);
        System.out.println(getName().getString() + " gets " + BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()).orElse(null)
                + " " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
        return true;
    }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    /**
     * Returns the default value and ignores modifiers, unlike the game.
     */
    public double getAttributeValue(Holder<Attribute> attribute) { return attribute.value().defaultValue(); }
}
