/*
 * Draws a fake player wearing the given skin, mirrored left to right. It scales X by -1 between
 * the m_85836_ and m_85849_ calls on gg.m_280168_(), so the flip does not leak into later drawing.
 */
package com.quanovo.theskinner.toys;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class SkinRenderer {

    public static void renderPlayer(
            GuiGraphics gg,
            int x, int y, int scale,
            float mouseX, float mouseY,
            ResourceLocation skin
    ) {
        gg.m_280168_().m_85836_();
        // Flip horizontally
        gg.m_280168_().m_85841_(-1f, 1f, 1f);

        AbstractClientPlayer fake = SkinManagerLocal.createFakePlayer(skin);

        // Because X is negated, passing -x puts the model back at screen x. For example, x = 100
        // becomes -100, and the -1 scale maps that to 100.
        InventoryScreen.m_274545_(
                gg,
                -x,              // center X (flipped)
                y,              // Y
                scale,           // model size
                mouseX - x,      // look X
                mouseY - y,      // look Y
                fake
        );

        gg.m_280168_().m_85849_();
    }
}
