// Stand-in of Minecraft 1.20.1's ServerLevel: holds the entities and players added to it, ticks them,
// random-ticks the blocks that tick randomly, breaks blocks with their drops, and sums the XP dropped.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ServerLevel extends Level implements WorldGenLevel {
    private final long seed;
    private final List<Entity> entities = new ArrayList<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    public int experience;

    public ServerLevel(long seed) {
        super(false);
        this.seed = seed;
    }

    public long m_7328_() {
        return seed;
    }

    public List<ServerPlayer> m_6907_() {
        return players;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        if (entity instanceof ServerPlayer player) {
            players.add(player);
        }
    }

    /**
     * Minecraft returns the number of players sent to, not count.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(particle, x, y, z, count));
        return count;
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_6084_()) {
                entity.tick();
            }
        }
        // Each randomly ticking block ticks every tick, unlike Minecraft's few random picks per
        // chunk section.
        for (BlockPos pos : List.copyOf(blocks.keySet())) {
            BlockState state = m_8055_(pos);
            if (state.getBlock().m_6724_(state)) {
                state.getBlock().m_213898_(state, this, pos, f_46441_);
            }
        }
    }

    // As a player breaking the block: its drops from getDrops with the tool as TOOL, then spawnAfterBreak with the tool.
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        if (dropBlock) {
            // Minecraft's destroyBlock uses an empty tool here, not the breaker's main-hand item.
            ItemStack tool = breaker instanceof LivingEntity living ? living.m_21205_() : ItemStack.EMPTY;
            drops.addAll(state.getBlock().m_49635_(state, new LootParams.Builder(this).m_287286_(LootContextParams.f_81463_, tool)));
            state.getBlock().m_213646_(state, this, pos, tool, true);
        }
        return true;
    }
}
