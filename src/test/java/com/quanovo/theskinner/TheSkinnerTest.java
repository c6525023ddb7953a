/*
 * Starts the mod once in the Main stub's client, with target/test-game as the game folder, and
 * keeps all text printed while it loads. The tests then drive it with Main.command strings and
 * check the recorded draw lines. All tests share one Minecraft instance and the skin_viewer
 * folder, so each viewer test rewrites that folder with skins() and closes any open screen before
 * pressing K.
 */
package com.quanovo.theskinner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovo.theskinner.toys.SingleSkinViewerScreen;
import com.quanovo.theskinner.toys.SkinManagerLocal;
import com.quanovo.theskinner.toys.SkinPreviewWidget;
import com.quanovo.theskinner.toys.SkinRenderer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the stand-in game client loads it, once for all tests. */
class TheSkinnerTest {
    static final File SKINS = new File("target/test-game/skin_viewer");
    /**
     * Group 1 is the large preview's skin name and group 2 its yaw; its position and scale are
     * fixed.
     */
    static final String LARGE = "entity dynamic/skin_(\\w+)\\.png 64x64 at 213\\.0 180\\.0 scale 80 yaw (\\S+) ";
    static String loadOutput;

    @BeforeAll
    static void loadMod() throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        // System.out is already the buffer here, so errors land in the same capture; the finally
        // block restores both streams even if start throws.
        System.setErr(System.out);
        try {
            Main.start(SKINS.getParentFile());
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        loadOutput = seen.toString();
    }

    /** Leaves only these 64 x 64 PNGs in the skin folder. */
    static void skins(String... names) throws Exception {
        // mkdirs runs first, so listFiles never returns null.
        SKINS.mkdirs();
        for (File old : SKINS.listFiles()) old.delete();
        for (String name : names) ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", new File(SKINS, name));
    }

    /** Presses K in the world and draws what it opened. */
    static String openAndRender() {
        // The Main stub counts key presses only while no screen is open.
        Minecraft.m_91087_().m_91152_(null);
        Main.command("key K");
        // This also moves the stub's remembered pointer to 0, 0, which is where the next drag
        // delta starts.
        return Main.command("render 0 0");
    }

    static String find(String regex, int group, String drawn) {
        Matcher m = Pattern.compile(regex).matcher(drawn);
        // On failure, the message shows what was drawn.
        assertTrue(m.find(), drawn);
        return m.group(group);
    }

    static Set<String> listened(IEventBus bus) {
        return ((EventBus) bus).listeners.stream().map(l -> l.getKey().getSimpleName()).collect(Collectors.toSet());
    }

    @Test
    void modLoadsWithItsListeners() {
        assertTrue(loadOutput.contains("Skinner mod loaded"));
        assertEquals(Set.of("FMLCommonSetupEvent", "BuildCreativeModeTabContentsEvent", "RegisterKeyMappingsEvent"),
                listened(FMLJavaModLoadingContext.get().getModEventBus()));
        assertEquals(Set.of("ServerStartingEvent", "ClientTickEvent"), listened(MinecraftForge.EVENT_BUS));
    }

    @Test
    void commonSetupRegistersTheChannel() {
        SimpleChannel channel = NetworkRegistry.CHANNELS.get(new ResourceLocation("theskinner", "messages"));
        String version = channel.protocolVersion().get();
        // Its own version must pass on both sides, and a longer one must fail.
        assertTrue(channel.clientAcceptedVersions().test(version) && channel.serverAcceptedVersions().test(version));
        assertFalse(channel.clientAcceptedVersions().test(version + "0") || channel.serverAcceptedVersions().test(version + "0"));
    }

    @Test
    void keyIsInTheControls() {
        // Main prints one Controls line per key, taken from en_us.json: the translated name, the
        // category and the key.
        assertTrue(loadOutput.contains(">>> REGISTER KEYBINDS FIRED <<<\nControls: Open Skin Viewer [The Skinner]: K\n"));
    }

    @Test
    void kOpensTheViewer() {
        Minecraft.m_91087_().m_91152_(null);
        assertEquals("screen: none\n", Main.command("key J"));
        assertEquals("screen: SkinViewerScreen\n", Main.command("key K"));
    }

