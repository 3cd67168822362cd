// Stand-in for Minecraft: a few vanilla entity types and the tags they are in
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;

public class EntityType<T> {
    private static final Map<String, EntityType<?>> TYPES = new HashMap<>();
    private final boolean hostile;
    private final Holder.Reference<EntityType<?>> holder = new Holder.Reference<>(new HashSet<>());

    static {
        // Only these five ids resolve; m_20632_ gives an empty Optional for any other vanilla id,
        // which Minecraft would know.
        add("zombie", true);
        add("skeleton", true, "skeletons");
        add("stray", true, "skeletons");
        add("cow", false);
        add("player", false);
    }

    private EntityType(boolean hostile) { this.hostile = hostile; }

    private static void add(String id, boolean hostile, String... tags) {
        EntityType<?> type = new EntityType<>(hostile);
        for (String tag : tags) type.holder.tags().add(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(tag)));
        TYPES.put("minecraft:" + id, type);
    }

    public static Optional<EntityType<?>> m_20632_(String id) { return Optional.ofNullable(TYPES.get(id)); }
    public Holder.Reference<EntityType<?>> m_204041_() { return holder; }
    public Entity create(Level level) { return hostile ? new Monster(this, level) : new Entity(this, level); }

    public static class Monster extends Entity implements net.minecraft.world.entity.monster.Enemy {
        public Monster(EntityType<?> type, Level level) { super(type, level); }
    }
}
