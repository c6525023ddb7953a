// Stand-in for Minecraft 1.20.1's AbstractClientPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(profile);
    }

    /**
     * Always Steve here; Minecraft's uses the player's info or a default chosen from the UUID.
     */
    public ResourceLocation m_108560_() { // getSkinTextureLocation: the default skin
        return new ResourceLocation("textures/entity/player/wide/steve.png");
    }
}
