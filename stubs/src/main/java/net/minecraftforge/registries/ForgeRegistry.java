// Stand-in of Forge 47's ForgeRegistry: ids to values, with an optional default for unknown ids, and
// tags bound from the data files data/<namespace>/tags/<folder>/<path>.json.
package net.minecraftforge.registries;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    private final Map<TagKey<V>, Set<V>> tags = new HashMap<>();
    private final ResourceLocation defaultKey;

    ForgeRegistry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    public V getValue(ResourceLocation key) {
        V value = entries.get(key);
        return value == null && defaultKey != null ? entries.get(defaultKey) : value;
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    public void register(ResourceLocation key, V value) {
        if (entries.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("duplicate registration of " + key);
        }
        keys.put(value, key);
    }

    public boolean isInTag(TagKey<V> tag, V value) {
        // Tag members are read from a classpath file on the first query and then kept, while Forge
        // binds tags from data packs on each reload.
        return tags.computeIfAbsent(tag, this::bind).contains(value);
    }

    private Set<V> bind(TagKey<V> tag) {
        Set<V> members = new HashSet<>();
        JsonObject file = dataFile(tag.location(), "tags/" + tag.folder());
        if (file != null) {
            // Unlike Minecraft's tag loading, a #-prefixed entry naming another tag is not
            // expanded, and an entry written as an object is not read.
            for (JsonElement id : file.getAsJsonArray("values")) {
                members.add(entries.get(new ResourceLocation(id.getAsString())));
            }
        }
        return members;
    }

    // The data file data/<namespace>/<folder>/<path>.json on the classpath, or null where there is none.
    public static JsonObject dataFile(ResourceLocation id, String folder) {
        String file = "data/" + id.namespace() + "/" + folder + "/" + id.path() + ".json";
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
