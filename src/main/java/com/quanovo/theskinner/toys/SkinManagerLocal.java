/*
 * Local skin helpers. loadLocalSkins lists PNG files in a skin_viewer folder under the client's
 * f_91069_ directory. createFakePlayer builds an anonymous client player whose m_108560_ returns
 * the given texture location and whose m_36170_ reports every model part as shown. After each
 * super call to m_8119_, that player zeroes its rotation fields by reflection. The viewer screens
 * register a texture first and then pass its location in.
 */
package com.quanovo.theskinner.toys;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.PlayerModelPart;

public class SkinManagerLocal {

    /**
     * This is computed once, at class initialisation, so the Minecraft instance must already exist
     * when this class is first touched.
     */
    private static final File SKIN_DIR =
            new File(Minecraft.m_91087_().f_91069_, "skin_viewer");

    /**
     * The map is keyed by file name, and HashMap gives no order. The ".png" check is
     * case-sensitive, so a file named a.PNG is skipped.
     */
    public static Map<String, File> loadLocalSkins() {
        Map<String, File> skins = new HashMap<>();
        if (!SKIN_DIR.exists()) SKIN_DIR.mkdirs();
        File[] files = SKIN_DIR.listFiles((dir, name) -> name.endsWith(".png"));
        // listFiles returns null when the folder cannot be listed; the caller then gets an empty
        // map rather than null.
        if (files == null) return skins;
        for (File file : files) skins.put(file.getName(), file);
        return skins;
    }

    public static AbstractClientPlayer createFakePlayer(ResourceLocation skin) {
        Minecraft mc = Minecraft.m_91087_();

        // The player is built from the client's f_91073_ and from m_36316_ on f_91074_. If
        // f_91074_ is null, this throws a NullPointerException.
        return new AbstractClientPlayer(
                mc.f_91073_,
                mc.f_91074_.m_36316_()
        ) {
            @Override
            public ResourceLocation m_108560_() {
                return skin;
            }

            @Override
            public boolean m_36170_(PlayerModelPart part) {
                return true;
            }

            @Override
            public void m_8119_() {
                super.m_8119_();
                try {
                    // Any reflection failure, such as a field name not present at run time, is
                    // swallowed, and the rotations stay as they were.
                    resetRotations(this);
                } catch (Exception ignored) {}
            }
        };
    }

    // ---------------------------------------------------------------
    // FIELD ACCESS REFLECTION
    // ---------------------------------------------------------------
    private static void resetRotations(Entity e) throws Exception {
        setField(Entity.class, e, "xRot", 0f);
        setField(Entity.class, e, "yRot", 0f);

        setField(LivingEntity.class, e, "yBodyRot", 0f);
        setField(LivingEntity.class, e, "yHeadRot", 0f);
        setField(LivingEntity.class, e, "yHeadRotO", 0f);
    }

    private static void setField(Class<?> cls, Object obj, String name, float value)
            throws Exception {
        // getDeclaredField only sees fields declared directly on cls. That is why resetRotations
        // names Entity or LivingEntity explicitly for each field.
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.setFloat(obj, value);
    }
}
