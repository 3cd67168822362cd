// Stand-in for Minecraft
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

public record LootParams(ServerLevel level, Map<Param<?>, Object> values) {
    public static class Builder {
        private final LootParams params;

        public Builder(ServerLevel level) { params = new LootParams(level, new HashMap<>()); }
        public <T> Builder m_287289_(Param<T> param, T value) { return value == null ? this : m_287286_(param, value); }
        /**
         * The luck value is not kept here, unlike in Minecraft's builder.
         */
        public Builder m_287239_(float luck) { return this; }
        public <T> Builder m_287286_(Param<T> param, T value) { params.values.put(param, value); return this; }

        public LootParams m_287235_(LootContextParamSets.ParamSet set) {
            for (var param : params.values.keySet()) if (!set.allowed().contains(param)) throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + param);
            for (var param : set.required()) if (!params.values.containsKey(param)) throw new IllegalArgumentException("Missing required parameters: " + param);
            return params;
        }
    }
}
