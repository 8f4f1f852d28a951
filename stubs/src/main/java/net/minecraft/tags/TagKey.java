// Stand-in of Minecraft 1.20.1's TagKey: the tag's id and the data folder its file lies in.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(String folder, ResourceLocation location) {
}
