// Stand-in of Minecraft 1.20.1's Level: a map of block states (air where none is set) that keeps the
// particles, sounds, drops and scheduled fluid ticks it is given, so that they can be looked at.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class Level implements LevelAccessor {
    public record Particle(ParticleOptions options, double x, double y, double z, int count) {
    }

    public record Sound(BlockPos pos, SoundEvent event, SoundSource source, float volume, float pitch) {
    }

    /**
     * Seeded with 0, so each run gives the same numbers, unlike Minecraft's level random.
     */
    public RandomSource f_46441_ = RandomSource.create(0L);
    public final boolean f_46443_;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<BlockPos> scheduledTicks = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    // With flag 2, each neighbour's shape is updated for the change, as Minecraft does.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if ((flags & 2) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbourPos = pos.m_121945_(direction);
                BlockState neighbour = m_8055_(neighbourPos);
                BlockState updated = neighbour.updateShape(direction.m_122424_(), state, this, neighbourPos, pos);
                if (!updated.equals(neighbour)) {
                    m_7731_(neighbourPos, updated, flags);
                }
            }
        }
        // Always true, and flag 1's neighbour block updates are never made; Minecraft returns
        // false when nothing is set.
        return true;
    }

    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        // Only the position is kept; the fluid and delay are ignored.
        scheduledTicks.add(pos);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Recorded whatever the player, where Minecraft's server leaves that player out.
        sounds.add(new Sound(pos, sound, source, volume, pitch));
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // Records each particle, though Minecraft's server-side level draws none.
        particles.add(new Particle(particle, x, y, z, 1));
    }

    public abstract List<? extends Player> m_6907_();

    public DamageSources m_269111_() {
        return damageSources;
    }
}
