// Stand-in for Forge; it knows no condition type, so every modifier applies
package net.minecraftforge.common.loot;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public abstract class LootModifier implements IGlobalLootModifier {
    private static final Codec<LootItemCondition[]> CONDITIONS = json -> json.getAsJsonArray().asList().stream()
            .map(c -> { throw new IllegalArgumentException("Unknown condition " + c); }).toArray(LootItemCondition[]::new);
    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }

    protected static <T extends LootModifier> RecordCodecBuilder.Instance<T> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return instance.and(CONDITIONS.fieldOf("conditions").forGetter(m -> m.conditions));
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // No conditions are tested here, whereas Forge's apply returns the loot unchanged unless
        // all conditions pass.
        return doApply(generatedLoot, context);
    }
}
