/*
 * A directional, waterloggable cluster block built on the amethyst block, with its own loot roll.
 * The constructor builds one box per direction from box and i, and m_5940_ returns the box for
 * FACING. m_5573_ sets FACING and WATERLOGGED on placement. m_7898_ requires a sturdy face on the
 * block behind the cluster, and m_7417_ replaces the state with Blocks.f_50016_'s default once
 * that support fails. On a drop roll, m_49635_ returns a fixed set of registered items one time in
 * twenty and the parent's loot the rest of the time.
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

@SuppressWarnings("deprecation")
public class WrappistClusterBlock extends AmethystBlock implements SimpleWaterloggedBlock {

        public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
        public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

        /**
         * box is the reach out from the support and i the side inset, both in 0 to 16 units; the
         * blocks are made unmovable by pistons through PushReaction.DESTROY, which they break
         * instead.
         */
        public WrappistClusterBlock(int box,int i,BlockBehaviour.Properties properties) {
                super(properties.m_278166_(PushReaction.DESTROY));
                    // Defaults are dry and facing UP, and both properties must be registered in
                    // m_7926_ for this to work.
                    this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, Boolean.valueOf(false)).m_61124_(FACING, Direction.UP));
                    // With box 7 and i 3, UP spans 3 to 13 across and 0 to 7 up, WEST spans x 9 to
                    // 16, and EAST spans x 0 to 7, each against the face of its support.
                    this.upAabb = m_49796_(i, 0.0D, i, 16-i, box, 16-i);
                    this.downAabb = m_49796_(i, 16-box, i, 16-i, 16.0D, 16-i);
                    this.northAabb = m_49796_(i, i, 16-box, 16-i, 16-i, 16.0D);
                    this.southAabb = m_49796_(i, i, 0.0D, 16-i, 16-i, box);
                    this.eastAabb = m_49796_(0.0D, i, i, box, 16-i, 16-i);
                    this.westAabb = m_49796_(16-box, i, i, 16.0D, 16-i, 16-i);
        }
                
                protected final VoxelShape northAabb;
        protected final VoxelShape southAabb;
        protected final VoxelShape eastAabb;
        protected final VoxelShape westAabb;
        protected final VoxelShape upAabb;
        protected final VoxelShape downAabb;

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos,
			CollisionContext selectionContext) {
		// Any direction the cases below do not name, which can only be UP, falls to upAabb.
		Direction direction = state.m_61143_(FACING);
		switch (direction) {
			case NORTH -> {
				return this.northAabb;
			}
			case SOUTH -> {
				return this.southAabb;
			}
			case EAST -> {
				return this.eastAabb;
			}
			case WEST -> {
				return this.westAabb;
			}
			case DOWN -> {
				return this.downAabb;
			}
			default -> {
				return this.upAabb;
			}	
		}
	}
        /**
         * Checks if this block can be placed on the given side
         */
        public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
                // The support is the neighbour one step opposite FACING, and it must report
                // m_60783_ for the face turned toward the cluster; for FACING DOWN that is the
                // block above and its DOWN face.
                Direction direction = state.m_61143_(FACING);
                BlockPos blockpos = pos.m_121945_(direction.m_122424_());
                BlockState blockstate = level.m_8055_(blockpos);
                return blockstate.m_60783_(level, blockpos, direction);
        }
                
        @Override
        public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState,
                        LevelAccessor level, BlockPos position, BlockPos neighborPosition) {
            // While WATERLOGGED is set, each neighbour change schedules the water to keep flowing.
            if (state.m_61143_(WATERLOGGED)) {
                        level.m_186469_(position, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
            }
                // Only a change on the supporting side, combined with a failed m_60710_, removes
                // the cluster; any other update is handed to the parent.
                return facing == state.m_61143_(FACING).m_122424_() && !state.m_60710_(level, position) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, level, position, neighborPosition);
        }

        /**
         * Called by ItemBlocks just before a block is actually set in the world, to allow for adjustments to the
         * IBlockstate
         */
        @Nullable
        @Override
        public BlockState m_5573_(BlockPlaceContext context) {
                LevelAccessor levelaccessor = context.m_43725_();
                BlockPos blockpos = context.m_8083_();
                // WATERLOGGED holds only when the fluid at the target is of type Fluids.f_76193_.
                // FACING comes from context.m_43719_, and m_7898_ later checks the side opposite
                // it.
                return this.m_49966_().m_61124_(WATERLOGGED, Boolean.valueOf(levelaccessor.m_6425_(blockpos).m_76152_() == Fluids.f_76193_)).m_61124_(FACING, context.m_43719_());
        }

        /**
         * Returns the blockstate with the given rotation from the passed blockstate. If inapplicable, returns the passed
         * blockstate.
         */
        @Override
        public BlockState m_6843_(BlockState state, Rotation rotation) {
                // Only FACING changes under rotation; WATERLOGGED is carried over.
                return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
        }

        @Override
        public BlockState m_6943_(BlockState state, Mirror mirror) {
                // The mirror gives a rotation for the current FACING, and that rotation is applied
                // to the whole state.
                return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
        }

        @Override
        public FluidState m_5888_(BlockState state) {
                // A waterlogged state reports Fluids.f_76193_ with m_76068_(false); otherwise the
                // parent's fluid state is used.
                return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
                // The two properties here are all the state this class reads or writes.
                builder.m_61104_(WATERLOGGED, FACING);
        }    

        /**
         * With a 1 in 20 chance drops a smithing template and four shards instead of the normal loot.
         */
        @Override
        public List<ItemStack> m_49635_(BlockState blockState, LootParams.Builder builder) {
                // The bound is exclusive, so luck runs from 0 to 19. Only 0 takes the bonus branch, a
                // 1 in 20 chance, which is 5%. The roll uses the level's random from the loot
                // builder.
                int luck = builder.m_287258_().f_46441_.m_188503_(20);
                // The bonus branch ignores the loot builder's other parameters, such as the tool,
                // so the 5% roll applies whatever the block is mined with.
                if (luck == 0) {
                        // Each new ItemStack has a count of 1, so the bonus drops one template and
                        // four shards in total.
                        ItemStack templateStack = new ItemStack(ItemRegistry.WRAP_ARMOR_TRIM_SMITHING_TEMPLATE.get());
                        ItemStack shardStack = new ItemStack(ItemRegistry.WRAPPIST_SHARD.get());
                        // The first shard is the original stack and the other three are copies, so
                        // the list holds four separate stacks rather than one instance listed four
                        // times.
                        return List.of(
                                templateStack,
                                shardStack, shardStack.copy(), shardStack.copy(),shardStack.copy()
                                );
                }
                // The other nineteen outcomes, luck 1 to 19, fall back to the parent's normal
                // loot.
                return super.m_49635_(blockState, builder);
        }
}
