// Stand-in of Minecraft 1.20.1's GeodeConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;

public class GeodeConfiguration {
    /**
     * An empty codec that maps no field, where the game's codec reads and writes every field.
     */
    public static final Codec<GeodeConfiguration> f_160812_ = new Codec<>() {
    };
    public final GeodeBlockSettings f_160813_;
    public final GeodeLayerSettings f_160814_;
    public final GeodeCrackSettings f_160815_;
    public final double f_160816_;
    public final double f_160817_;
    public final boolean f_160818_;
    public final IntProvider f_160819_;
    public final IntProvider f_160820_;
    public final IntProvider f_160821_;
    public final int f_160822_;
    public final int f_160823_;
    public final double f_160824_;
    public final int f_160825_;

    public GeodeConfiguration(GeodeBlockSettings blocks, GeodeLayerSettings layers, GeodeCrackSettings crack, double usePotentialPlacementsChance,
            double useAlternateLayer0Chance, boolean placementsRequireLayer0Alternate, IntProvider outerWallDistance, IntProvider distributionPoints,
            IntProvider pointOffset, int minGenOffset, int maxGenOffset, double noiseMultiplier, int invalidBlocksThreshold) {
        f_160813_ = blocks;
        f_160814_ = layers;
        f_160815_ = crack;
        f_160816_ = usePotentialPlacementsChance;
        f_160817_ = useAlternateLayer0Chance;
        f_160818_ = placementsRequireLayer0Alternate;
        f_160819_ = outerWallDistance;
        f_160820_ = distributionPoints;
        f_160821_ = pointOffset;
        f_160822_ = minGenOffset;
        f_160823_ = maxGenOffset;
        f_160824_ = noiseMultiplier;
        f_160825_ = invalidBlocksThreshold;
    }
}
