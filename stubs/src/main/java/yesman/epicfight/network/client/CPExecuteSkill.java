// Stand-in of Epic Fight's CPExecuteSkill: a skill slot and the buffer sent with it.
package yesman.epicfight.network.client;

import net.minecraft.network.FriendlyByteBuf;

public class CPExecuteSkill {
    private final int skillSlot;
    private final FriendlyByteBuf buffer;

    public CPExecuteSkill(int skillSlot) {
        this(skillSlot, new FriendlyByteBuf());
    }

    public CPExecuteSkill(int skillSlot, FriendlyByteBuf buffer) {
        this.skillSlot = skillSlot;
        this.buffer = buffer;
    }

    public int getSkillSlot() {
        return skillSlot;
    }

    public FriendlyByteBuf getBuffer() {
        return buffer;
    }
}
