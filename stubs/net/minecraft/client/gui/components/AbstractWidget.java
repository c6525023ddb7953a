// Stand-in for Minecraft 1.20.1's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final int x, y, width, height;
    protected final Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int m_252754_() { // getX
        return x;
    }

    public int m_252907_() { // getY
        return y;
    }

    public int m_5711_() { // getWidth
        return width;
    }

    public int m_93694_() { // getHeight
        return height;
    }

    /**
     * Always draws; Minecraft's render first checks visible and updates the hover state.
     */
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float delta) { // render
        m_87963_(gg, mouseX, mouseY, delta);
    }

    protected abstract void m_87963_(GuiGraphics gg, int mouseX, int mouseY, float delta); // renderWidget

    protected abstract void m_168797_(NarrationElementOutput output); // updateWidgetNarration

    public void m_5716_(double mouseX, double mouseY) { // onClick
    }

    /**
     * Has no active or visible check and plays no click sound, unlike Minecraft's.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked: the left button inside
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        m_5716_(mouseX, mouseY);
        return true;
    }
}
