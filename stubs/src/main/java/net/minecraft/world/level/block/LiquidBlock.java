// Stand-in of Minecraft 1.20.1's LiquidBlock: LEVEL 0 holds a source, 1 to 7 less and less, 8 and
// above falling fluid.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LiquidBlock extends Block {
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);
    private final Fluid fluid;

    /**
     * Takes any Fluid in this stub, while Minecraft's constructor takes a FlowingFluid and caches
     * the fluid states built from it.
     */
    public LiquidBlock(Fluid fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LEVEL);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        int level = state.m_61143_(LEVEL);
        return new FluidState(fluid, level == 0 || level >= 8 ? 8 : 8 - level, level >= 8);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }
}
