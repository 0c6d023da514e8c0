// Stand-in for the loader's mod loading.
package net.neoforged.fml;

import java.io.*;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.locale.Language;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.*;

public final class ModLoader {
    public static ModContainer load(Class<?> modClass) {
        ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value());
        IEventBus bus = container.getEventBus();
        try {
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, container);
            // Registers each class in the mod's package that carries EventBusSubscriber on the
            // game bus, whatever sides the annotation names; NeoForge skips subscribers that are
            // not meant for the running side.
            for (String name : subscribers(modClass)) NeoForge.EVENT_BUS.register(Class.forName(name));
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot load " + container.getModId(), e);
        }
        Language.load(container.getModId());
        bus.post(new RegisterEvent());
        bus.post(new RegisterPayloadHandlersEvent());
        bus.post(new FMLCommonSetupEvent()).runWork();
        return container;
    }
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
        } catch (IOException e) { throw new IllegalStateException(e); }
        return found[0];
    }
}
