// Stand-in for Minecraft 1.20.1's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4f());
    }

    public void m_85836_() { // pushPose
        stack.push(new Matrix4f(stack.peek()));
    }

    public void m_85849_() { // popPose
        stack.pop();
    }

    public void m_85837_(double x, double y, double z) { // translate
        stack.peek().translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) { // scale
        stack.peek().scale(x, y, z);
    }

    /**
     * Gives the Matrix4f itself; Minecraft's last() gives a Pose holding pose and normal matrices.
     */
    public Matrix4f last() {
        return stack.peek();
    }
}
