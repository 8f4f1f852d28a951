// Stand-in of Minecraft 1.20.1's FluidState: a fluid and its amount, 8 for a full block.
package net.minecraft.world.level.material;

public record FluidState(Fluid m_76152_, int m_76186_, boolean falling) {
    public boolean m_76178_() {
        return m_76152_ == Fluids.EMPTY;
    }

    public boolean m_76170_() {
        return !m_76178_() && m_76186_ == 8 && !falling;
    }
}
