// Stand-in of Third Person's RotateTargetEnum: where the player is turned to, as (pitch, yaw); the stand-in
// keeps the player's own pitch and faces the way the camera does.
package com.github.leawind.thirdperson.core.rotation;

import com.github.leawind.thirdperson.ThirdPerson;

import net.minecraft.client.Minecraft;

import org.joml.Vector2d;

public enum RotateTargetEnum {
    CAMERA_ROTATION;

    public Vector2d getRotation(float partialTick) {
        return new Vector2d(Minecraft.m_91087_().f_91074_.m_146909_(), ThirdPerson.CAMERA_AGENT.getRotation().y);
    }
}
