// Stand-in for Minecraft 1.20.1's TextureManager: keeps textures by location.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public void m_118495_(ResourceLocation location, DynamicTexture texture) { // register: replaces the one at that location
        textures.put(location, texture);
    }

    public DynamicTexture m_118506_(ResourceLocation location) { // getTexture
        return textures.get(location);
    }
}
