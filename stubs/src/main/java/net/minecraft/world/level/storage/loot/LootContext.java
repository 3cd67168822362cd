// Stand-in for Minecraft
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.*;
import net.minecraft.world.level.storage.loot.parameters.*;

/**
 * Reads parameters from one map, unchecked.
 */
public record LootContext(LootParams params) {
    public <T> T m_78953_(LootContextParams.Param<T> param) { return (T) params.values().get(param); }
    public RandomSource m_230907_() { return params.level().random; }
}
