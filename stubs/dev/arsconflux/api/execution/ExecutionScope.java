// Stand-in for Conflux execution scopes.
package dev.arsconflux.api.execution;

public enum ExecutionScope { DIRECT }
