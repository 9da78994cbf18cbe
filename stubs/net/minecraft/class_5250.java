// Stand-in for Minecraft's MutableText: a key or literal, its arguments and formatting, resolved through the lang files.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.loader.api.FabricLoader;

public final class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Map<String, String> language;
    public final String key;
    public final String literal;
    public final Object[] args;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        formatting.addAll(List.of(formats));
        return this;
    }

    @Override
    public class_5250 method_27661() {
        return new class_5250(key, literal, args).method_27695(formatting.toArray(class_124[]::new));
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        Matcher matcher = ARG.matcher(language().getOrDefault(key, key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            String value = "%";
            if (matcher.group(2).equals("s")) {
                int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
                // A missing argument becomes an empty string here, whereas Minecraft fails the
                // translation and shows the unformatted string instead.
                Object arg = index < args.length ? args[index] : "";
                value = arg instanceof class_2561 text ? text.getString() : String.valueOf(arg);
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        return matcher.appendTail(out).toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    /** en_us.json of every mod on the class path, over the vanilla strings that the mod shows. */
    private static synchronized Map<String, String> language() {
        // Built once, from en_us files only, and never reloaded, unlike Minecraft, which loads the
        // chosen language from resource packs.
        if (language == null) {
            language = new HashMap<>(Map.of("gui.done", "Done", "item.minecraft.sweet_berries", "Sweet Berries",
                    "item.minecraft.melon_slice", "Melon Slice", "item.minecraft.bell", "Bell", "item.minecraft.diamond", "Diamond"));
            for (JsonObject mod : FabricLoader.getInstance().mods()) {
                var in = class_5250.class.getClassLoader().getResourceAsStream(
                        "assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (in == null) continue;
                try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
