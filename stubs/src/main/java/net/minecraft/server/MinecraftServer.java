// Stand-in for the game's MinecraftServer and LootDataManager: data from a datapack, then the classpath
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
    private final Path datapack;

    public MinecraftServer(Path datapack) { this.datapack = datapack; }
    public MinecraftServer m_278653_() { return this; }
    public LootTable m_278676_(ResourceLocation id) { return new LootTable(readData("data/" + id.namespace() + "/loot_tables/" + id.path() + ".json")); }

    // The JSON object at that path, such as data/ns/loot_tables/x.json, or null where there is none
    public JsonObject readData(String path) {
        Path file = datapack == null ? null : datapack.resolve(path);
        try (InputStream in = file != null && Files.exists(file) ? Files.newInputStream(file) : getClass().getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
