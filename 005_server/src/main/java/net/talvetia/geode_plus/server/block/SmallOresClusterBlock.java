/*
 * A directional, waterloggable cluster block built on the amethyst block, with no behaviour of its
 * own beyond shape, placement and support. The constructor derives one box per direction from box
 * and i, and m_5940_ returns the box that matches FACING. m_5573_ sets FACING and WATERLOGGED on
 * placement. m_7898_ needs a sturdy face on the block behind the cluster, and m_7417_ swaps the
 * state for Blocks.f_50016_'s default once that support fails, while keeping waterlogged water
 * flowing. Rotating and mirroring only remap FACING.
 */
package net.talvetia.geode_plus.server.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

@SuppressWarnings("deprecation")
public class SmallOresClusterBlock extends AmethystBlock implements SimpleWaterloggedBlock {

		public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
        public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

		/**
		 * box is how far the cluster reaches out from its support and i is the side inset, both in
		 * 0 to 16 units; box 5 with i 4 gives an upright box spanning 4 to 12 across and 0 to 5
		 * up.
		 */
		public SmallOresClusterBlock(int box,int i,BlockBehaviour.Properties properties) {
			// PushReaction.DESTROY makes a piston break the cluster instead of moving it.
			super(properties.m_278166_(PushReaction.DESTROY));
                    // Defaults are dry and facing UP; both properties must be registered in
                    // m_7926_ for this to work.
                    this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, Boolean.valueOf(false)).m_61124_(FACING, Direction.UP));
                    // Each box sits against the face opposite its direction, so with box 5 the
                    // DOWN box spans y 11 to 16 and the NORTH box spans z 11 to 16.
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
        		CollisionContext selectionContext)
        {
			// UP, and any direction not named below, gets upAabb.
			Direction direction = state.m_61143_(FACING);
	        switch (direction){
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
                default:
                	return this.upAabb;
            }
        }

        /**
         * Checks if this block can be placed on the given side
         */
        public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        	// Looks one step opposite FACING and asks that block for m_60783_ on the face pointing
        	// back at the cluster; for FACING NORTH that is the southern neighbour's NORTH face.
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
        	// The cluster is replaced only when the change comes from the supporting side and
        	// m_60710_ then fails; every other change goes to the parent.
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
    		// WATERLOGGED is set only when the fluid at the target is of type Fluids.f_76193_, and
    		// FACING is taken from context.m_43719_.
    		return this.m_49966_().m_61124_(WATERLOGGED, Boolean.valueOf(levelaccessor.m_6425_(blockpos).m_76152_() == Fluids.f_76193_)).m_61124_(FACING, context.m_43719_());
        }

        /**
         * Returns the blockstate with the given rotation from the passed blockstate. If inapplicable, returns the passed
         * blockstate.
         */
        @Override
        public BlockState m_6843_(BlockState state, Rotation rotation) {
        	// Only FACING is remapped, and WATERLOGGED is kept.
        	return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
        }

        @Override
        public BlockState m_6943_(BlockState state, Mirror mirror) {
        	// The mirror is expressed as a rotation for the current FACING and then applied to the
        	// state.
        	return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
        }

        @Override
        public FluidState m_5888_(BlockState state) {
        	// A waterlogged state reports Fluids.f_76193_ with m_76068_(false); otherwise the
        	// parent decides.
        	return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        	// Exactly the two properties the constructor and the other methods use.
        	builder.m_61104_(WATERLOGGED, FACING);
        }    
}
