// Stand-in of Epic Fight's EntityState: whether turning is locked, and the state's level.
package yesman.epicfight.api.animation.types;

public class EntityState {
    private final boolean turningLocked;
    private final int level;

    public EntityState(boolean turningLocked, int level) {
        this.turningLocked = turningLocked;
        this.level = level;
    }

    public boolean turningLocked() {
        return turningLocked;
    }

    public int getLevel() {
        return level;
    }
}
