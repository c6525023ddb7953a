// Stand-in for Minecraft 1.20.1's LivingEntity.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public float yBodyRot;
    public float yHeadRot;
    public float yHeadRotO;
}
