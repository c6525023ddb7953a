// Stand-in for Minecraft 1.20.1's NativeImage: decodes with javax.imageio.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Holds a BufferedImage and has no close, unlike Minecraft's, which frees native memory.
 */
public class NativeImage {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) {
        this.image = image;
    }

    public static NativeImage m_85058_(InputStream in) throws IOException { // read
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Bad PNG: not an image");
        return new NativeImage(image);
    }

    public int m_84982_() { // getWidth
        return image.getWidth();
    }

    public int m_85084_() { // getHeight
        return image.getHeight();
    }
}
