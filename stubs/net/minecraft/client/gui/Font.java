// Stand-in for Minecraft 1.20.1's Font: every character is 6 px wide.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) { // width
        return text.length() * 6;
    }
}
