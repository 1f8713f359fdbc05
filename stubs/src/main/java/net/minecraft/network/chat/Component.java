// Stand-in for Minecraft's Component: a text shown through the loaded lang files.
package net.minecraft.network.chat;

import net.minecraftforge.fml.ModLoader;

public class Component {
    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public String getString() {
        return ModLoader.LANGUAGE.getOrDefault(key, key);
    }

    @Override
    public String toString() {
        return getString();
    }
}
