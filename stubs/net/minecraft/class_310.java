// Stand-in for Minecraft's client: the connected player, the current screen, text renderer and sound manager; no window.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1144 sounds = new class_1144();
    private final List<Runnable> tasks = new ArrayList<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // A fixed size; Minecraft passes the window's scaled width and height.
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public class_1144 method_1483() {
        return sounds;
    }

    public void connect(class_3222 player) {
        field_1724 = player == null ? null : new class_746(player);
    }

    /** Runs the task at the start of the next tick, as packets from the server are handled. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        List<Runnable> due = List.copyOf(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        if (field_1755 != null) field_1755.method_25393();
    }
}
