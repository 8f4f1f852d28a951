// Stand-in of Minecraft 1.20.1's VillagerProfession.
package net.minecraft.world.entity.npc;

/**
 * Only the name is kept, with no job sites or work sound as in Minecraft.
 */
public record VillagerProfession(String name) {
    public static final VillagerProfession f_35586_ = new VillagerProfession("armorer");
    public static final VillagerProfession f_35589_ = new VillagerProfession("cleric");
    public static final VillagerProfession f_35594_ = new VillagerProfession("librarian");
    public static final VillagerProfession f_35598_ = new VillagerProfession("toolsmith");
    public static final VillagerProfession FARMER = new VillagerProfession("farmer");
}
