// Stand-in of Minecraft 1.20.1's Fluid (with FlowingFluid's getSource).
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final int tickDelay;

    Fluid(int tickDelay) {
        this.tickDelay = tickDelay;
    }

    public FluidState defaultFluidState() {
        return new FluidState(this, 0, false);
    }

    public FluidState m_76068_(boolean falling) {
        return new FluidState(this, 8, falling);
    }

    /**
     * The level argument is ignored here, unlike Minecraft's lava, whose tick delay depends on the
     * dimension.
     */
    public int m_6718_(LevelReader level) {
        return tickDelay;
    }
}
