// Stand-in for the casting framework's resource account.
package dev.arsconflux.api.resource;

public interface ResourceAccount { int available(); boolean withdraw(int amount); }
