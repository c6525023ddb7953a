// Stand-in for Minecraft 1.20.1's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private final GameProfile profile;

    public Player(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile m_36316_() { // getGameProfile
        return profile;
    }

    public boolean m_36170_(PlayerModelPart part) { // isModelPartShown: none without customisation
        return false;
    }
}
