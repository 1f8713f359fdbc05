/*
 * Client screen for the golem forge menu that draws the dispenser texture, one slot sprite per
 * upgrade slot in columns of four, and a progress bar with seconds left while the menu reports
 * crafting. Upgrade slot positions use the same grid for drawing and for click testing. A
 * right-click on a slot sends a toggle packet naming the block position and the slot index.
 */
package com.meltebex.meltebex.client.screen;

import com.meltebex.meltebex.common.menu.GolemForgeMenu;
import com.meltebex.meltebex.core.network.NetworkInit;
import com.meltebex.meltebex.core.network.ToggleUpgradeC2SPacket;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class GolemForgeScreen extends AbstractContainerScreen<GolemForgeMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/dispenser.png");

    public GolemForgeScreen(GolemForgeMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);

        // Width and height used to centre the panel; the label y comes out as 166 - 94 = 72.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97731_ = f_97727_ - 94; // Inventory label Y position
    }

    @Override
    protected void m_7286_(
            GuiGraphics pGuiGraphics,
            float pPartialTick,
            int pMouseX,
            int pMouseY
    ) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Centres the panel: a 400 by 300 area gives x = (400 - 176) / 2 = 112 and y = (300 - 166)
        // / 2 = 67.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        // Main GUI background (dispenser)
        pGuiGraphics.m_280218_(
                TEXTURE,
                x,
                y,
                0,
                0,
                f_97726_,
                f_97727_
        );

        // Draw upgrade slots (right side), four per column
        int slots = this.f_97732_.blockEntity
                .getUpgradeHandler().getSlots();
        for (int i = 0; i < slots; i++) {
            // i / 4 picks the column and i % 4 the row, so slot 5 sits in column 1, row 1 and is
            // drawn at (x + 151, y + 25).
            int drawX = x + 133 + (i / 4) * 18;
            int drawY = y + 7  + (i % 4) * 18;

            pGuiGraphics.m_280218_(
                    TEXTURE,
                    drawX,
                    drawY,
                    61, // slot sprite u
                    16,
                    18,
                    18
            );
        }

        // Both rectangles span y + 50 to y + 54; the grey track is 40 pixels wide, and the green
        // fill runs progress pixels from the same left edge.
        if (this.f_97732_.isCrafting()) {
            int progress = this.f_97732_.getScaledProgress();

            // Background
            pGuiGraphics.m_280509_(
                    x + 12,
                    y + 50,
                    x + 12 + 40,
                    y + 54,
                    0xFF555555
            );

            // Fill
            pGuiGraphics.m_280509_(
                    x + 12,
                    y + 50,
                    x + 12 + progress,
                    y + 54,
                    0xFF55FF55
            );
        }
    }

    @Override
    public void m_88315_(
            GuiGraphics pGuiGraphics,
            int pMouseX,
            int pMouseY,
            float pPartialTick
    ) {
        // The backdrop is drawn first, then the container, then the crafting text, and m_280072_
        // runs last so its output lies on top.
        this.m_280273_(pGuiGraphics); // background
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);

        if (this.f_97732_.isCrafting()) {
            int x = (f_96543_ - f_97726_) / 2;
            int y = (f_96544_ - f_97727_) / 2;

            String timeText = this.f_97732_.getSecondsLeft() + "s";

            pGuiGraphics.m_280056_(
                    this.f_96547_,
                    "Crafting:",
                    x + 12,
                    y + 26,
                    0x404040,
                    false
            );

            pGuiGraphics.m_280056_(
                    this.f_96547_,
                    timeText,
                    x + 12,
                    y + 38,
                    0xFFFFFF,
                    true
            );
        }
        this.m_280072_(pGuiGraphics, pMouseX, pMouseY);
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        // A right-click on an upgrade slot, placed as in the menu, switches that upgrade off or on
        // on the server.
        if (pButton == 1) {
            for (int i = 0; i < this.f_97732_.blockEntity.getUpgradeHandler().getSlots(); i++) {
                // Offsets are relative to the panel corner and sit one pixel inside each 18-pixel
                // sprite, so slot 5 tests a 16-pixel square at (152, 26).
                if (this.m_6774_(134 + (i / 4) * 18, 8 + (i % 4) * 18, 16, 16, pMouseX, pMouseY)) {
                    NetworkInit.sendToServer(new ToggleUpgradeC2SPacket(this.f_97732_.blockEntity.m_58899_(), i));
                    // Returning true consumes the click, so the container never handles it.
                    return true;
                }
            }
        }
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }
}
