// Stand-in of Minecraft 1.20.1's GeodeCrackSettings.
package net.minecraft.world.level.levelgen;

public class GeodeCrackSettings {
    public final double f_158325_;
    public final double f_158326_;
    public final int f_158327_;

    public GeodeCrackSettings(double generateCrackChance, double baseCrackSize, int crackPointOffset) {
        f_158325_ = generateCrackChance;
        f_158326_ = baseCrackSize;
        f_158327_ = crackPointOffset;
    }
}
