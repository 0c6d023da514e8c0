// Stand-in for the mod loader: constructs a @Mod class with its bus and container, joins its @EventBusSubscriber classes to the game bus, and posts the loading events.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.locale.Language;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    public static ModContainer load(Class<?> modClass) {
        ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value());
        try {
            modClass.getConstructor(net.neoforged.bus.api.IEventBus.class, ModContainer.class).newInstance(container.getEventBus(), container);
            for (String name : subscribers(modClass)) NeoForge.EVENT_BUS.register(Class.forName(name));
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot load " + container.getModId(), e);
        }
        Language.load(container.getModId());
        container.getEventBus().post(new RegisterEvent());
        container.getEventBus().post(new RegisterPayloadHandlersEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        container.getEventBus().post(setup);
        setup.runWork();
        return container;
    }

    /** Classes below the mod's package annotated for the client's game bus, read without loading them. */
    private static List<String> subscribers(Class<?> modClass) throws IOException, URISyntaxException {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path folder = root.resolve(modClass.getPackageName().replace('.', '/'));
        try (Stream<Path> files = Files.walk(folder)) {
            return files.filter(f -> f.toString().endsWith(".class")).filter(ModLoader::subscriber)
                    .map(f -> root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "")).toList();
        }
    }

    private static boolean subscriber(Path file) {
        boolean[] found = {false};
        try (InputStream in = Files.newInputStream(file)) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) found[0] = true;
                    return null;
                }
            }, ClassReader.SKIP_CODE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return found[0];
    }

    private ModLoader() {}
}
