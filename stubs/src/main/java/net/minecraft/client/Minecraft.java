// Stand-in of Minecraft 1.20.1's client: its player, camera entity and the nullable field f_91075_.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Object f_91075_;
    public Entity cameraEntity;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Entity m_91288_() {
        return cameraEntity;
    }
}
