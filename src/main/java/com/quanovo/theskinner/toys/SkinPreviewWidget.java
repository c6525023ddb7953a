package com.quanovo.theskinner.toys;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Quaternionf;

/**
 * A small clickable widget representing a single skin in the grid.
 * Displays a small rendered entity with the skin.
 * Clicking opens a full-screen viewer.
 */
public class SkinPreviewWidget extends AbstractWidget {

    /**
     * Never changed in this class, so the preview angle is fixed: yaw 0 and pitch 185.3.
     */
    private float rotX = 0f;
    private float rotY = 0f;

    public File getSkinFile() {
        return skinFile;
    }

    private final File skinFile;
    private ResourceLocation previewTexture;

    public SkinPreviewWidget(int x, int y, File skinFile) {
        super(x, y, 32, 32, Component.m_237119_());
        this.skinFile = skinFile;

        // Load NativeImage and create DynamicTexture
        try (FileInputStream in = new FileInputStream(skinFile)) {
            // The "skin_widget_" prefix keeps this name apart from the "dynamic/skin_" name used
            // by loadSkinAsPlayer. A new widget for the same file replaces the texture at this name.
            previewTexture = new ResourceLocation("skin_widget_" + sanitizeName(skinFile.getName()));
            Minecraft.m_91087_().m_91097_()
                    .m_118495_(previewTexture, new DynamicTexture(NativeImage.m_85058_(in)));
        } catch (IOException e) {
            e.printStackTrace();
            previewTexture = null;
        }
    }

    @Override
    protected void m_87963_(GuiGraphics gg, int mouseX, int mouseY, float delta) { // renderWidget
        if (previewTexture != null) {
            AbstractClientPlayer miniPlayer = SkinManagerLocal.createFakePlayer(previewTexture);

            int centerX = this.m_252754_() + this.m_5711_() / 2; // widget center X
            // The anchor sits 15 px below the center of the 32 px box; for y=40 that is
            // 40+16+15=71.
            int centerY = this.m_252907_() + this.m_93694_() / 2 + 15; // widget center Y + offset

            // Convert rotation to Quaternions
            float yaw = rotY * 0.01f;
            // With rotX at 0 the pitch is exactly 185.3; each unit of rotX shifts it by only 0.01.
            float pitch = rotX * 0.01f + 185.3f;
            Quaternionf cameraRot = new Quaternionf().rotateX(-pitch).rotateY(yaw);
            Quaternionf entityRot = new Quaternionf().rotateY(yaw);

            // Render the player
            InventoryScreen.m_280432_(
                    gg,
                    centerX,
                    centerY,
                    16, // smaller scale
                    cameraRot,
                    entityRot,
                    miniPlayer
            );
        }
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) { // onClick
        // Opens the full viewer for the same file. SkinViewerScreen overrides this so the click
        // swaps its own preview instead.
        Minecraft.m_91087_().m_91152_(new SingleSkinViewerScreen(skinFile));
    }

    @Override
    protected void m_168797_(NarrationElementOutput narrationOutput) { // updateNarration
    }

    // Sanitize filename for ResourceLocation
    private String sanitizeName(String name) {
        // This must stay identical to the transform in loadSkinAsPlayer so both produce the same
        // name for the same file.
        return name.toLowerCase()
                .replace(" ", "_")
                .replace("(", "_")
                .replace(")", "_")
                .replaceAll("[^a-z0-9._-]", "_");
    }
}
