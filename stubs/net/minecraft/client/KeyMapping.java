// Stand-in for Minecraft 1.20.1's KeyMapping.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private final int key;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
        ALL.add(this);
    }

    /**
     * Takes a raw key code here; Minecraft's click takes an InputConstants.Key.
     */
    public static void m_90835_(int key) { // click: a key pressed in the game
        for (KeyMapping mapping : ALL) if (mapping.key == key) mapping.clickCount++;
    }

    public boolean m_90859_() { // consumeClick
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public String m_90860_() { // getName
        return name;
    }

    public String m_90861_() { // getCategory
        return category;
    }

    public int key() {
        return key;
    }
}
