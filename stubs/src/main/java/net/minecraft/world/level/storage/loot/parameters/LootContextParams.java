// Stand-in for Minecraft
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

/**
 * Params are records, so equal names match.
 */
public class LootContextParams {
    public static final Param<Entity> f_81455_ = new Param<>("this_entity"), f_81458_ = new Param<>("killer_entity");
    public static final Param<Vec3> f_81460_ = new Param<>("origin");
    public static final Param<String> f_81457_ = new Param<>("damage_source");

    public record Param<T>(String name) {
    }
}
