// Stand-in for Forge's NetworkHooks: opens a menu on the server and its screen on the integrated client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Unlike Forge, which sends an open-screen packet, this stub builds the client menu and screen at
 * once in the same process.
 */
public class NetworkHooks {
    private static int nextContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        Minecraft client = Minecraft.m_91087_();
        int id = ++nextContainerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.getInventory(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf data = new FriendlyByteBuf();
        data.m_130064_(pos);
        AbstractContainerMenu clientMenu = menu.getType().create(id, client.player.getInventory(), data);
        client.player.f_36096_ = clientMenu;
        menu.sendTo(clientMenu);
        client.setScreen(MenuScreens.create(menu.getType(), clientMenu, client.player.getInventory(), provider.m_5446_()));
    }
}
