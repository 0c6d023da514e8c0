// Stand-in for the spell mod's mana.
package com.hollingsworth.arsnouveau.setup.registry;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;

public final class CapabilityRegistry {
    private static final Map<LivingEntity, ManaCap> MANA = new WeakHashMap<>();
    public static ManaCap getMana(LivingEntity entity) { return MANA.computeIfAbsent(entity, e -> new ManaCap()); }
    public static final class ManaCap {
        private double mana = 1000;
        public double getCurrentMana() { return mana; }
        /**
         * Fixed at 1000 here; in the spell mod it depends on config and gear.
         */
        public int getMaxMana() { return 1000; }
        public void setMana(double value) { mana = Math.max(0, Math.min(getMaxMana(), value)); }
        public void removeMana(double amount) { setMana(mana - amount); }
    }
}
