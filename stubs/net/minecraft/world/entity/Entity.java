// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;

public class Entity {
    public float xRot;
    public float yRot;

    public void m_8119_() { // tick
    }
}
