// Stand-in for Minecraft's Entity: position, yaw, velocity, age, random, data tracker, command tags and removal; no physics.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_2945 field_6011;
    protected final class_5819 field_5974 = new class_5819();
    public int field_6012;
    public boolean field_6037;
    protected UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private double x, y, z;
    private float yaw;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean onGround;
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1937 method_73183() {
        return world;
    }

    public boolean method_24828() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    /**
     * Does nothing in this stub; Minecraft's entity plays the sound at its position.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    /**
     * Pitch is dropped here; Minecraft's entity stores it too.
     */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_5707(class_243 pos) {
        return method_19538().method_1025(pos);
    }

    public Set<String> method_5752() {
        return tags;
    }

    public boolean method_5780(String tag) {
        // No limit in this stub; Minecraft refuses more than 1024 tags per entity.
        return tags.add(tag);
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public boolean method_31481() {
        return removed;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5476() {
        return class_2561.method_43471(type.key.id().toTranslationKey("entity"));
    }
}
