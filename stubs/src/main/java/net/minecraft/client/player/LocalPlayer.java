// Stand-in of Minecraft 1.20.1's LocalPlayer: the client's player and its movement input.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final Input f_108618_ = new Input();

    public LocalPlayer(Level level) {
        super(level);
    }
}
