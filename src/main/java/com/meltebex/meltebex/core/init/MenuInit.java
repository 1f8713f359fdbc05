/*
 * Registers the golem forge menu type through a deferred register bound to the mod id.
 * IForgeMenuType.create lets GolemForgeMenu's constructor receive the extra buffer sent when the
 * server opens the menu.
 */
package com.meltebex.meltebex.core.init;

import com.meltebex.meltebex.Compaction;
import com.meltebex.meltebex.common.menu.GolemForgeMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MenuInit {

    public static final DeferredRegister<MenuType<?>> MENUS =
        DeferredRegister.create(ForgeRegistries.MENU_TYPES, Compaction.MOD_ID);

    public static final RegistryObject<MenuType<GolemForgeMenu>> GOLEM_FORGE_MENU =
        MENUS.register("golem_forge_menu", () -> IForgeMenuType.create(GolemForgeMenu::new));

    /**
     * Attach to the mod event bus during setup, before GOLEM_FORGE_MENU is read.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
