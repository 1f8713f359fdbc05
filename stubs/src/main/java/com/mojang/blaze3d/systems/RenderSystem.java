// Stand-in for Mojang's RenderSystem: keeps the shader colour that drawing is tinted with.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static final float[] shaderColor = { 1.0F, 1.0F, 1.0F, 1.0F };

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }
}
