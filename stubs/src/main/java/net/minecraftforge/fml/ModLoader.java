// Stand-in of Forge 47's mod loading, done as Forge does it: each META-INF/mods.toml on the classpath
// names its mods; the @Mod class of each is constructed with the loading contexts set to it; its
// @Mod.EventBusSubscriber classes are registered on the Forge bus or its own mod bus; RegisterEvent is
// posted on the mod buses for each registry, then ModConfigEvent.Loading for each registered config.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    public static synchronized void loadMods() {
        if (!MOD_BUSES.isEmpty()) {
            return;
        }
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                List<String> modIds = modIds(toml);
                Map<String, List<Class<?>>> found = scan(toml, loader);
                // Mods are constructed in mods.toml order, file by file, with no dependency sort,
                // unlike Forge, which orders mods by their declared dependencies.
                for (String modId : modIds) {
                    construct(modId, found);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("mod loading failed", e);
        }
        for (var registry : ForgeRegistries.ALL) {
            MOD_BUSES.values().forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        for (ModConfig config : CONFIGS) {
            modBus(config.getModId()).post(new ModConfigEvent.Loading(config));
        }
    }

    public static IEventBus modBus(String modId) {
        return MOD_BUSES.get(modId);
    }

    public static List<String> modIds() {
        return List.copyOf(MOD_BUSES.keySet());
    }

    public static String currentMod() {
        return ModLoadingContext.get().modId;
    }

    private static void construct(String modId, Map<String, List<Class<?>>> found) throws ReflectiveOperationException {
        IEventBus bus = new EventBus();
        MOD_BUSES.put(modId, bus);
        ModLoadingContext.get().modId = modId;
        for (Class<?> type : found.get(MOD)) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : found.get(SUBSCRIBER)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        ModLoadingContext.get().modId = null;
    }

    private static List<String> modIds(URL toml) throws IOException {
        List<String> ids = new ArrayList<>();
        String section = "";
        try (InputStream in = toml.openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (line.trim().startsWith("[")) {
                    section = line.trim();
                }
                Matcher matcher = MOD_ID.matcher(line);
                // Only a double-quoted modId on its own line inside a [[mods]] section is found,
                // whereas Forge parses the file as full TOML, so single-quoted or inline-table
                // forms are missed here.
                if (section.equals("[[mods]]") && matcher.find()) {
                    ids.add(matcher.group(1));
                }
            }
        }
        return ids;
    }

    // Finds the classes beside the mods.toml that carry @Mod or @Mod.EventBusSubscriber, reading their
    // bytes first as Forge's scanner does, so that no other class is loaded.
    private static Map<String, List<Class<?>>> scan(URL toml, ClassLoader loader) throws IOException, ClassNotFoundException {
        Map<String, byte[]> classes = new LinkedHashMap<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                for (var entry : Collections.list(jar.entries())) {
                    if (entry.getName().endsWith(".class")) {
                        classes.put(entry.getName(), jar.getInputStream(entry).readAllBytes());
                    }
                }
            }
        } else {
            Path root = Path.of(URI.create(toml.toString())).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    classes.put(root.relativize(file).toString().replace('\\', '/'), Files.readAllBytes(file));
                }
            }
        }
        Map<String, List<Class<?>>> found = Map.of(MOD, new ArrayList<>(), SUBSCRIBER, new ArrayList<>());
        for (var entry : classes.entrySet()) {
            String text = new String(entry.getValue(), StandardCharsets.ISO_8859_1);
            for (String annotation : found.keySet()) {
                if (text.contains(annotation)) {
                    String name = entry.getKey().substring(0, entry.getKey().length() - 6).replace('/', '.');
                    found.get(annotation).add(Class.forName(name, false, loader));
                }
            }
        }
        return found;
    }
}
