/*
 * Replaces the packet the dodge skill sends when it runs on the client, after the original
 * getExecutionPacket has returned. A replacement is made only when input optimization is enabled,
 * f_108569_ is set on the player's Input, and both the player patch and f_91075_ exist. In that
 * case a new CPExecuteSkill for the dodge slot carries the int 1 and the model's yaw. In every
 * other case the original packet is returned untouched.
 */
package com.garlania.eflw.mixin;

import com.garlania.eflw.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.network.client.CPExecuteSkill;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.skill.dodge.DodgeSkill;

@Mixin(value = DodgeSkill.class, remap = false)
public abstract class DodgeSkillMixin extends Skill {

    /**
     * Forwards the builder to Skill so the class compiles as a Skill subclass.
     */
    public DodgeSkillMixin(Builder<? extends Skill> builder) {
        super(builder);
    }


    @OnlyIn(Dist.CLIENT)
    @Inject(method = "getExecutionPacket", at = @At("RETURN"), cancellable = true)
    private void smc$getExecutionPacket(LocalPlayerPatch executor, FriendlyByteBuf args, CallbackInfoReturnable<Object> cir) {
        if (!Config.OPTIMIZE_INPUT_WHEN_EF_LOCK.get()) return;
        Input input = executor.getOriginal().f_108618_;
        if (!input.f_108569_) {
            return;
        }
        LocalPlayerPatch localPlayerPatch = ClientEngine.getInstance().getPlayerPatch();
        if (localPlayerPatch == null || Minecraft.m_91087_().f_91075_ == null) {
            return;
        }
        // Forward dodge follows the model's yaw instead of the camera
        CPExecuteSkill packet = new CPExecuteSkill(SkillSlots.DODGE.universalOrdinal());
        // These are written after the packet's own data in this order: the int first, then the yaw
        // as a float.
        packet.getBuffer().writeInt(1);
        packet.getBuffer().writeFloat(localPlayerPatch.getModelYRot());
        cir.setReturnValue(packet);
    }
}
