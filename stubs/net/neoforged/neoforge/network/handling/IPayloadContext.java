// Stand-in for the loader's payload context.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

public interface IPayloadContext { CompletableFuture<Void> enqueueWork(Runnable task); }
