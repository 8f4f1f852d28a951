/*
 * A directional, waterloggable cluster block that keeps the redstone ore's light-on-touch
 * behaviour. The constructor builds one box per direction from two sizes, and m_5940_ picks the
 * box by FACING. Touching the block through m_6256_, m_141947_ or m_6227_ goes through m_55492_,
 * which spawns dust via m_55454_ and sets LIT. m_213898_ clears LIT again, and m_214162_ keeps
 * making dust while LIT is set. Placement sets FACING and WATERLOGGED, m_7898_ needs a sturdy face
 * behind the cluster, and m_7417_ removes the block once that support fails. Mining adds
 * experience scaled by which registered bud or crystal the state belongs to.
 */
package net.talvetia.geode_plus.server.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.RedstoneTorchBlock;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.talvetia.geode_plus.server.registry.BlockRegistry;

@SuppressWarnings("deprecation")
public class RedstoneOresClusterBlock extends RedStoneOreBlock implements SimpleWaterloggedBlock {

	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    /**
     * Shared with the torch block's property, so this is the flag that m_55492_ sets and m_213898_
     * clears; m_7926_ must register it for either to work.
     */
    public static BooleanProperty LIT = RedstoneTorchBlock.f_55674_;

	/**
	 * box is how far the cluster reaches out from its supporting face and i is the inset from each
	 * side edge, both in the 0 to 16 units the boxes use; for box 7 and i 3 the upright box spans
	 * 3 to 13 across and 0 to 7 up.
	 */
	public RedstoneOresClusterBlock(int box,int i,BlockBehaviour.Properties properties) {
		// PushReaction.DESTROY is applied to the properties before the parent sees them, so a
		// piston breaks the cluster rather than moving it.
		super(properties.m_278166_(PushReaction.DESTROY));
                // Defaults are dry, unlit and facing UP; each of these properties must be listed
                // in m_7926_ or setting them here fails.
                this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, Boolean.valueOf(false)).m_61124_(LIT, Boolean.valueOf(false)).m_61124_(FACING, Direction.UP));
                // Each box hugs the face opposite its direction: UP starts at y 0, DOWN ends at 16
                // (with box 7 it spans 9 to 16), and each side box touches the block the cluster
                // hangs from.
                this.upAabb = m_49796_(i, 0.0D, i, 16-i, box, 16-i);
                this.downAabb = m_49796_(i, 16-box, i, 16-i, 16.0D, 16-i);
                this.northAabb = m_49796_(i, i, 16-box, 16-i, 16-i, 16.0D);
                this.southAabb = m_49796_(i, i, 0.0D, 16-i, 16-i, box);
                this.eastAabb = m_49796_(0.0D, i, i, box, 16-i, 16-i);
                this.westAabb = m_49796_(16-box, i, i, 16.0D, 16-i, 16-i);
        }
	
	/**
	 * Declared after the constructor but still assigned exactly once in it; m_5940_ only reads
	 * them.
	 */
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
	// Any direction not matched below, which can only be UP, falls through to upAabb.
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
    
    @Override
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
        // Lights the block before the parent's handling runs; m_55492_ skips the state write if
        // the block is already lit.
        m_55492_(state, level, pos);
        super.m_6256_(state, level, pos, player);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // An entity for which m_20161_ is true leaves the block unlit; any other entity lights it
        // before the parent's handling runs.
        if (!entity.m_20161_()) {
            m_55492_(state, level, pos);
        }

        super.m_141947_(level, pos, state, entity);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // When level.f_46443_ is set, only particles are shown and the state is left alone; the
        // other branch shows particles and also writes LIT.
        if (level.f_46443_) {
            m_55454_(level, pos);
        } else {
            m_55492_(state, level, pos);
        }
        // Returns SUCCESS unless the held item is a BlockItem whose placement context reports
        // m_7059_ true; in that case PASS lets the held block's own use go ahead.
        ItemStack itemstack = player.m_21120_(hand);
        return (!(itemstack.m_41720_() instanceof BlockItem) || !((new BlockPlaceContext(player, hand, itemstack, hitResult)).m_7059_())) ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    /**
     * Shared path of the three touch handlers. It always spawns particles, and writes the state
     * with flag 3 only on the change from unlit to lit, so touching a lit cluster again causes no
     * further block update.
     */
    private static void m_55492_(BlockState state, Level level, BlockPos pos) {
        m_55454_(level, pos);
        if (!state.m_61143_(LIT)) {
            level.m_7731_(pos, state.m_61124_(LIT, Boolean.valueOf(true)), 3);
        }
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Reports LIT, so an unlit cluster answers false and a lit one answers true; m_213898_
        // below is the step that turns LIT back off.
        return state.m_61143_(LIT);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Only a lit state is rewritten, setting LIT to false with flag 3; an unlit state is left
        // as it is.
        if (state.m_61143_(LIT)) {
            level.m_7731_(pos, state.m_61124_(LIT, Boolean.valueOf(false)), 3);
        }
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Keeps making dust for as long as LIT stays set, through the same helper that the touch
        // handlers use.
        if (state.m_61143_(LIT)) {
            m_55454_(level, pos);
        }
    }

    /**
     * Spawns redstone dust particles on every face that is not covered by a solid block.
     */
    private static void m_55454_(Level level, BlockPos pos) {
        // 0.5625 is half a block plus a sixteenth, so on the face's own axis the particle lands
        // 1/16 outside the block: for EAST the x offset is 0.5 + 0.5625 * 1 = 1.0625, and for WEST
        // it is 0.5 - 0.5625 = -0.0625.
        double d0 = 0.5625D;
        RandomSource randomsource = level.f_46441_;
        for(Direction direction : Direction.values()) {
            BlockPos blockpos = pos.m_121945_(direction);
            // A face whose neighbour state answers m_60804_ true gets no particle; on the two
            // other axes the offset is a random value from the level's random source.
            if (!level.m_8055_(blockpos).m_60804_(level, blockpos)) {
                Direction.Axis axis = direction.m_122434_();
                double d1 = axis == Direction.Axis.X ? 0.5D + d0 * direction.m_122429_() : randomsource.m_188501_();
                double d2 = axis == Direction.Axis.Y ? 0.5D + d0 * direction.m_122430_() : randomsource.m_188501_();
                double d3 = axis == Direction.Axis.Z ? 0.5D + d0 * direction.m_122431_() : randomsource.m_188501_();
                level.m_7106_(DustParticleOptions.f_123656_, pos.m_123341_() + d1, pos.m_123342_() + d2, pos.m_123343_() + d3, 0.0D, 0.0D, 0.0D);
            }
        }
    }
    
    /**
     * Drops extra experience when mined without silk touch, more for larger growth stages.
     */
    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience){
        // The parent's drop runs first, and each matching check below adds its own amount on top.
        super.m_213646_(state, level, pos, tool, dropExperience);
        // Every branch has the same three guards and differs only in the block it tests the state
        // against; a small bud adds exactly 1.
        if (dropExperience && !EnchantmentHelper.m_272262_(tool) && state.m_60713_(BlockRegistry.SMALL_REDSTONE_BUD.get())) {
            int i =1 ;
            this.m_49805_(level, pos, i);
        }
        if (dropExperience && !EnchantmentHelper.m_272262_(tool) && state.m_60713_(BlockRegistry.MEDIUM_REDSTONE_BUD.get())) {
            // m_188503_ has an exclusive bound, so a medium bud adds 1 + (0 or 1), which is 1 to
            // 2.
            int i =1 +level.f_46441_.m_188503_(2);
            this.m_49805_(level, pos, i);
        }   
        if (dropExperience && !EnchantmentHelper.m_272262_(tool) && state.m_60713_(BlockRegistry.LARGE_REDSTONE_BUD.get())) {
            // Large bud: 1 + 0..4 gives 1 to 5.
            int i =1 +level.f_46441_.m_188503_(5);
            this.m_49805_(level, pos, i);
        }
        if (dropExperience && !EnchantmentHelper.m_272262_(tool) && state.m_60713_(BlockRegistry.REDSTONE_CRYSTAL.get())) {
            // Crystal: 1 + 0..9 gives 1 to 10; a state of any other block gets nothing extra from
            // these checks.
            int i =1 +level.f_46441_.m_188503_(10);
            this.m_49805_(level, pos, i);
        }
    }

    /**
     * Checks if this block can be placed on the given side
     */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
    	// The support is the neighbour one step opposite FACING, and it must report m_60783_ for
    	// the face pointing back at the cluster; for FACING UP that is the block below and its UP
    	// face.
    	Direction direction = state.m_61143_(FACING);
        BlockPos blockpos = pos.m_121945_(direction.m_122424_());
        BlockState blockstate = level.m_8055_(blockpos);
        return blockstate.m_60783_(level, blockpos, direction);
    }
    	
    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState,
    		LevelAccessor level, BlockPos position, BlockPos neighborPosition) {
        // While WATERLOGGED is set, every neighbour change schedules the water to keep flowing.
        if (state.m_61143_(WATERLOGGED)) {
    		level.m_186469_(position, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
    	// Only a change on the supporting side, opposite FACING, can remove the cluster, and only
    	// when m_60710_ then fails; changes on other sides go to the parent.
    	return facing == state.m_61143_(FACING).m_122424_() && !state.m_60710_(level, position) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, level, position, neighborPosition);
    }

    /**
     * Called by ItemBlocks just before a block is actually set in the world, to allow for adjustments to the
     * IBlockstate
     */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
    	LevelAccessor levelaccessor = context.m_43725_();
		BlockPos blockpos = context.m_8083_();
		// WATERLOGGED is true only when the fluid type at the target is exactly Fluids.f_76193_.
		// FACING comes from context.m_43719_, and m_7898_ then looks for support on the side
		// opposite it.
		return this.m_49966_().m_61124_(WATERLOGGED, Boolean.valueOf(levelaccessor.m_6425_(blockpos).m_76152_() == Fluids.f_76193_)).m_61124_(FACING, context.m_43719_());
    }

    /**
     * Returns the blockstate with the given rotation from the passed blockstate. If inapplicable, returns the passed
     * blockstate.
     */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
    	// Only FACING is remapped; WATERLOGGED and LIT carry over unchanged.
    	return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
    	// The mirror is turned into the rotation it gives for the current FACING, and that
    	// rotation is applied to the whole state.
    	return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
    	// A waterlogged cluster reports Fluids.f_76193_ with m_76068_(false); otherwise the
    	// parent's fluid state applies.
    	return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    	// Lists exactly the three properties the class reads and writes; dropping one makes the
    	// default-state setup in the constructor fail.
    	builder.m_61104_(WATERLOGGED, FACING, LIT);
    }    
}
