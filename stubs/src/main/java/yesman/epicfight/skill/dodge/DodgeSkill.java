// Stand-in of Epic Fight's DodgeSkill: its packet carries the dodge slot and the client's arguments.
package yesman.epicfight.skill.dodge;

import net.minecraft.network.FriendlyByteBuf;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.network.client.CPExecuteSkill;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillSlots;

public class DodgeSkill extends Skill {
    public DodgeSkill(Builder<? extends Skill> builder) {
        super(builder);
    }

    public Object getExecutionPacket(LocalPlayerPatch executor, FriendlyByteBuf args) {
        return new CPExecuteSkill(SkillSlots.DODGE.universalOrdinal(), args);
    }
}
