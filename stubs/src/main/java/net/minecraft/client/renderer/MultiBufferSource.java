// Stand-in for Minecraft's MultiBufferSource: where drawing would go (this stand-in draws nothing).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
