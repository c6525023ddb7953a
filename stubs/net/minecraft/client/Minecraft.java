// Stand-in for Minecraft 1.20.1's client: the running game, its folder, world and open screen.
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static Minecraft instance;

    public final File f_91069_; // gameDirectory
    public final Font f_91062_ = new Font(); // font
    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    public Screen f_91080_; // screen
    private final TextureManager textureManager = new TextureManager();

    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
    }

    public static Minecraft m_91087_() { // getInstance
        return instance;
    }

    public TextureManager m_91097_() { // getTextureManager
        return textureManager;
    }

    public void m_91152_(Screen screen) { // setScreen, at the window's GUI size; null closes it
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 427, 240);
    }
}
