// Stand-in of Minecraft 1.20.1's EntityType: the vanilla types the mods and the host use, registered
// under their minecraft ids, and the Builder the mods build theirs with.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Villager> VILLAGER = register("villager", Builder.m_20704_(Villager::new, MobCategory.MISC));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.m_20704_(Zombie::new, MobCategory.MONSTER));
    public static final EntityType<Arrow> ARROW = register("arrow", Builder.m_20704_(Arrow::new, MobCategory.MISC));
    /**
     * Creating gives a ServerPlayer and casts the level, which throws for a level that is not a
     * ServerLevel; Minecraft builds its player type with no factory.
     */
    public static final EntityType<Player> PLAYER = register("player", Builder.m_20704_((type, level) -> new ServerPlayer((ServerLevel) level), MobCategory.MISC));

    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        /**
         * Width and height are ignored, so entities have no size here.
         */
        public Builder<T> m_20699_(float width, float height) {
            return this;
        }

        /**
         * The id is not used.
         */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory);
        }
    }
}
