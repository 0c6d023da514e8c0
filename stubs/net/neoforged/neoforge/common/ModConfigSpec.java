// Stand-in for the loader's config spec.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.Predicate;
import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;
    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public boolean isLoaded() { return loaded; }
    public void setConfig(Config config) { for (ConfigValue<?> value : values) value.read(config); loaded = config != null; }
    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        /**
         * The comment is dropped here; the real builder attaches it to the next value so that it
         * is written into the config file.
         */
        public Builder comment(String comment) { return this; }
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
        private List<String> path(String name) { List<String> full = new ArrayList<>(path); full.add(name); return full; }
        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(path(name), def)); }
        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(path(name), def, v -> (v instanceof Integer || v instanceof Long) && ((Number) v).longValue() >= min && ((Number) v).longValue() <= max));
        }
        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return add(new DoubleValue(path(name), def, v -> v instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
        }
        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }
    public abstract static class ConfigValue<T> {
        private final List<String> path;
        private final T def;
        private final Predicate<Object> valid;
        private T value;
        ConfigValue(List<String> path, T def, Predicate<Object> valid) { this.path = path; this.def = def; this.valid = valid; }
        abstract T convert(Object raw);
        /**
         * A missing, wrongly typed or out-of-range entry just falls back to the default on get;
         * the real spec also corrects such entries in the file.
         */
        void read(Config config) { Object raw = config == null ? null : config.get(path); value = raw != null && valid.test(raw) ? convert(raw) : null; }
        public T get() { return value == null ? def : value; }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def) { super(path, def, v -> v instanceof Boolean); }
        @Override Boolean convert(Object raw) { return (Boolean) raw; }
    }
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int def, Predicate<Object> valid) { super(path, def, valid); }
        @Override Integer convert(Object raw) { return ((Number) raw).intValue(); }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, Predicate<Object> valid) { super(path, def, valid); }
        @Override Double convert(Object raw) { return ((Number) raw).doubleValue(); }
    }
}
