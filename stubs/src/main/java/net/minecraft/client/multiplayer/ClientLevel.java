// Stand-in of Minecraft 1.20.1's ClientLevel: a level on the client side.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    public List<? extends Player> m_6907_() {
        return List.of();
    }
}
