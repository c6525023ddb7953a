// Stand-in for Minecraft 1.20.1's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int f_96543_; // width
    public int f_96544_; // height
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
    }

    /**
     * This stub ignores minecraft; Minecraft's init stores it and its font on the screen.
     */
    public void m_6575_(Minecraft minecraft, int width, int height) { // init, on each open or resize
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() { // init
    }

    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float delta) { // render: draws the widgets
        for (AbstractWidget widget : widgets) widget.m_88315_(gg, mouseX, mouseY, delta);
    }

    public void m_280273_(GuiGraphics gg) { // renderBackground
        gg.lines.add("background");
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) { // addRenderableWidget
        widgets.add(widget);
        return widget;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked: the widget under the pointer
        for (AbstractWidget widget : List.copyOf(widgets)) {
            if (widget.m_6375_(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    /**
     * Always false here; Minecraft's default hands a drag to the focused child while dragging.
     */
    public boolean m_7979_(double mouseX, double mouseY, int button, double deltaX, double deltaY) { // mouseDragged
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) { // mouseReleased
        return false;
    }
}
