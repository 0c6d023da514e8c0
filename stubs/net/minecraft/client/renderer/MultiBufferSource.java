// Stand-in for the renderer's vertex buffers: plain, nothing is drawn.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public void endBatch(RenderType type) {}
    }
}
