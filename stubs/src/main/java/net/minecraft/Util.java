// Stand-in of Minecraft 1.20.1's Util.
package net.minecraft;

import java.util.List;

import net.minecraft.util.RandomSource;

public final class Util {
    public static <T> T m_214621_(List<T> list, RandomSource random) {
        return list.get(random.m_188503_(list.size()));
    }
}
