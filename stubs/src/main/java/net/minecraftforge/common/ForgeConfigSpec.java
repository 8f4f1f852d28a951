// Stand-in of Forge 47's ForgeConfigSpec: values start at their defaults; set changes one, as Forge does
// after reading the config file.
package net.minecraftforge.common;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder translation(String key) {
            return this;
        }

        public Builder comment(String... comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(() -> defaultValue);
        }

        /**
         * The min and max are ignored, so neither the default nor a set value is range-checked,
         * whereas Forge corrects out-of-range values when it reads the file.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(() -> defaultValue);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return new ConfigValue<>(defaultSupplier);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final Supplier<T> defaultSupplier;
        private T value;

        ConfigValue(Supplier<T> defaultSupplier) {
            this.defaultSupplier = defaultSupplier;
        }

        public T get() {
            return value == null ? defaultSupplier.get() : value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Supplier<Boolean> defaultSupplier) {
            super(defaultSupplier);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Supplier<Integer> defaultSupplier) {
            super(defaultSupplier);
        }
    }
}
