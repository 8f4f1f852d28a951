// Stand-in of Epic Fight's ClientEngine: holds the local player's patch, once there is one.
package yesman.epicfight.client;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

public class ClientEngine {
    private static final ClientEngine INSTANCE = new ClientEngine();
    private LocalPlayerPatch playerPatch;

    public static ClientEngine getInstance() {
        return INSTANCE;
    }

    public LocalPlayerPatch getPlayerPatch() {
        return playerPatch;
    }

    public void setPlayerPatch(LocalPlayerPatch playerPatch) {
        this.playerPatch = playerPatch;
    }
}
