// Stand-in of Minecraft 1.20.1's Vec3.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);

    public double m_82554_(Vec3 other) {
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    public Vec3 m_82546_(Vec3 other) {
        return new Vec3(x - other.x, y - other.y, z - other.z);
    }
}
