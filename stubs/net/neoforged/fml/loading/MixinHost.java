// Stand-in for the loader's mixin service.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class MixinHost extends MixinServiceAbstract implements IGlobalPropertyService, IClassProvider, IClassBytecodeProvider, ClassFileTransformer {
    static final ClassLoader APP = ClassLoader.getSystemClassLoader();
    static final Map<IPropertyKey, Object> PROPS = new HashMap<>();
    static IConsumer<Phase> phase;
    static IMixinTransformerFactory factory;
    static IMixinTransformer transformer;
    record Key(String name) implements IPropertyKey {}
    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        URL toml = APP.getResource("META-INF/neoforge.mods.toml");
        List<Config> mixins = toml == null ? null : new TomlParser().parse(toml).get("mixins");
        if (mixins != null) for (Config c : mixins) Mixins.addConfiguration(c.get("config"));
        phase.accept(Phase.DEFAULT);
        transformer = factory.createTransformer();
        MixinExtrasBootstrap.init();
        inst.addTransformer(new MixinHost());
    }
    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
        if (loader != APP) return null;
        try {
            String n = name.replace('/', '.');
            return transformer.transformClassBytes(n, n, bytes);
        } catch (Throwable t) { t.printStackTrace(); return new byte[1]; }
    }
    @Override
    public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory f) factory = f; super.offer(internal); }
    @Override
    @SuppressWarnings("deprecation")
    public void wire(Phase p, IConsumer<Phase> consumer) { phase = consumer; }
    @Override
    protected ILogger createLogger(String name) { return new LoggerAdapterJava(name); }
    public String getName() { return "MixinHost"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return APP.getResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, APP); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException { return getClassNode(name, run, 0); }
    public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException {
        try (InputStream in = APP.getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        } catch (Exception e) { throw new ClassNotFoundException(name, e); }
    }
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { PROPS.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T def) { return (T) PROPS.getOrDefault(key, def); }
    public String getPropertyString(IPropertyKey key, String def) { return Objects.toString(PROPS.getOrDefault(key, def), null); }
}
