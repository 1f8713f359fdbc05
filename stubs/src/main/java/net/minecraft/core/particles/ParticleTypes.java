// Stand-in for Minecraft's ParticleTypes: the particles the mod shows.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123762_ = new ParticleOptions();
    public static final ParticleOptions f_123750_ = new ParticleOptions();
}
