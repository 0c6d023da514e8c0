// Stand-in for the game's damage source.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    /**
     * The direct and causing entities are dropped, so this stub cannot report them as the game
     * does.
     */
    public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) { this.type = type; }
    public DamageSource(Holder<DamageType> type, Entity causing) { this(type, causing, causing); }
    public String getMsgId() { return type.value().msgId(); }
}
