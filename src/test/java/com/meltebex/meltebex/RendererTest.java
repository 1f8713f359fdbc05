/*
 * Renders the client level twice and checks that the forge's renderer draws one IronGolem from the
 * client level, the same entity both times. Its pose is the one golemPose builds: translated to
 * the block at (2, 0, 0) plus (0.5, 0.15, 0.5), turned about Y and scaled to 0.3.
 */
package com.meltebex.meltebex;

import static com.meltebex.meltebex.Forges.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher.Drawn;
import net.minecraft.world.entity.animal.IronGolem;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class RendererTest {
    static Matrix4f golemPose(float degrees) {
        return new Matrix4f().translate(2.5f, 0.15f, 0.5f).rotateY((float) Math.toRadians(degrees)).scale(0.3f);
    }

    @Test
    void drawingTheLevelShowsASmallIronGolemTurningTwoDegreesATick() {
        place("iron_golem_forge", 0.5f);
        Minecraft mc = Minecraft.m_91087_();
        mc.level.gameTime = 100;
        mc.renderLevel(0.5f);
        mc.level.gameTime = 130;
        mc.renderLevel(0.5f);
        List<Drawn> drawn = mc.m_91290_().drawn;
        assertEquals(2, drawn.size());
        assertSame(mc.level, assertInstanceOf(IronGolem.class, drawn.get(0).entity()).m_9236_());
        assertSame(drawn.get(0).entity(), drawn.get(1).entity());
        // Twice game time plus partial tick gives the angle: 2 × 100.5 = 201 and 2 × 130.5 = 261,
        // so 30 ticks turn the golem 60 degrees.
        assertTrue(golemPose(201).equals(drawn.get(0).pose(), 1e-5f));
        assertTrue(golemPose(261).equals(drawn.get(1).pose(), 1e-5f));
    }
}
