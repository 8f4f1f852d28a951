// Stand-in of Minecraft 1.20.1's Player: a hotbar whose selected slot is the main hand; each tick, after
// its effects, every stack in it gets its inventory tick.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final List<ItemStack> inventory = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
    public int selected;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    @Override
    public void tick() {
        super.tick();
        for (int slot = 0; slot < inventory.size(); slot++) {
            ItemStack stack = inventory.get(slot);
            stack.m_41720_().m_6883_(stack, m_9236_(), this, slot, slot == selected);
        }
    }

    @Override
    public ItemStack m_21205_() {
        return inventory.get(selected);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.set(selected, stack);
        } else {
            super.setItemInHand(hand, stack);
        }
    }
}
