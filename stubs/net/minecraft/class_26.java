// Stand-in for Minecraft's PersistentStateManager: one state per id, read from and written to <world>/data/<id>.json through its codec.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private final Path dir;
    private final Map<String, class_18> states = new LinkedHashMap<>();
    private final Map<String, Runnable> savers = new LinkedHashMap<>();

    public class_26(Path dir) {
        this.dir = dir;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) states.computeIfAbsent(type.id(), id -> {
            // Plain JSON text, unlike vanilla's compressed NBT .dat files.
            Path file = dir.resolve(id + ".json");
            try {
                // A read failure throws here, where vanilla logs the error and starts from a fresh
                // state.
                T state = Files.exists(file) ? type.codec().decode(JsonParser.parseString(Files.readString(file)))
                        : type.constructor().get();
                savers.put(id, () -> write(file, type.codec().encode(state).toString(), state));
                return state;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Writes every dirty state. */
    public void save() {
        savers.values().forEach(Runnable::run);
    }

    private void write(Path file, String json, class_18 state) {
        if (!state.method_79()) return;
        try {
            Files.createDirectories(dir);
            Files.writeString(file, json);
            state.setDirty(false);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
