// Stand-in of Minecraft 1.20.1's NormalNoise: plain deterministic value noise, the sum of one octave
// per amplitude from firstOctave on, each trilinearly interpolated between seeded lattice values in
// [-1, 1].
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.util.RandomSource;

public class NormalNoise {
    private final long seed;
    private final int firstOctave;
    private final double[] amplitudes;

    private NormalNoise(long seed, int firstOctave, double[] amplitudes) {
        this.seed = seed;
        this.firstOctave = firstOctave;
        this.amplitudes = amplitudes;
    }

    public static NormalNoise m_230504_(RandomSource random, int firstOctave, double... amplitudes) {
        return new NormalNoise(random.nextLong(), firstOctave, amplitudes);
    }

    /**
     * The game adds two Perlin samplers and scales the sum; here each octave lies in [-1, 1), so
     * with positive amplitudes summing to 1 the result stays within [-1, 1].
     */
    public double m_75380_(double x, double y, double z) {
        double value = 0.0D;
        for (int octave = 0; octave < amplitudes.length; octave++) {
            double scale = Math.pow(2.0D, firstOctave + octave);
            value += amplitudes[octave] * octave(x * scale, y * scale, z * scale, octave);
        }
        return value;
    }

    private double octave(double x, double y, double z, int octave) {
        int x0 = (int) Math.floor(x), y0 = (int) Math.floor(y), z0 = (int) Math.floor(z);
        double fx = x - x0, fy = y - y0, fz = z - z0;
        double value = 0.0D;
        for (int corner = 0; corner < 8; corner++) {
            int dx = corner & 1, dy = corner >> 1 & 1, dz = corner >> 2 & 1;
            double weight = (dx == 1 ? fx : 1 - fx) * (dy == 1 ? fy : 1 - fy) * (dz == 1 ? fz : 1 - fz);
            value += weight * lattice(x0 + dx, y0 + dy, z0 + dz, octave);
        }
        return value;
    }

    private double lattice(int x, int y, int z, int octave) {
        long h = seed ^ (x * 0x9E3779B97F4A7C15L) ^ (y * 0xC2B2AE3D27D4EB4FL) ^ (z * 0x165667B19E3779F9L) ^ octave;
        h = (h ^ (h >>> 33)) * 0xFF51AFD7ED558CCDL;
        h = (h ^ (h >>> 33)) * 0xC4CEB9FE1A85EC53L;
        return ((h ^ (h >>> 33)) >>> 11) * 0x1.0p-53 * 2.0D - 1.0D;
    }
}
