/*
 * Declares the mod's items and hands them to Forge through one deferred item register tied to the
 * mod id. The eight forge entries are block items whose suppliers fetch the matching BlockInit
 * block, and the upgrade entries are plain items that carry no behaviour in this class. Nothing is
 * built when the class loads: Forge runs each supplier only after register has attached ITEMS to
 * the mod event bus and the item registry event fires. Until then every RegistryObject here is
 * empty, so other code should read these fields only after registration has happened.
 */
package com.meltebex.meltebex.core.init;

import com.meltebex.meltebex.Compaction;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {

    /**
     * Each name passed to ITEMS.register below is joined with Compaction.MOD_ID to form the item's
     * id, so "speed_upgrade" becomes MOD_ID:speed_upgrade. Names must therefore be unique within
     * this register and lowercase.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Compaction.MOD_ID);

    // Block Items
    public static final RegistryObject<Item> WOODEN_GOLEM_FORGE  = ITEMS.register("wooden_golem_forge",  () -> new BlockItem(BlockInit.WOODEN_GOLEM_FORGE.get(),  new Item.Properties()));
    /**
     * Every block item calls get on its BlockInit entry inside the supplier, not in the field
     * initializer. Forge registers blocks before items, so the block exists by the time the lambda
     * runs. Moving the get call out of the lambda would run it at class load, when the block is
     * not yet registered, and it would fail.
     */
    public static final RegistryObject<Item> STONE_GOLEM_FORGE   = ITEMS.register("stone_golem_forge",   () -> new BlockItem(BlockInit.STONE_GOLEM_FORGE.get(),   new Item.Properties()));
    public static final RegistryObject<Item> COPPER_GOLEM_FORGE  = ITEMS.register("copper_golem_forge",  () -> new BlockItem(BlockInit.COPPER_GOLEM_FORGE.get(),  new Item.Properties()));
    public static final RegistryObject<Item> IRON_GOLEM_FORGE    = ITEMS.register("iron_golem_forge",    () -> new BlockItem(BlockInit.IRON_GOLEM_FORGE.get(),    new Item.Properties()));
    public static final RegistryObject<Item> GOLD_GOLEM_FORGE    = ITEMS.register("gold_golem_forge",    () -> new BlockItem(BlockInit.GOLD_GOLEM_FORGE.get(),    new Item.Properties()));
    public static final RegistryObject<Item> DIAMOND_GOLEM_FORGE = ITEMS.register("diamond_golem_forge", () -> new BlockItem(BlockInit.DIAMOND_GOLEM_FORGE.get(), new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_GOLEM_FORGE = ITEMS.register("obsidian_golem_forge", () -> new BlockItem(BlockInit.OBSIDIAN_GOLEM_FORGE.get(), new Item.Properties()));
    public static final RegistryObject<Item> NETHERITE_GOLEM_FORGE = ITEMS.register("netherite_golem_forge", () -> new BlockItem(BlockInit.NETHERITE_GOLEM_FORGE.get(), new Item.Properties()));

    // Upgrades
    public static final RegistryObject<Item> SPEED_UPGRADE         = ITEMS.register("speed_upgrade",         () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * Each upgrade gets its own fresh Item.Properties passed through m_41487_ with 1, so changing
     * one entry's properties leaves the others alone. Any effect an upgrade has must come from
     * code that checks which item is present, since these Item instances have no overrides.
     */
    public static final RegistryObject<Item> YIELD_UPGRADE         = ITEMS.register("yield_upgrade",         () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FORTUNE_UPGRADE       = ITEMS.register("fortune_upgrade",       () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> OVERCLOCK_UPGRADE     = ITEMS.register("overclock_upgrade",     () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SYNERGY_UPGRADE       = ITEMS.register("synergy_upgrade",       () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> COMPACTOR_UPGRADE     = ITEMS.register("compactor_upgrade",     () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> POPPY_FILTER_UPGRADE  = ITEMS.register("poppy_filter_upgrade",  () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> AUTO_EJECTOR_UPGRADE  = ITEMS.register("auto_ejector_upgrade",  () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> VOID_UPGRADE          = ITEMS.register("void_upgrade",          () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ENDER_UPGRADE         = ITEMS.register("ender_upgrade",         () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GOLD_WASH_UPGRADE     = ITEMS.register("gold_wash_upgrade",     () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SCRAP_UPGRADE         = ITEMS.register("scrap_upgrade",         () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> VILLAGER_TRIBUTE_UPGRADE = ITEMS.register("villager_tribute_upgrade", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> XP_UPGRADE            = ITEMS.register("xp_upgrade",            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> RUST_UPGRADE          = ITEMS.register("rust_upgrade",          () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MUFFLER_UPGRADE       = ITEMS.register("muffler_upgrade",       () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> REDSTONE_UPGRADE      = ITEMS.register("redstone_upgrade",      () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> CHUNK_LOADER_UPGRADE  = ITEMS.register("chunk_loader_upgrade",  () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PARTICLE_UPGRADE      = ITEMS.register("particle_upgrade",      () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ALARM_UPGRADE         = ITEMS.register("alarm_upgrade",         () -> new Item(new Item.Properties().m_41487_(1)));

    /**
     * Call this once from mod setup with the mod event bus, before any field above is read. It
     * subscribes ITEMS so the suppliers run during item registration; without it none of these
     * items exist and every get on them fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
