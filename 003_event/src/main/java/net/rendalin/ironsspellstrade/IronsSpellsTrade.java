package net.rendalin.ironsspellstrade;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point; ModEvents registers itself on the Forge bus by its annotation.
 */
@Mod(IronsSpellsTrade.MODID)
public class IronsSpellsTrade {
    public static final String MODID = "ironsspellstrade";
}
