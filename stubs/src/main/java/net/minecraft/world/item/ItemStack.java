// Stand-in for Minecraft's ItemStack: a count of one item, limited by the item's stack size.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count"));
    }

    public CompoundTag save(CompoundTag tag) {
        tag.putString("id", ForgeRegistries.ITEMS.getKey(item).toString());
        // Count is stored as an int here, whereas Minecraft stores it as a byte and also saves the
        // stack's own tag.
        tag.m_128405_("Count", count);
        return tag;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    public int m_41741_() {
        return item.maxStackSize;
    }

    public ItemStack m_41777_() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int count) {
        return m_41619_() || count <= 0 ? f_41583_ : new ItemStack(item, count);
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack split(int amount) {
        ItemStack taken = copyWithCount(Math.min(amount, m_41613_()));
        shrink(taken.m_41613_());
        return taken;
    }

    public String m_41778_() {
        return item.getDescriptionId();
    }

    public List<Component> getTooltipLines() {
        // Only the description id's translation goes in before the event here, whereas Minecraft's
        // tooltip starts from the hover name and adds lore, enchantments and other lines.
        List<Component> lines = new ArrayList<>(List.of(Component.m_237115_(m_41778_())));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines));
        return lines;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_());
    }
}
