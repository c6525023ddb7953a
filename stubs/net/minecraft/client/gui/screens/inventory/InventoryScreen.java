// Stand-in for Minecraft 1.20.1's InventoryScreen: an entity is drawn as a line of text, a player with
// its skin and that texture's size, at its place and turned by its angles.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class InventoryScreen {
    // renderEntityInInventory: turned by the camera orientation
    public static void m_280432_(GuiGraphics gg, int x, int y, int scale, Quaternionf pose, Quaternionf camera, LivingEntity entity) {
        Vector3f angles = camera.getEulerAnglesYXZ(new Vector3f());
        draw(gg, x, y, scale, angles.y + 0f, angles.x + 0f, entity); // + 0f: no -0.0
    }

    // renderEntityInInventoryFollowsMouse: looks towards the offset it is given
    public static void m_274545_(GuiGraphics gg, int x, int y, int scale, float lookX, float lookY, LivingEntity entity) {
        draw(gg, x, y, scale, (float) Math.atan(lookX / 40f), (float) Math.atan(lookY / 40f), entity);
    }

    private static void draw(GuiGraphics gg, int x, int y, int scale, float yaw, float pitch, LivingEntity entity) {
        String what = entity.getClass().getSimpleName();
        if (entity instanceof AbstractClientPlayer player) {
            what = player.m_108560_().path();
            DynamicTexture texture = Minecraft.m_91087_().m_91097_().m_118506_(player.m_108560_());
            if (texture != null) what += " " + texture.pixels().m_84982_() + "x" + texture.pixels().m_85084_();
        }
        Vector3f p = gg.at(x, y);
        gg.lines.add("entity " + what + " at " + p.x + " " + p.y + " scale " + scale + " yaw " + yaw + " pitch " + pitch);
    }
}
