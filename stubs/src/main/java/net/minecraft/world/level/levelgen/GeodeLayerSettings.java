// Stand-in of Minecraft 1.20.1's GeodeLayerSettings.
package net.minecraft.world.level.levelgen;

public class GeodeLayerSettings {
    public final double f_158342_;
    public final double f_158343_;
    public final double f_158344_;
    public final double f_158345_;

    public GeodeLayerSettings(double filling, double innerLayer, double middleLayer, double outerLayer) {
        f_158342_ = filling;
        f_158343_ = innerLayer;
        f_158344_ = middleLayer;
        f_158345_ = outerLayer;
    }
}
