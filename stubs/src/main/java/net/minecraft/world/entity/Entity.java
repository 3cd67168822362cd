// Stand-in for Minecraft; every entity stands at 0 64 0
package net.minecraft.world.entity;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/**
 * Holds only type and level; position is never stored.
 */
public class Entity {
    private final EntityType<?> type;
    private final Level level;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return new Vec3(m_20185_(), m_20186_(), m_20189_()); }
    public double m_20185_() { return 0; }
    public double m_20186_() { return 64; }
    public double m_20189_() { return 0; }
}
