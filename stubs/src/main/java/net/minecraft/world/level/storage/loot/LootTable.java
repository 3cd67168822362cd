// Stand-in for Minecraft: pools of weighted minecraft:item entries, as Gson reads them
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public record LootTable(List<Pool> pools) {
    public LootTable { pools = pools == null ? List.of() : pools; }

    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (Pool pool : pools) {
            var weighted = pool.entries.stream().flatMap(e -> Collections.nCopies(e.weight, e).stream()).toList();
            for (int roll = 0; roll < pool.rolls; roll++) {
                var id = new ResourceLocation(weighted.get(new LootContext(params).m_230907_().nextInt(weighted.size())).name);
                // An unregistered id gets a new Item registered here, whereas Minecraft fails to
                // load a table that names one.
                loot.add(new ItemStack(ForgeRegistries.ITEMS.computeIfAbsent(id, k -> new Item(new Item.Properties()))));
            }
        }
        return loot;
    }

    record Pool(int rolls, List<Entry> entries) {
    }

    record Entry(String name, Integer weight) {
        Entry { weight = weight == null ? 1 : weight; }
    }
}
