// Stand-in for the casting framework's mana account.
package dev.arsconflux.api.resource;

import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import net.minecraft.world.entity.LivingEntity;

public record ArsManaAccount(LivingEntity entity) implements ResourceAccount {
    public int available() { return entity == null ? 0 : (int) CapabilityRegistry.getMana(entity).getCurrentMana(); }
    public boolean withdraw(int amount) {
        if (available() < amount) return false;
        if (amount <= 0) return true;
        CapabilityRegistry.getMana(entity).removeMana(amount);
        System.out.println(entity.getName().getString() + " pays " + amount + " mana, " + available() + " left");
        return true;
    }
}
