// Stand-in for Minecraft
package net.minecraft.world.level.storage.loot.parameters;

import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

import java.util.*;

/**
 * Sets are plain records here.
 */
public class LootContextParamSets {
    public static final ParamSet f_81411_ = new ParamSet(Set.of(f_81460_), Set.of(f_81460_, f_81455_));

    public record ParamSet(Set<Param<?>> required, Set<Param<?>> allowed) {
    }
}
