// Stand-in for Minecraft's EntityRenderDispatcher: records each entity it is asked to draw and the pose it got.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

import org.joml.Matrix4f;

public class EntityRenderDispatcher {
    public record Drawn(Entity entity, Matrix4f pose) {}

    public final List<Drawn> drawn = new ArrayList<>();

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        drawn.add(new Drawn(entity, new Matrix4f(poseStack.pose())));
    }
}
