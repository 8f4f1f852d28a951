/*
 * Overrides the rotation that the third-person camera mod gets from its rotation target, once the
 * original getRotation has returned. The checks run in order and the first that applies wins. With
 * no player patch nothing changes, and a turning lock returns the model's yaw. The auto-front
 * option, with no target, state level 1 and none of the four Input flags set, returns the camera
 * agent's rotation. A target for which m_6084_ is true is faced unless the auto-lock rules skip
 * it. Every result is a Vector2d with pitch in x and yaw in y.
 */
package com.garlania.eflw.mixin;

import com.github.leawind.thirdperson.ThirdPerson;
import com.github.leawind.thirdperson.core.rotation.RotateTargetEnum;
import com.garlania.eflw.Config;
import com.garlania.eflw.EFLW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector2d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

@Mixin(value = RotateTargetEnum.class, remap = false)
public class RotateTargetEnumMixin {

    @Inject(method = "getRotation", at = @At("RETURN"), cancellable = true)
    private void eflw$getRotation(float partialTick, CallbackInfoReturnable<Vector2d> cir) {
        LocalPlayerPatch localPlayerPatch = ClientEngine.getInstance().getPlayerPatch();
        if(localPlayerPatch == null) {
            return;
        }
        if(localPlayerPatch.getEntityState().turningLocked()) {
            cir.setReturnValue(new Vector2d(localPlayerPatch.getOriginal().m_146909_(), localPlayerPatch.getModelYRot()));
            return;
        }
        if(Config.AUTO_ROTATE_FRONT.get() && localPlayerPatch.getTarget() == null && Minecraft.m_91087_().f_91074_ != null
                && localPlayerPatch.getEntityState().getLevel() == 1) {
            Input input = Minecraft.m_91087_().f_91074_.f_108618_;
            // All four Input flags must be clear and m_91288_ must be non-null; otherwise the code
            // falls through to the target checks.
            if (!input.f_108569_ && !input.f_108571_ && !input.f_108570_ && !input.f_108568_ && Minecraft.m_91087_().m_91288_() != null) {
                cir.setReturnValue(ThirdPerson.CAMERA_AGENT.getRotation());
                return;
            }
        }
        if (localPlayerPatch.getTarget() != null && localPlayerPatch.getTarget().m_6084_()) {
            // With no manual lock-on and auto-lock disabled, the target is not faced.
            if (!localPlayerPatch.isTargetLockedOn() && !Config.AUTO_LOCK.get()) {
                return;
            }
            //自动锁敌的处理
            Vec3 playerPos = localPlayerPatch.getOriginal().m_20182_();
            Vec3 targetPos = localPlayerPatch.getTarget().m_20182_();
            // The distance is truncated before the check. With a limit of 5, 5.9 blocks passes and
            // 6.0 leaves the rotation unchanged. A manual lock-on is faced whatever its distance.
            if (Config.AUTO_LOCK.get() && !localPlayerPatch.isTargetLockedOn() && (((int) playerPos.m_82554_(targetPos)) > Config.AUTO_LOCK_DIST.get() || EFLW.lockIgnored(localPlayerPatch.getTarget()))) {
                return;
            }
            // Takes the direction from player to target and turns it into yaw and pitch with Epic
            // Fight's MathUtils.
            Vec3 toTarget = targetPos.m_82546_(playerPos);
            float yaw = (float) MathUtils.getYRotOfVector(toTarget);
            float pitch = (float) MathUtils.getXRotOfVector(toTarget);
            cir.setReturnValue(new Vector2d(pitch, yaw));
        }
    }

}
