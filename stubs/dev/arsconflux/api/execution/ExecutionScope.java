// Stand-in for the casting framework's execution scopes.
package dev.arsconflux.api.execution;

public enum ExecutionScope { DIRECT }
