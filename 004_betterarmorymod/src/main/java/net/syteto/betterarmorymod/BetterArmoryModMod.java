/*
 * Starts the mod: the constructor registers this instance on the Forge bus for its tick handler
 * and hooks all five deferred registers onto the mod event bus. It also keeps a static
 * delayed-work queue. queueServerWork adds an action with a tick count. At each server tick end
 * every entry is counted down by one in place, and those reaching exactly zero run and are then
 * removed.
 */
package net.syteto.betterarmorymod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.syteto.betterarmorymod.init.BetterArmoryModModEntities;
import net.syteto.betterarmorymod.init.BetterArmoryModModItems;
import net.syteto.betterarmorymod.init.BetterArmoryModModMobEffects;
import net.syteto.betterarmorymod.init.BetterArmoryModModParticleTypes;
import net.syteto.betterarmorymod.init.BetterArmoryModModSounds;

@Mod("better_armory_mod")
public class BetterArmoryModMod {
	public static final String MODID = "better_armory_mod";

	public BetterArmoryModMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BetterArmoryModModSounds.REGISTRY.register(bus);
		BetterArmoryModModItems.REGISTRY.register(bus);
		BetterArmoryModModEntities.REGISTRY.register(bus);
		BetterArmoryModModMobEffects.REGISTRY.register(bus);
		BetterArmoryModModParticleTypes.REGISTRY.register(bus);
	}

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs the action at the end of the server tick that many ticks from now.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// For example, a count of 2 runs at the end of the second server tick after this call.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Work queued by the actions run below waits for a later tick.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Actions run before removal; work they queue with a count of 1 runs at the end of the
			// next tick.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
