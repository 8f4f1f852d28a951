/*
 * Handles LivingDeathEvent through the Forge event bus, the same way as the Avaritia procedure. A
 * Player killer whose m_21205_ stack is a GildedSwordItem triggers a random check. If the check
 * passes, the dead entity's m_19983_ gets a new Items.f_42417_ stack.
 */
package net.syteto.betterarmorymod.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.syteto.betterarmorymod.item.GildedSwordItem;

@Mod.EventBusSubscriber
public class GildedGoldSystemProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event.getEntity().m_9236_(), event.getEntity(), event.getSource());
		}
	}

	public static void execute(Level world, LivingEntity entity, DamageSource source) {
		// A death with no source, or a direct call with null arguments, ends here without touching
		// the level.
		if (entity == null || source == null)
			return;
		if (source.m_7639_() instanceof Player player) {
			if (player.m_21205_().m_41720_() instanceof GildedSwordItem) {
				// The item is produced only when the level's random m_188500_ value is under 0.25.
				if (world.f_46441_.m_188500_() < 0.25) {
					entity.m_19983_(new ItemStack(Items.f_42417_));
				}
			}
		}
	}
}
