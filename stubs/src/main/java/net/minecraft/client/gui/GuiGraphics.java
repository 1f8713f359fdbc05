// Stand-in for Minecraft's GuiGraphics: records each drawing call, one line per call, for a run or test to read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();

    private void record(Object... parts) {
        calls.add(Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining(" ")));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        record("blit", texture, x, y, u, v, width, height);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        record("fill", x1, y1, x2, y2, Integer.toHexString(argb));
    }

    public int m_280056_(Font font, String text, int x, int y, int rgb, boolean shadow) {
        record("text", x, y, text);
        // Each character counts as 6 pixels here, while the real GuiGraphics measures the text
        // with the font to find where it ends.
        return x + 6 * text.length();
    }

    public void renderItem(ItemStack stack, int x, int y) {
        record("item", x, y, stack);
    }

    public void renderTooltip(List<Component> lines, int x, int y) {
        record("tooltip", x, y, lines);
    }
}
