// Stand-in of Forge 47's ForgeRegistries. ITEMS answers minecraft:air for an unknown id.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
    /**
     * In this stub BLOCKS gives null for an unknown id, unlike Forge, where the block registry
     * falls back to minecraft:air.
     */
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(null);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("air"));
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(null);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(null);
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(null);
    public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>(null);
    public static final ForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry<>(null);
    // The order RegisterEvent is posted in: blocks before the items that name them.
    public static final List<ForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, ENTITY_TYPES, SOUND_EVENTS, MOB_EFFECTS, PARTICLE_TYPES, FEATURES);

    static {
        // The vanilla entries register themselves as these classes load.
        List.of(Blocks.class, Items.class, EntityType.class).forEach(ForgeRegistries::load);
    }

    private static void load(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
