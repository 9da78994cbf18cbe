// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public record class_243(double x, double y, double z) {
    public class_243 method_1031(double dx, double dy, double dz) {
        return new class_243(x + dx, y + dy, z + dz);
    }

    public double method_37268() {
        return x * x + z * z;
    }

    public double method_1025(class_243 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
