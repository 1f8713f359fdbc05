/*
 * Checks which particle a working netherite forge emits. Only the client level's forge is rolled
 * to 0, and after 5 ticks the client level holds 5 of the expected particle while the server level
 * holds none. The particle upgrade changes which kind appears.
 */
package com.meltebex.meltebex;

import static com.meltebex.meltebex.Forges.POS;
import static com.meltebex.meltebex.Forges.place;
import static com.meltebex.meltebex.Forges.roll;
import static com.meltebex.meltebex.Forges.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.meltebex.meltebex.common.blockentity.GolemForgeBlockEntity;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;

import org.junit.jupiter.api.Test;

class ParticleTest {
    static void assertParticles(ParticleOptions expected, String... upgrades) {
        place("netherite_golem_forge", 0.99f, upgrades);
        Minecraft mc = Minecraft.m_91087_();
        // The roll goes on the client copy because that is where the particles are made.
        roll((GolemForgeBlockEntity) mc.level.m_7702_(POS), 0f);
        tick(5);
        assertEquals(Collections.nCopies(5, expected), mc.level.particles);
        assertEquals(List.of(), mc.serverLevel.particles);
    }

    @Test
    void aWorkingForgeShowsParticlesOnTheClientTheOtherKindWithTheParticleUpgrade() {
        assertParticles(ParticleTypes.f_123750_, "particle");
        assertParticles(ParticleTypes.f_123762_);
    }
}
