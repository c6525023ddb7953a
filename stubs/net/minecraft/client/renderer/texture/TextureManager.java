// Stand-in for Minecraft 1.20.1's TextureManager: keeps textures by location.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public ResourceLocation m_118490_(String name, DynamicTexture texture) { // register
        ResourceLocation location = new ResourceLocation(name);
        textures.put(location, texture);
        return location;
    }

    public DynamicTexture m_118506_(ResourceLocation location) { // getTexture
        return textures.get(location);
    }
}
