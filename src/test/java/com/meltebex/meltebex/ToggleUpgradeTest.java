/*
 * Covers switching an upgrade slot off and on. A button-1 click on the screen over an upgrade slot
 * sends a ToggleUpgradeC2SPacket, and the server forge flips slotEnabled for that slot, which
 * changes its cycle. The second test sends packets directly and checks that none of them switches
 * any slot.
 */
package com.meltebex.meltebex;

import static com.meltebex.meltebex.Forges.POS;
import static com.meltebex.meltebex.Forges.place;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.meltebex.meltebex.common.blockentity.GolemForgeBlockEntity;
import com.meltebex.meltebex.core.network.NetworkInit;
import com.meltebex.meltebex.core.network.ToggleUpgradeC2SPacket;

import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ToggleUpgradeTest {
    @Test
    void rightClickingAnUpgradeSlotSwitchesThatUpgradeOffAndOnAgain() {
        GolemForgeBlockEntity forge = place("iron_golem_forge", 0.99f, "yield", "speed");
        Minecraft mc = Minecraft.m_91087_();
        mc.use(POS);
        // Button 0 on the slot and button 1 at (20, 20) are both refused.
        assertFalse(mc.screen.m_6375_(267, 71, 0));
        assertFalse(mc.screen.m_6375_(20, 20, 1));
        // Slot 0 holds yield and slot 1 holds speed. (267, 71) is over slot 1, so switching it off
        // leaves yield alone at 1500, and switching it back restores 1090.
        assertEquals(1090, forge.getCurrentMaxProgress());
        assertTrue(mc.screen.m_6375_(267, 71, 1));
        assertFalse(forge.slotEnabled[1]);
        assertEquals(1500, forge.getCurrentMaxProgress());
        assertTrue(mc.screen.m_6375_(267, 71, 1));
        assertEquals(1090, forge.getCurrentMaxProgress());
    }

    @Test
    void aPacketWithoutTheForgesMenuOpenOrForASlotOutOfRangeChangesNothing() {
        GolemForgeBlockEntity forge = place("netherite_golem_forge", 0.99f);
        // Slot 0 is sent before the menu is open, 8 is one past the netherite tier's last slot,
        // and -1 is below the first, so all eight stay on.
        NetworkInit.sendToServer(new ToggleUpgradeC2SPacket(POS, 0));
        Minecraft.m_91087_().use(POS);
        NetworkInit.sendToServer(new ToggleUpgradeC2SPacket(POS, 8));
        NetworkInit.sendToServer(new ToggleUpgradeC2SPacket(POS, -1));
        boolean[] allOn = new boolean[8];
        Arrays.fill(allOn, true);
        assertArrayEquals(allOn, forge.slotEnabled);
    }
}
