// Stand-in of Epic Fight's MathUtils: the yaw and pitch, in degrees and in Minecraft's convention
// (yaw 0 faces +z, 90 faces -x; a positive pitch looks down), of facing along a vector.
package yesman.epicfight.api.utils.math;

import net.minecraft.world.phys.Vec3;

public class MathUtils {
    public static float getYRotOfVector(Vec3 vec) {
        return (float) Math.toDegrees(Math.atan2(vec.z(), vec.x())) - 90.0F;
    }

    public static float getXRotOfVector(Vec3 vec) {
        return (float) -Math.toDegrees(Math.atan2(vec.y(), Math.sqrt(vec.x() * vec.x() + vec.z() * vec.z())));
    }
}
