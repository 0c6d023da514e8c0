// Stand-in for the casting framework's charge.
package dev.arsconflux.api.resource;

import java.util.function.BooleanSupplier;

public record ResourceCharge(ResourceAccount account, int amount) {
    public int affordableCount(int payments) { return amount <= 0 ? payments : (int) Math.min(payments, account.available() / amount); }
    public boolean trigger(BooleanSupplier action) {
        return affordableCount(1) > 0 && action.getAsBoolean() && account.withdraw(amount);
    }
}
