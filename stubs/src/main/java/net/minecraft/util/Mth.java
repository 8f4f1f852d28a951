// Stand-in of Minecraft 1.20.1's Mth.
package net.minecraft.util;

public final class Mth {
    public static double m_14193_(double value) {
        return 1.0D / Math.sqrt(value);
    }
}
