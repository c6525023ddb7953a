/*
 * A grid screen for browsing the PNG skins found by SkinManagerLocal. The constructor loads the
 * skin map and builds a preview player for whichever entry the map yields first. init lays out one
 * SkinPreviewWidget per skin, each overridden so that a click swaps the large preview instead of
 * opening another screen. Each frame draws a white frame, the widget preview and a half-size name
 * per cell, then the large preview in the centre, then the superclass pass. Dragging the mouse
 * accumulates rotation, and releasing it clears the last-position markers.
 */
package com.quanovo.theskinner.toys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;

import org.joml.Quaternionf;

/**
 * Main GUI screen for the Skin Viewer.
 * Shows a grid of local skins.
 */
public class SkinViewerScreen extends Screen {

    // Grid settings
    private static final int GRID_START_X = 20;
    /**
     * Cells start 55 px apart in rows of five. The widgets are 32 px square, which leaves room for
     * the name below each one.
     */
    private static final int GRID_START_Y = 40;
    private static final int GRID_SPACING = 55;
    private static final int GRID_COLUMNS = 5;

    private final Map<String, File> skins;
    private AbstractClientPlayer previewPlayer;
    private File currentSkinFile;

    private final List<SkinPreviewWidget> gridWidgets = new ArrayList<>();

    private float rotX = 0f;
    private float rotY = 0f;
    /**
     * A value of -1 means no previous drag position, so the first drag event only records where
     * the mouse is.
     */
    private double lastMouseX = -1;
    private double lastMouseY = -1;

    public SkinViewerScreen() {
        super(Component.m_237113_("Skin Viewer"));
        this.skins = SkinManagerLocal.loadLocalSkins();

        // Initialize first preview player
        if (!skins.isEmpty()) {
            // Because this follows HashMap iteration order, which skin appears first does not
            // follow file names.
            currentSkinFile = skins.values().iterator().next();
            previewPlayer = loadPreviewPlayer(currentSkinFile);
        }
    }

    private AbstractClientPlayer loadPreviewPlayer(File file) {
        return SingleSkinViewerScreen.loadSkinAsPlayer(file);
    }

    @Override
    protected void m_7856_() { // init
        // The list is cleared because this method can run more than once for the same screen,
        // which would otherwise leave stale widgets behind.
        gridWidgets.clear();

        int i = 0;
        for (Map.Entry<String, File> entry : skins.entrySet()) {
            // For example, the seventh skin (i = 6) lands in column 1, row 1, so x = 20 + 55 = 75
            // and y = 40 + 55 = 95.
            int x = GRID_START_X + (i % GRID_COLUMNS) * GRID_SPACING;
            int y = GRID_START_Y + (i / GRID_COLUMNS) * GRID_SPACING;

            // Constructing each widget reads its file and registers a small texture, so init does
            // file I/O once per skin.
            SkinPreviewWidget widget = new SkinPreviewWidget(x, y, entry.getValue()) {
                @Override
                public void m_5716_(double mouseX, double mouseY) { // onClick
                    // The lambda captures this loop's entry, so each widget keeps its own file.
                    currentSkinFile = entry.getValue();
                    previewPlayer = loadPreviewPlayer(currentSkinFile);
                }
            };

            gridWidgets.add(widget);
            this.m_142416_(widget); // addRenderableWidget
            i++;
        }
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float delta) { // render
        this.m_280273_(gg);

        // Draw rectangles for each skin
        for (SkinPreviewWidget widget : gridWidgets) {
            int x = widget.m_252754_();  // widget X
            int y = widget.m_252907_();  // widget Y
            int w = widget.m_5711_();    // width
            int h = widget.m_93694_();   // height

            // White border
            int borderColor = 0xFFFFFFFF;
            int borderThickness = 1;
            // Four 1-px rectangles make the frame. For example, a 32×32 widget at (20,40) gets a
            // top band from (20,40) to (52,41).
            gg.m_280509_(x, y, x + w, y + borderThickness, borderColor); // top
            gg.m_280509_(x, y + h - borderThickness, x + w, y + h, borderColor); // bottom
            gg.m_280509_(x, y, x + borderThickness, y + h, borderColor); // left
            gg.m_280509_(x + w - borderThickness, y, x + w, y + h, borderColor); // right

            // Render skin preview
            widget.m_87963_(gg, mouseX, mouseY, delta);

            // Render skin name
            String name = widget.getSkinFile().getName();
            // This strips the extension. loadLocalSkins only accepts names ending in .png, so the
            // check always holds for these files.
            if (name.endsWith(".png")) name = name.substring(0, name.length() - 4);

            float scale = 0.5f;

            gg.m_280168_().m_85836_();
            // The text is drawn at x = -textWidth/2 relative to this point, which centres the name
            // under the cell.
            gg.m_280168_().m_85837_(x + w / 2.0, y + h + 2, 0); // centered below the widget
            gg.m_280168_().m_85841_(scale, scale, 1f);

            int textWidth = Minecraft.m_91087_().f_91062_.m_92895_(name);
            gg.m_280056_(
                    Minecraft.m_91087_().f_91062_,
                    name,
                    -textWidth / 2,
                    0,
                    0xFFFFFF,
                    false
            );

            gg.m_280168_().m_85849_();
        }

        // Render currently previewed player
        if (previewPlayer != null) {
            int centerX = this.f_96543_ / 2;
            int centerY = this.f_96544_ / 2 + 60; // adjust vertical position

            float yaw = rotY * 0.01f;
            // Drag adds 0.5 per pixel to rotX/rotY, which is then multiplied by 0.01. So 100 px of
            // horizontal drag gives a yaw of 0.5, which JOML treats as radians.
            float pitch = rotX * 0.01f + 185.3f;

            Quaternionf cameraRot = new Quaternionf().rotateX(-pitch).rotateY(yaw);
            Quaternionf entityRot = new Quaternionf().rotateY(yaw);

            InventoryScreen.m_280432_(
                    gg,
                    centerX,
                    centerY,
                    80, // model scale
                    cameraRot,
                    entityRot,
                    previewPlayer
            );
        }

        super.m_88315_(gg, mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Rotation accumulates only once a previous position exists. The first drag event after a
        // release just records the mouse position, so the model does not jump.
        if (previewPlayer != null && lastMouseX >= 0 && lastMouseY >= 0) {
            rotY += (mouseX - lastMouseX) * 0.5f;
            rotX += (mouseY - lastMouseY) * 0.5f;
        }

        lastMouseX = mouseX;
        lastMouseY = mouseY;

        // The call is delegated so the superclass still handles the drag as usual.
        return super.m_7979_(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Resetting to -1 makes the next drag start fresh instead of measuring from where the last
        // drag ended.
        lastMouseX = -1;
        lastMouseY = -1;
        return super.m_6348_(mouseX, mouseY, button);
    }
}
