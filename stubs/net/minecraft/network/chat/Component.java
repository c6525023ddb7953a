// Stand-in for Minecraft 1.20.1's Component: plain text.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) { // literal
        return new Component(text);
    }

    public static Component m_237119_() { // empty
        return new Component("");
    }

    public String getString() {
        return text;
    }
}
