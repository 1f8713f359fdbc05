// Stand-in for Minecraft's AbstractContainerScreen (and Screen): draws a menu's background, slots, labels and tooltip.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final Font f_96547_ = new Font();
    protected int f_96543_, f_96544_;
    protected int f_97726_ = 176, f_97727_ = 166, f_97731_ = f_97727_ - 94, f_97735_, f_97736_;
    protected final T f_97732_;
    private final Component title;

    /**
     * The inventory argument is ignored, while the real screen takes its inventory label from it.
     */
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        this.f_97732_ = menu;
        this.title = title;
    }

    public T getMenu() {
        return f_97732_;
    }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6657_()) graphics.renderItem(slot.m_7993_(), f_97735_ + slot.x, f_97736_ + slot.y);
        }
        graphics.m_280056_(f_96547_, title.getString(), f_97735_ + 8, f_97736_ + 6, 0x404040, false);
        graphics.m_280056_(f_96547_, Component.m_237115_("container.inventory").getString(), f_97735_ + 8, f_97736_ + f_97731_, 0x404040, false);
    }

    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6657_() && m_6774_(slot.x, slot.y, 16, 16, mouseX, mouseY)) {
                graphics.renderTooltip(slot.m_7993_().getTooltipLines(), mouseX, mouseY);
            }
        }
    }

    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        double relX = mouseX - f_97735_, relY = mouseY - f_97736_;
        return relX >= x - 1 && relX < x + width + 1 && relY >= y - 1 && relY < y + height + 1;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }
}
