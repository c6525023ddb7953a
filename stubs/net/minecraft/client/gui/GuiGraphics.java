// Stand-in for Minecraft 1.20.1's GuiGraphics: the renderer is not rebuilt, so each draw is recorded as
// one line of text, with the pose applied to its position.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3f;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { // pose
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { // fill
        Vector3f from = at(x1, y1), to = at(x2, y2);
        lines.add(String.format("fill %d %d %d %d %08x", (int) from.x, (int) from.y, (int) to.x, (int) to.y, color));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { // drawString
        Vector3f p = at(x, y);
        lines.add("text \"" + text + "\" at " + p.x + " " + p.y);
        return x + font.m_92895_(text);
    }

    public Vector3f at(float x, float y) {
        return pose.last().transformPosition(x, y, 0, new Vector3f());
    }
}
