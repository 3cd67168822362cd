// Stand-in for the game's LootTable: pools of weighted minecraft:item entries
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    private final JsonObject json;

    // A null json is the empty table
    public LootTable(JsonObject json) { this.json = json; }

    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        if (json == null || !json.has("pools")) return loot;
        var random = new LootContext(params).m_230907_();
        for (JsonElement pool : json.getAsJsonArray("pools")) {
            var entries = pool.getAsJsonObject().getAsJsonArray("entries").asList();
            int total = entries.stream().mapToInt(LootTable::weight).sum();
            for (int roll = pool.getAsJsonObject().get("rolls").getAsInt(); roll > 0 && total > 0; roll--) {
                int pick = random.nextInt(total);
                for (JsonElement entry : entries) {
                    if ((pick -= weight(entry)) >= 0) continue;
                    var id = new ResourceLocation(entry.getAsJsonObject().get("name").getAsString());
                    loot.add(new ItemStack(ForgeRegistries.ITEMS.computeIfAbsent(id, k -> new Item(new Item.Properties()))));
                    break;
                }
            }
        }
        return loot;
    }

    private static int weight(JsonElement entry) {
        JsonElement weight = entry.getAsJsonObject().get("weight");
        return weight == null ? 1 : weight.getAsInt();
    }
}
