// Stand-in for the game's vertex buffers.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource { public void endBatch(RenderType type) {} }
}
