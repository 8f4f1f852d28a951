// Stand-in of Minecraft 1.20.1's LootContextParam: a key of a loot parameter.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
