// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final SoundEvent f_11671_ = new SoundEvent();
    public static final Holder<SoundEvent> f_12210_ = Holder.direct(new SoundEvent());
}
