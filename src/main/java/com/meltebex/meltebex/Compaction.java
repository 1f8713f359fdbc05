/*
 * Entry point that wires the mod into Forge: the constructor attaches two setup listeners, hands
 * the mod event bus to each registration holder, and registers the instance on the game event bus.
 * Client setup then binds the forge menu to its screen and the forge block entity to its renderer,
 * and this depends on those registrations already existing.
 */
package com.meltebex.meltebex;

import com.meltebex.meltebex.client.render.GolemForgeRenderer;
import com.meltebex.meltebex.client.screen.GolemForgeScreen;
import com.meltebex.meltebex.core.init.BlockEntityInit;
import com.meltebex.meltebex.core.init.BlockInit;
import com.meltebex.meltebex.core.init.CreativeTabInit;
import com.meltebex.meltebex.core.init.ItemInit;
import com.meltebex.meltebex.core.init.MenuInit;
import com.meltebex.meltebex.core.network.NetworkInit;
import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Compaction.MOD_ID)
public class Compaction {
    public static final String MOD_ID = "meltebex";
    private static final Logger LOGGER = LogUtils.getLogger();

    public Compaction() {
        var modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Both setup listeners go on the mod bus, unlike the game bus the instance joins at the
        // end.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onClientSetup);
        // Register our stuff
        ItemInit.register(modEventBus);
        BlockInit.register(modEventBus);
        BlockEntityInit.register(modEventBus);
        CreativeTabInit.register(modEventBus);
        MenuInit.register(modEventBus);
        NetworkInit.register();
        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {}

    public void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs this on the main thread after parallel setup, and the .get() calls rely
        // on the registrations made in the constructor having completed by then.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(MenuInit.GOLEM_FORGE_MENU.get(),
                    (pMenu, pPlayerInventory, pTitle) -> new GolemForgeScreen(pMenu, pPlayerInventory, pTitle));

            BlockEntityRenderers.m_173590_(
                    BlockEntityInit.GOLEM_FORGE.get(),
                    GolemForgeRenderer::new
            );
        });
    }
}
