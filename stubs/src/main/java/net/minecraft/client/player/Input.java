// Stand-in of Minecraft 1.20.1's Input: which movement keys are held (up, down, left, right).
package net.minecraft.client.player;

public class Input {
    public boolean f_108568_;
    public boolean f_108569_;
    public boolean f_108570_;
    public boolean f_108571_;
}
