// Stand-in for Conflux resource account.
package dev.arsconflux.api.resource;

public interface ResourceAccount {
    int available();
    boolean withdraw(int amount);
}
