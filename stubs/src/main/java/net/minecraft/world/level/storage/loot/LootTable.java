// Stand-in for Minecraft: pools of weighted minecraft:item entries; a null json is the empty table
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public record LootTable(JsonObject json) {
    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (JsonElement pool : json == null ? new JsonArray() : json.getAsJsonArray("pools")) {
            var entries = pool.getAsJsonObject().getAsJsonArray("entries").asList();
            for (int roll = pool.getAsJsonObject().get("rolls").getAsInt(); roll > 0; roll--) {
                int pick = new LootContext(params).m_230907_().nextInt(entries.stream().mapToInt(LootTable::weight).sum());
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
