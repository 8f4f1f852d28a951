// Stand-in of Minecraft 1.20.1's server: loads the mods, holds one ServerLevel and runs its ticks,
// posting TickEvent.ServerTickEvent before and after each.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
    private final ServerLevel level;

    public MinecraftServer(long seed) {
        ModLoader.loadMods();
        level = new ServerLevel(seed);
    }

    public ServerLevel overworld() {
        return level;
    }

    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
