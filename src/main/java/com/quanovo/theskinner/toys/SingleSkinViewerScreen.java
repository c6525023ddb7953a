package com.quanovo.theskinner.toys;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Quaternionf;

/**
 * A full-screen viewer for a single skin.
 * Displays a DynamicTexture applied to a rendered entity, centered and rotated.
 */
public class SingleSkinViewerScreen extends Screen {

    private final File skinFile;
    /**
     * Stays null when the file is missing or fails to read, and render then draws only the
     * background and button.
     */
    private AbstractClientPlayer previewPlayer;

    public SingleSkinViewerScreen(File skinFile) {
        super(Component.m_237113_("Skin Viewer"));
        this.skinFile = skinFile;
    }

    @Override
    protected void m_7856_() { // init()
        // "Back" button in top-left corner
        this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), b -> {
            Minecraft.m_91087_().m_91152_(null); // close screen
        }).m_252987_(10, 10, 60, 20).m_253136_());

        // Load the skin as a preview player
        if (skinFile != null) {
            // This method can run again on the same screen, for example on resize, and each run
            // reads and decodes the file anew.
            previewPlayer = loadSkinAsPlayer(skinFile);
        }
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float delta) { // render()
        // Render background
        this.m_280273_(gg);

        // Render player model if available
        if (previewPlayer != null) {
            int centerX = this.f_96543_ / 2;
            int centerY = this.f_96544_ / 2 + 60; // adjust vertical position if needed

            // Compute rotations from the mouse offset to the screen center
            float yaw = (mouseX - this.f_96543_ / 2f) * 0.01f;
            // Both angles are 0.01 radian per pixel of offset from the screen center; 100 px right
            // of center gives a yaw of 1.0 rad, about 57°.
            float pitch = (mouseY - this.f_96544_ / 2f) * 0.01f;

            Quaternionf cameraRot = new Quaternionf()
                    .rotateX(-pitch)
                    .rotateY(yaw);

            Quaternionf entityRot = new Quaternionf()
                    .rotateY(yaw); // entity rotated by mouse

            // Centered, larger size so the full skin is visible
            InventoryScreen.m_280432_(
                    gg,
                    centerX,
                    centerY,
                    80,            // scale of model
                    cameraRot,
                    entityRot,
                    previewPlayer
            );
        }

        // Render buttons
        super.m_88315_(gg, mouseX, mouseY, delta);
    }

    /**
     * Returns null when file is null, missing or unreadable, so every caller must handle null.
     */
    public static AbstractClientPlayer loadSkinAsPlayer(File file) {
        if (file == null || !file.exists()) return null;
        // Lower-cases the name and maps every character outside a-z, 0-9, '.', '_' and '-' to '_'.
        // For example, "My Skin (2).png" becomes "my_skin__2_.png". Distinct names such as "a
        // b.png" and "a_b.png" end up with the same result.
        String sanitizedName = file.getName()
                .toLowerCase()
                .replace(" ", "_")
                .replace("(", "_")
                .replace(")", "_")
                .replaceAll("[^a-z0-9._-]", "_");
        try (FileInputStream in = new FileInputStream(file)) {
            // Convert file to NativeImage
            DynamicTexture dynamic = new DynamicTexture(NativeImage.m_85058_(in));

            // Register texture with TextureManager, in place of the one this name had before
            ResourceLocation location = new ResourceLocation("dynamic/skin_" + sanitizedName);
            Minecraft.m_91087_().m_91097_().m_118495_(location, dynamic);
            return SkinManagerLocal.createFakePlayer(location);
        } catch (IOException e) {
            // Only IOException is caught here; it is printed and the method returns null.
            e.printStackTrace();
            return null;
        }
    }

}
