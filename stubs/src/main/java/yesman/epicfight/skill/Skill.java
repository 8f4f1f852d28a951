// Stand-in of Epic Fight's Skill.
package yesman.epicfight.skill;

public abstract class Skill {
    public Skill(Builder<? extends Skill> builder) {
    }

    public static class Builder<B extends Skill> {
    }
}
