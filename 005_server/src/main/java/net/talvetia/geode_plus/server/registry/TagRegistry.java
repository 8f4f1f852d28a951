package net.talvetia.geode_plus.server.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.talvetia.geode_plus.GeodePlus;

public class TagRegistry {
    public static class Blocks {
        // Points of a geode that land on these, or on air, count as invalid.
        public static final TagKey<Block> GEODE_INVALID_BLOCKS = BlockTags.create(new ResourceLocation(GeodePlus.MODID, "geode_invalid_blocks"));
    }
}
