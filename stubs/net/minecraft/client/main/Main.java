// Stand-in for the Minecraft 1.20.1 game client with Forge 47: it makes the game with a player in a
// world, loads the mod as Forge does, then takes typed commands for the keyboard, the mouse and
// drawing, one a line, and prints what followed each.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    private static final String USAGE = "usage: key K | click X Y | drag X Y | release X Y | render X Y\n";

    /** The key mappings that the controls menu shows. */
    public static final List<KeyMapping> CONTROLS = new ArrayList<>();
    private static int mouseX, mouseY;

    /**
     * Reads commands from standard input; Minecraft's main parses launch options and runs the game
     * window.
     */
    public static void main(String[] args) throws Exception {
        int gameDir = Arrays.asList(args).indexOf("--gameDir");
        start(new File(gameDir >= 0 ? args[gameDir + 1] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) System.out.print(command(line));
    }

    /** Makes the game in that folder and loads the mod whose META-INF/mods.toml is on the class path. */
    public static Minecraft start(File gameDir) throws Exception {
        Minecraft mc = new Minecraft(gameDir);
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, new GameProfile(UUID.randomUUID(), "Player"));

        // Reads only the first modId in the first mods.toml found; Forge loads every mod entry of
        // every mod file.
        ClassLoader loader = Main.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read(modsToml));
        modIdLine.find();
        String modId = modIdLine.group(1);

        // The classes beside mods.toml: the mod's @Mod class is constructed, then its subscribers registered.
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        IEventBus modBus = new FMLJavaModLoadingContext(new EventBus()).getModEventBus();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) c.getConstructor().newInstance();
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // Only these two mod-bus events are posted; Forge also fires construction, client setup
        // and other lifecycle events.
        modBus.post(new RegisterKeyMappingsEvent(CONTROLS));
        List<Runnable> work = new ArrayList<>();
        modBus.post(new FMLCommonSetupEvent(work));
        work.forEach(Runnable::run);

        Map<String, String> lang = new HashMap<>();
        Matcher entry = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"")
                .matcher(read(loader.getResource("assets/" + modId + "/lang/en_us.json")));
        while (entry.find()) lang.put(entry.group(1), entry.group(2));
        for (KeyMapping key : CONTROLS) {
            System.out.println("Controls: " + lang.get(key.m_90860_()) + " [" + lang.get(key.m_90861_()) + "]: " + (char) key.key());
        }
        return mc;
    }

    /** Runs one typed command and answers with what followed it. */
    public static String command(String line) {
        Minecraft mc = Minecraft.m_91087_();
        String[] words = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        try {
            if (words[0].equals("key")) {
                if (mc.f_91080_ == null) KeyMapping.m_90835_(Character.toUpperCase(words[1].charAt(0)));
                // Both tick phases are posted once per key command, with no ticks between
                // commands; the real client ticks twenty times a second.
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            } else if (List.of("click", "drag", "release", "render").contains(words[0])) {
                int x = Integer.parseInt(words[1]), y = Integer.parseInt(words[2]);
                Screen screen = mc.f_91080_;
                if (screen != null) {
                    switch (words[0]) {
                        // Always the left button here; Minecraft passes whichever button was used.
                        case "click" -> screen.m_6375_(x, y, 0);
                        case "drag" -> screen.m_7979_(x, y, 0, x - mouseX, y - mouseY);
                        case "release" -> screen.m_6348_(x, y, 0);
                        default -> {
                            GuiGraphics gg = new GuiGraphics();
                            screen.m_88315_(gg, x, y, 0);
                            gg.lines.forEach(drawn -> out.append(drawn).append('\n'));
                        }
                    }
                }
                mouseX = x;
                mouseY = y;
            } else {
                return USAGE;
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            return USAGE;
        }
        return out + "screen: " + (mc.f_91080_ == null ? "none" : mc.f_91080_.getClass().getSimpleName()) + "\n";
    }

    private static String read(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
