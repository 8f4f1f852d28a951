// Stand-in of Third Person's ThirdPerson: its camera agent.
package com.github.leawind.thirdperson;

import com.github.leawind.thirdperson.core.CameraAgent;

public class ThirdPerson {
    public static final CameraAgent CAMERA_AGENT = new CameraAgent();
}
