// Stand-in of Epic Fight's SkillSlots.
package yesman.epicfight.skill;

public enum SkillSlots {
    BASIC_ATTACK, AIR_ATTACK, DODGE;

    public int universalOrdinal() {
        return ordinal();
    }
}
