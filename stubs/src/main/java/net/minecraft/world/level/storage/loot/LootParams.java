// Stand-in for the game's LootParams
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams.Param;

public record LootParams(ServerLevel level, Map<Param<?>, Object> values, float luck) {
    public static class Builder {
        private final ServerLevel level;
        private final Map<Param<?>, Object> values = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder m_287286_(Param<T> param, T value) {
            values.put(param, value);
            return this;
        }

        public <T> Builder m_287289_(Param<T> param, T value) { return value == null ? this : m_287286_(param, value); }

        public Builder m_287239_(float luck) {
            this.luck = luck;
            return this;
        }

        public LootParams m_287235_(LootContextParamSets.ParamSet set) {
            Set<Param<?>> wrong = new HashSet<>(values.keySet()), missing = new HashSet<>(set.required());
            wrong.removeAll(set.allowed());
            missing.removeAll(values.keySet());
            if (!wrong.isEmpty()) throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + wrong);
            if (!missing.isEmpty()) throw new IllegalArgumentException("Missing required parameters: " + missing);
            return new LootParams(level, values, luck);
        }
    }
}
