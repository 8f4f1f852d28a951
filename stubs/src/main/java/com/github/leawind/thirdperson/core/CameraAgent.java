// Stand-in of Third Person's CameraAgent: the camera's rotation as (pitch, yaw).
package com.github.leawind.thirdperson.core;

import org.joml.Vector2d;

public class CameraAgent {
    private final Vector2d rotation = new Vector2d();

    public Vector2d getRotation() {
        return new Vector2d(rotation);
    }

    public void setRotation(double pitch, double yaw) {
        rotation.set(pitch, yaw);
    }
}
