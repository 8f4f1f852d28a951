// Stand-in of Minecraft 1.20.1's GoalSelector.
package net.minecraft.world.entity.ai.goal;

public class GoalSelector {
}
