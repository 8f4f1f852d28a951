// Stand-in of Minecraft 1.20.1's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final boolean fireResistant;

    public Item(Properties properties) {
        this.fireResistant = properties.fireResistant;
    }

    public Item m_5456_() {
        return this;
    }

    public boolean isFireResistant() {
        return fireResistant;
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public static class Properties {
        boolean fireResistant;

        /**
         * The size is ignored, so stacks here have no limit.
         */
        public Properties m_41487_(int maxStackSize) {
            return this;
        }

        /**
         * Rarity is ignored.
         */
        public Properties m_41497_(Rarity rarity) {
            return this;
        }

        public Properties m_41486_() {
            this.fireResistant = true;
            return this;
        }
    }
}