    @Test
    void viewerShowsEveryPngInAGridOfFive() throws Exception {
        skins("a.png", "b.png", "c.png", "d.png", "e.png", "f.png");
        Files.writeString(new File(SKINS, "notes.txt").toPath(), "not a skin");
        Files.writeString(new File(SKINS, "G.PNG").toPath(), "not a skin");
        String drawn = openAndRender();
        Set<String> shown = new HashSet<>();
        for (int slot = 0; slot < 6; slot++) {
            // Slots run in rows of five, 55 pixels apart, starting at 20, 40: slot 3 is at 185, 40
            // and slot 5 at 20, 95.
            int x = 20 + slot % 5 * 55, y = 40 + slot / 5 * 55;
            // Each slot is a white 32 x 32 frame of four one-pixel fills, the skin at scale 16
            // near the frame's bottom centre, and a label that must equal the skin name.
            shown.add(find(String.format("fill %1$d %2$d %3$d %4$d ffffffff\nfill %1$d %5$d %3$d %6$d ffffffff\n"
                    + "fill %1$d %2$d %7$d %6$d ffffffff\nfill %8$d %2$d %3$d %6$d ffffffff\n"
                    + "entity skin_widget_(\\w)\\.png 64x64 at %9$d\\.0 %5$d\\.0 scale 16 .*\ntext \"\\1\" at %10$s %11$s\n",
                    x, y, x + 32, y + 1, y + 31, y + 32, x + 1, x + 31, x + 16, x + 14.5f, y + 34f), 1, drawn));
        }
        // A set is used, so the six skins may fill the slots in any order.
        assertEquals(Set.of("a", "b", "c", "d", "e", "f"), shown);
        assertEquals("0.0", find(LARGE, 2, drawn));
        assertFalse(drawn.contains("notes") || drawn.contains("PNG"));
    }

    @Test
    void clickOnAGridSkinMakesItTheLargeOne() throws Exception {
        skins("a.png", "b.png");
        // Which skin starts large depends on listing order, so the test clicks the other one.
        String other = find(LARGE, 1, openAndRender()).equals("a") ? "b" : "a";
        // The widget's x is its slot centre, and y 55 lies within the first row's frames, which
        // span 40 to 72.
        Main.command("click " + find("entity skin_widget_" + other + "\\.png 64x64 at (\\d+)", 1, Main.command("render 0 0")) + " 55");
        assertEquals(other, find(LARGE, 1, Main.command("render 0 0")));
        // Reopening the viewer must not add textures.
        int textures = Minecraft.m_91087_().m_91097_().textures.size();
        openAndRender();
        assertEquals(textures, Minecraft.m_91087_().m_91097_().textures.size());
    }

    @Test
    void dragTurnsTheLargePreviewFromItsSecondEvent() throws Exception {
        skins("a.png");
        openAndRender();
        // After render 0 0 this delta is 100, yet the yaw stays 0: the first event of a drag turns
        // nothing.
        Main.command("drag 100 100");
        assertEquals("0.0", find(LARGE, 2, Main.command("render 0 0")));
        Main.command("drag 140 100");
        // 40 pixels give 0.2, so the expected values fit 0.005 per pixel.
        assertEquals(0.2, Float.parseFloat(find(LARGE, 2, Main.command("render 0 0"))), 1e-6);
        Main.command("release 140 100");
        // After the release, this 160-pixel jump starts a new drag, and only the next 20 pixels
        // add 0.1.
        Main.command("drag 300 100");
        Main.command("drag 320 100");
        assertEquals(0.3, Float.parseFloat(find(LARGE, 2, Main.command("render 0 0"))), 1e-6);
    }

