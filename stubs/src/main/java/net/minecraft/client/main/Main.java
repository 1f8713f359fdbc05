// Stand-in for Minecraft's client start: loads the mods, opens a singleplayer world and prints what the mods registered.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Main {
    /**
     * Prints what was registered and then exits, while the real client main starts and runs the
     * game.
     */
    public static void main(String[] args) {
        Minecraft minecraft = Minecraft.newWorld();
        print("blocks", ForgeRegistries.BLOCKS);
        print("items", ForgeRegistries.ITEMS);
        print("block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES);
        print("menu types", ForgeRegistries.MENU_TYPES);
        for (ResourceLocation key : Registries.f_279569_.getKeys()) {
            CreativeModeTab tab = Registries.f_279569_.getValue(key);
            System.out.println("creative tab " + key + ": \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem());
            tab.getDisplayItems().forEach(stack -> System.out.println("  " + stack));
        }
        System.out.println("singleplayer world open: " + minecraft.serverLevel.players.size() + " player on the server, "
                + minecraft.level.players.size() + " on the client");
    }

    private static void print(String what, ForgeRegistry<?> registry) {
        System.out.println(what + ":");
        registry.getKeys().stream().filter(key -> !key.namespace().equals("minecraft")).forEach(key -> System.out.println("  " + key));
    }
}
