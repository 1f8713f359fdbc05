// Stand-in for Minecraft's Font: what text is drawn with (this stand-in draws nothing).
package net.minecraft.client.gui;

public class Font {
}
