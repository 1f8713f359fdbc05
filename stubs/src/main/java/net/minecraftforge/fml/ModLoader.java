// Stand-in for FML's mod loading: constructs the mods that mods.toml names and runs their loading events, once per JVM.
package net.minecraftforge.fml;

import com.google.gson.Gson;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private static boolean loaded;

    @SuppressWarnings("unchecked")
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            URL modsToml = ModLoader.class.getResource("/META-INF/mods.toml");
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            List<String> modIds = new ArrayList<>();
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(Path.of(modsToml.toURI())));
            while (modId.find()) modIds.add(modId.group(1));
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
                }
            }
            Items.AIR.m_5456_();
            IEventBus modBus = new IEventBus();
            for (Class<?> modClass : classes) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null || !modIds.contains(mod.value())) continue;
                FMLJavaModLoadingContext.construct(modClass, modBus);
                for (Class<?> subscriber : classes) {
                    Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    // Only subscribers that list the client side and sit under the mod class's
                    // package are registered here, whereas FML matches them by mod id and the
                    // running side.
                    if (on != null && subscriber.getPackageName().startsWith(modClass.getPackageName())
                            && Arrays.asList(on.value()).contains(Dist.CLIENT)) {
                        (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
                    }
                }
                try (InputStream lang = modClass.getResourceAsStream("/assets/" + mod.value() + "/lang/en_us.json")) {
                    if (lang != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
                }
            }
            for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                    ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, Registries.f_279569_)) {
                modBus.post(new RegisterEvent(registry));
            }
            for (ParallelDispatchEvent event : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
                modBus.post(event);
                // Each setup event's queued work runs right after posting, on this thread, and
                // client setup always runs here, whereas FML sends these events to mods in
                // parallel.
                event.runWork();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mods failed", e);
        }
    }
}
