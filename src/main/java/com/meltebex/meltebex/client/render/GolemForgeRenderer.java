package com.meltebex.meltebex.client.render;

import com.meltebex.meltebex.common.blockentity.GolemForgeBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;

/**
 * Draws a small spinning iron golem inside the forge, using one reused entity per renderer.
 */
public class GolemForgeRenderer implements BlockEntityRenderer<GolemForgeBlockEntity> {

    /**
     * Held across frames and rebuilt when the block entity's level changes, so a stale level is
     * never used for rendering.
     */
    private IronGolem dummyGolem;

    public GolemForgeRenderer(BlockEntityRendererProvider.Context context) {
        // The dummy golem is created lazily once the level is known
    }

    @Override
    public void m_6922_(
            GolemForgeBlockEntity pBlockEntity,
            float pPartialTick,
            PoseStack pPoseStack,
            MultiBufferSource pBufferSource,
            int pPackedLight,
            int pPackedOverlay
    ) {
        // A block entity not yet placed in a level has nothing to bind the dummy golem to.
        if (pBlockEntity.m_58904_() == null) return;
        
        if (dummyGolem == null || dummyGolem.m_9236_() != pBlockEntity.m_58904_()) {
             // Create a dummy golem instance for rendering
             dummyGolem = EntityType.f_20460_.m_20615_(pBlockEntity.m_58904_());
        }

        // Entity creation can return null, so rendering is skipped for that frame.
        if (dummyGolem != null) {
            pPoseStack.m_85836_();
            
            // Center of the block and slightly up
            pPoseStack.m_85837_(0.5, 0.15, 0.5);
            
            // Slow spin
            long time = pBlockEntity.m_58904_().m_46467_();
            // Two degrees per tick, with partial tick for smoothness; at time 100 and partial 0.5
            // the angle is 201 degrees. A turn takes 180 ticks, so the float only holds the time
            // within it and keeps the fraction.
            float rotation = (time % 180 + pPartialTick) * 2; // Dynamic rotation based on game time
            
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
            
            // Scale down
            pPoseStack.m_85841_(0.3f, 0.3f, 0.3f);

            // The four zeros place the golem at the pose origin with no yaw, since position and
            // rotation come from the pose stack.
            Minecraft.m_91087_().m_91290_().m_114384_(
                dummyGolem,
                0, 0, 0, 0, 
                pPartialTick,
                pPoseStack,
                pBufferSource,
                pPackedLight
            );
            
            // Must pair with the push above, or the pose leaks into later block entity renders.
            pPoseStack.m_85849_();
        }
    }
}
