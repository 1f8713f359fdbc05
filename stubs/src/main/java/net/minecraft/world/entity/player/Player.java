// Stand-in for Minecraft's Player: a player in a level, with inventory, ender chest and open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    private final SimpleContainer enderChest = new SimpleContainer(27);
    public AbstractContainerMenu f_36096_;

    public Player(Level level) {
        super(level);
        level.players.add(this);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public SimpleContainer m_36327_() {
        return enderChest;
    }
}
