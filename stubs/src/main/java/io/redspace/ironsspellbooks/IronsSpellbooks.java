// Stand-in of the Iron's Spellbooks mod: registers a plain item under each of its ids that the mods
// here look up, and nothing more.
package io.redspace.ironsspellbooks;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(IronsSpellbooks.MODID)
public class IronsSpellbooks {
    public static final String MODID = "irons_spellbooks";
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public IronsSpellbooks() {
        for (String id : new String[] {"arcane_essence", "common_ink", "cinder_essence", "hogskin", "arcane_ingot", "greater_healing_potion",
                "ancient_knowledge", "villager_spell_book", "silver_ring", "pumpkin_helmet", "wandering_magician_chestplate",
                "wandering_magician_leggings", "wandering_magician_boots"}) {
            ITEMS.register(id, () -> new Item(new Item.Properties()));
        }
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
