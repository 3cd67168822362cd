// Stand-in for Minecraft
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    private static final Map<String, EntityType<?>> TYPES = new HashMap<>();
    private final BiFunction<EntityType<?>, Level, T> factory;
    private final Holder.Reference<EntityType<?>> holder = new Holder.Reference<>(new HashSet<>());

    static {
        add("zombie", Monster::new);
        add("skeleton", Monster::new, "skeletons");
        add("stray", Monster::new, "skeletons");
        add("cow", Entity::new);
        add("player", Player::new);
    }

    private EntityType(BiFunction<EntityType<?>, Level, T> factory) { this.factory = factory; }

    private static void add(String id, BiFunction<EntityType<?>, Level, ? extends Entity> factory, String... tags) {
        EntityType<?> type = new EntityType<>(factory);
        for (String tag : tags) type.holder.tags().add(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(tag)));
        TYPES.put("minecraft:" + id, type);
    }

    public static Optional<EntityType<?>> m_20632_(String id) { return Optional.ofNullable(TYPES.get(id)); }
    public Holder.Reference<EntityType<?>> m_204041_() { return holder; }
    public T create(Level level) { return factory.apply(this, level); }

    public static class Monster extends Entity implements net.minecraft.world.entity.monster.Enemy {
        public Monster(EntityType<?> type, Level level) { super(type, level); }
    }
}
