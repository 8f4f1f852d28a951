/*
 * A wall-mounted crystal that can be waterlogged and can face any of the six directions. FACING
 * points away from the supporting block. The block uses FACING to pick its hitbox, to check
 * support, to update when neighbours change, and to rotate or mirror. When it is placed, FACING
 * comes from the clicked face, and WATERLOGGED records whether water was there. That water state
 * is kept through neighbour updates and shows up as the block's fluid. Loot usually follows the
 * normal table, but a random roll can replace it with a fixed bundle.
 */
package net.talvetia.geode_plus.server.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.AmethystBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.talvetia.geode_plus.server.registry.ItemRegistry;

public class CelestiteClusterBlock extends AmethystBlock implements SimpleWaterloggedBlock {
    /**
     * These are the standard shared properties, assigned in the static block. The state builder
     * registers them, and the constructor's default state uses them.
     */
    public static final BooleanProperty WATERLOGGED;
    public static final DirectionProperty FACING;
    /**
     * There is one prebuilt box per facing, so a shape lookup never allocates.
     */
    protected final VoxelShape northAabb;
    protected final VoxelShape southAabb;
    protected final VoxelShape eastAabb;
    protected final VoxelShape westAabb;
    protected final VoxelShape upAabb;
    protected final VoxelShape downAabb;

    /**
     * Sizes are in sixteenths of a block. For example, height 7 and offset 3 make the UP box run
     * from 3 to 13 on x and z and from 0 to 7 on y. The other boxes mirror it against the face
     * behind the crystal.
     */
    public CelestiteClusterBlock(int height, int offset, BlockBehaviour.Properties properties) {
        // The piston reaction is forced onto the caller's properties, so every size of cluster is
        // destroyed rather than pushed.
        super(properties.m_278166_(PushReaction.DESTROY));
        m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false).m_61124_(FACING, Direction.UP));
        this.upAabb = Block.m_49796_(offset, 0.0D, offset, 16 - offset, height, 16 - offset);
        this.downAabb = Block.m_49796_(offset, 16 - height, offset, 16 - offset, 16.0D, 16 - offset);
        this.northAabb = Block.m_49796_(offset, offset, 16 - height, 16 - offset, 16 - offset, 16.0D);
        this.southAabb = Block.m_49796_(offset, offset, 0.0D, 16 - offset, 16 - offset, height);
        this.eastAabb = Block.m_49796_(0.0D, offset, offset, height, 16 - offset, 16 - offset);
        this.westAabb = Block.m_49796_(16 - height, offset, offset, 16.0D, 16 - offset, 16 - offset);
    }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        // The default branch means any unexpected value falls back to the upward box.
        switch(direction) {
            case NORTH:
                return this.northAabb;
            case SOUTH:
                return this.southAabb;
            case EAST:
                return this.eastAabb;
            case WEST:
                return this.westAabb;
            case DOWN:
                return this.downAabb;
            case UP:
            default:
                return this.upAabb;
        }
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction direction = state.m_61143_(FACING);
        // The support is the neighbour opposite FACING. Its face toward this block must be sturdy
        // in the facing direction.
        BlockPos blockpos = pos.m_121945_(direction.m_122424_());
        return level.m_8055_(blockpos).m_60783_(level, blockpos, direction);
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // A waterlogged crystal schedules a water tick whenever a neighbour changes, so the
            // water it holds can keep flowing.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        // The block only rechecks survival when the changed neighbour is its support. If that
        // support no longer holds it, the block turns into air.
        return facing == state.m_61143_(FACING).m_122424_() && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, level, pos, facingPos);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor levelaccessor = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        // Placing on the top of a block gives FACING UP. WATERLOGGED is true only if the target
        // cell held water.
        return this.m_49966_().m_61124_(WATERLOGGED, levelaccessor.m_6425_(blockpos).m_76152_() == Fluids.f_76193_).m_61124_(FACING, context.m_43719_());
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotating just turns FACING, so the matching box follows automatically through the shape
        // switch.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is turned into the equivalent rotation of the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @SuppressWarnings("deprecation")
    public FluidState m_5888_(BlockState state) {
        // A waterlogged crystal reports a still water source. Otherwise the parent fluid state is
        // used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or the default state set in the constructor
        // would have nothing to hold them.
        builder.m_61104_(WATERLOGGED, FACING);
    }

    // 1 in 20 chance to drop a smithing template along with four shards
    @Override
    public List<ItemStack> m_49635_(BlockState blockState, LootParams.Builder builder) {
        // The roll uses the level's random source and is uniform over 0..19, so only 0 swaps the
        // normal loot for the fixed bundle. The shard stack is copied, so the list holds separate
        // stacks.
        int luck = builder.m_287258_().f_46441_.m_188503_(20);
        if (luck == 0) {
            ItemStack i = new ItemStack(ItemRegistry.CELESTE_ARMOR_TRIM_SMITHING_TEMPLATE.get());
            ItemStack s = new ItemStack(ItemRegistry.CELESTITE_SHARD.get());
            return List.of(i,s,s.copy(),s.copy(),s.copy());
        }
        return super.m_49635_(blockState, builder);
    }

    static {
        // This runs when the class is first loaded, before any constructor reads these fields.
        WATERLOGGED = BlockStateProperties.f_61362_;
        FACING = BlockStateProperties.f_61372_;
    }
}
