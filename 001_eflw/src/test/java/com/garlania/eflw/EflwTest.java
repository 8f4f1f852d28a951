/*
 * Checks how the mod changes the rotation the third-person camera target resolves and the dodge
 * packet sent for a LocalPlayerPatch. The constructor assigns the player to fields of
 * Minecraft.m_91087_() and the patch to ClientEngine. It fixes camera pitch 10 and yaw 30, player
 * pitch 5 and model yaw 120, so each expected angle traces back to one of them. Tests then vary
 * the patch state, its target, two input flags and static Config switches, which defaults()
 * restores after each test.
 */
package com.garlania.eflw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.leawind.thirdperson.ThirdPerson;
import com.github.leawind.thirdperson.core.rotation.RotateTargetEnum;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ModConfig;

import org.joml.Vector2d;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.network.client.CPExecuteSkill;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.skill.dodge.DodgeSkill;

class EflwTest {
    private final ClientLevel level = new ClientLevel();
    private final LocalPlayer player = new LocalPlayer(level);
    private final LocalPlayerPatch patch = new LocalPlayerPatch(player);

    EflwTest() {
        ModLoader.loadMods();
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91075_ = new Object();
        Minecraft.m_91087_().cameraEntity = player;
        ClientEngine.getInstance().setPlayerPatch(patch);
        ThirdPerson.CAMERA_AGENT.setRotation(10, 30);
        player.setXRot(5);
        patch.modelYRot = 120;
    }

    @AfterEach
    void defaults() {
        Config.AUTO_LOCK.set(true);
        Config.OPTIMIZE_INPUT_WHEN_EF_LOCK.set(true);
    }

    /**
     * Replaces the patch's current target but leaves targetLockedOn as it was, so a lock set
     * earlier in the same test still applies.
     */
    private LivingEntity target(EntityType<? extends LivingEntity> type, double x, double y, double z) {
        LivingEntity target = type.create(level);
        target.setPos(x, y, z);
        patch.target = target;
        return target;
    }

    private static Vector2d rotation() {
        return RotateTargetEnum.CAMERA_ROTATION.getRotation(1.0F);
    }

    private static void assertRotation(double pitch, double yaw) {
        assertEquals(pitch, rotation().x, 1e-4);
        assertEquals(yaw, rotation().y, 1e-4);
    }

    /**
     * The source buffer holds the int 7, so a packet whose buffer still reads 7 is the one built
     * before any rewrite.
     */
    private Object dodge() {
        return new DodgeSkill(new Skill.Builder<>()).getExecutionPacket(patch, new FriendlyByteBuf().writeInt(7));
    }

    @Test
    void loadsWithItsClientConfigAtDefaults() {
        assertTrue(ModLoader.CONFIGS.stream().anyMatch(c -> c.getSpec() == Config.CLIENT_SPEC && c.getType() == ModConfig.Type.CLIENT));
        assertEquals(List.of(true, true, true, 5, List.of("minecraft:villager")), List.of(Config.OPTIMIZE_INPUT_WHEN_EF_LOCK.get(),
                Config.AUTO_LOCK.get(), Config.AUTO_ROTATE_FRONT.get(), Config.AUTO_LOCK_DIST.get(), Config.ENTITIES_NOT_AUTO_LOCK.get()));
    }

    @Test
    void dodgePacketCarriesTheModelYaw() {
        player.f_108618_.f_108569_ = true;
        CPExecuteSkill packet = (CPExecuteSkill) dodge();
        assertEquals(SkillSlots.DODGE.universalOrdinal(), packet.getSkillSlot());
        // The rewritten buffer holds 1 and then the model yaw 120, in place of the original 7.
        assertEquals(1, packet.getBuffer().readInt());
        assertEquals(120.0F, packet.getBuffer().readFloat());
    }

    @Test
    void dodgeKeepsTheOriginalPacketWithoutTheFlagOrTheSetting() {
        assertEquals(7, ((CPExecuteSkill) dodge()).getBuffer().readInt());
        player.f_108618_.f_108569_ = true;
        Config.OPTIMIZE_INPUT_WHEN_EF_LOCK.set(false);
        assertEquals(7, ((CPExecuteSkill) dodge()).getBuffer().readInt());
    }

    @Test
    void turningLockedFollowsTheModel() {
        // With the first EntityState argument true, the result takes the player's pitch 5 and the
        // model's yaw 120.
        patch.entityState = new EntityState(true, 1);
        assertRotation(5, 120);
    }

    @Test
    void withNoTargetNorKeysItTurnsBackToTheCamera() {
        patch.entityState = new EntityState(false, 1);
        assertRotation(10, 30);
        // Setting this second input flag swaps only the pitch, from the camera's 10 to the
        // player's 5.
        player.f_108618_.f_108571_ = true;
        assertRotation(5, 30);
    }

    @Test
    void facesALivingTargetWithinTheLockDistance() {
        // A zombie along negative x gives yaw 90, and one straight above at 5.9 gives pitch -90.
        // At 6.0 on z it is no longer faced and the result falls back to (5, 30), so with the
        // default AUTO_LOCK_DIST of 5 the cutoff lies between 5.9 and 6.0.
        target(EntityType.ZOMBIE, -4, 0, 0);
        assertRotation(0, 90);
        target(EntityType.ZOMBIE, 0, 5.9, 0);
        assertEquals(-90, rotation().x, 1e-4);
        target(EntityType.ZOMBIE, 0, 0, 6.0);
        assertRotation(5, 30);
    }

    @Test
    void ignoredTargetsAreNotFaced() {
        // A type listed in ENTITIES_NOT_AUTO_LOCK and an invulnerable zombie both give the
        // no-target result (5, 30), even only 2 away.
        target(EntityType.VILLAGER, 0, 0, 2);
        assertRotation(5, 30);
        target(EntityType.ZOMBIE, 0, 0, 2).setInvulnerable(true);
        assertRotation(5, 30);
    }

    @Test
    void withoutAutoLockOnlyALockedOnTargetIsFacedAndALockedOnOneAlwaysIs() {
        Config.AUTO_LOCK.set(false);
        target(EntityType.VILLAGER, 0, 0, 20);
        assertRotation(5, 30);
        // Once locked on, the villager 20 away is faced at (0, 0) even though it is listed and
        // beyond the lock distance, and AUTO_LOCK no longer changes the result.
        patch.targetLockedOn = true;
        assertRotation(0, 0);
        Config.AUTO_LOCK.set(true);
        assertRotation(0, 0);
    }

    @Test
    void lockIgnoredCoversNullInvulnerableAndListedTypes() {
        assertTrue(EFLW.lockIgnored(null));
        assertTrue(EFLW.lockIgnored(EntityType.VILLAGER.create(level)));
        LivingEntity zombie = EntityType.ZOMBIE.create(level);
        assertFalse(EFLW.lockIgnored(zombie));
        zombie.setInvulnerable(true);
        assertTrue(EFLW.lockIgnored(zombie));
    }
}