    @Test
    void previewWidgetOpensTheSingleViewerWithBack() throws Exception {
        skins("a.png");
        // m_5716_ is called directly, with no screen showing the widget.
        new SkinPreviewWidget(0, 0, new File(SKINS, "a.png")).m_5716_(0, 0);
        String button = "button \"Back\" at 10 10 60x20\nscreen: SingleSkinViewerScreen\n";
        // With the pointer at 313, 120, the single viewer draws only a background, the large
        // preview at pitch 0 and a Back button.
        String drawn = Main.command("render 313 120");
        assertEquals(0.995, Float.parseFloat(find("^background\n" + LARGE + "pitch 0\\.0\n" + button + "$", 2, drawn)), 1e-5);
        // 15, 15 lies within Back's area of 10..70 by 10..30, and pressing it closes the screen.
        assertEquals("screen: none\n", Main.command("click 15 15"));

        Minecraft.m_91087_().m_91152_(new SingleSkinViewerScreen(new File(SKINS, "missing.png")));
        // A missing file gives no player, only the background and the button.
        assertEquals("background\n" + button, Main.command("render 0 0"));
    }

    @Test
    void renderPlayerDrawsMirroredAtItsPlaceAndRestoresThePose() {
        GuiGraphics gg = new GuiGraphics();
        gg.m_280168_().m_85837_(5, 5, 0);
        // This is a copy, since the stub's last() returns the live matrix.
        Matrix4f before = new Matrix4f(gg.m_280168_().last());
        SkinRenderer.renderPlayer(gg, 100, 150, 30, 140, 150, new ResourceLocation("dynamic/skin_x.png"));
        // The 5, 5 translation moves 100, 150 to 105, 155, which shows the draw follows the
        // current pose.
        assertEquals(List.of("entity dynamic/skin_x.png at 105.0 155.0 scale 30 yaw " + (float) Math.atan(1) + " pitch 0.0"), gg.lines);
        assertEquals(before, gg.m_280168_().last());
    }

    @Test
    void fakePlayerWearsTheSkinWithAllPartsAndTicksBackToZero() {
        ResourceLocation skin = new ResourceLocation("dynamic/skin_x.png");
        AbstractClientPlayer player = SkinManagerLocal.createFakePlayer(skin);
        assertEquals(skin, player.m_108560_());
        for (PlayerModelPart part : PlayerModelPart.values()) assertTrue(player.m_36170_(part));
        // All five rotations start at 30; after one m_8119_ call their sum must be zero.
        player.xRot = player.yRot = player.yBodyRot = player.yHeadRot = player.yHeadRotO = 30f;
        player.m_8119_();
        assertEquals(0f, player.xRot + player.yRot + player.yBodyRot + player.yHeadRot + player.yHeadRotO);
    }

    @Test
    void fileNamesOutsideTheAllowedCharactersAreSanitised() throws Exception {
        // The name is lower-cased, and the space, the plus and both brackets each become an
        // underscore, so My Skin+(2) becomes my_skin__2_; the label keeps the original name.
        skins("My Skin+(2).png");
        String drawn = openAndRender();
        assertEquals("my_skin__2_", find(LARGE, 1, drawn));
        assertTrue(drawn.contains("entity skin_widget_my_skin__2_.png 64x64 ") && drawn.contains("text \"My Skin+(2)\" "));
    }

    @Test
    void missingOrEmptyFolderOpensAnEmptyViewer() throws Exception {
        skins();
        // skins() emptied the folder, so delete removes it; the viewer must still open and
        // recreate the folder.
        SKINS.delete();
        assertEquals("background\nscreen: SkinViewerScreen\n", openAndRender());
        assertTrue(SKINS.isDirectory());
    }

    @Test
    void pngThatIsNotAnImageGetsNoPlayerAndOthersStillShow() throws Exception {
        skins("a.png");
        Files.writeString(new File(SKINS, "broken.png").toPath(), "not an image");
        // loadSkinAsPlayer gives null for a file that is not an image.
        assertNull(SingleSkinViewerScreen.loadSkinAsPlayer(new File(SKINS, "broken.png")));
        String drawn = openAndRender();
        assertTrue(drawn.contains("entity skin_widget_a.png 64x64 ") && drawn.contains("text \"broken\" "));
        // The broken file keeps its label but gets no widget entity and no preview texture.
        assertFalse(drawn.contains("skin_widget_broken") || drawn.contains("skin_broken"));
    }
}
