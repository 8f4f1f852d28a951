// Stand-in of Epic Fight's LocalPlayerPatch: the local player's model yaw, target and animation state.
package yesman.epicfight.client.world.capabilites.entitypatch.player;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.types.EntityState;

public class LocalPlayerPatch {
    private final LocalPlayer original;
    public float modelYRot;
    public LivingEntity target;
    public boolean targetLockedOn;
    /**
     * The state starts unlocked at level 0 and changes only by assignment, while Epic Fight
     * derives it from the playing animation.
     */
    public EntityState entityState = new EntityState(false, 0);

    public LocalPlayerPatch(LocalPlayer original) {
        this.original = original;
    }

    public LocalPlayer getOriginal() {
        return original;
    }

    public float getModelYRot() {
        return modelYRot;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public boolean isTargetLockedOn() {
        return targetLockedOn;
    }

    public EntityState getEntityState() {
        return entityState;
    }
}
