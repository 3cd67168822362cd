// Stand-in for Minecraft
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.*;
import net.minecraft.world.level.storage.loot.*;

/**
 * Only the predicate test remains.
 */
public interface LootItemCondition extends Predicate<LootContext> {
}
