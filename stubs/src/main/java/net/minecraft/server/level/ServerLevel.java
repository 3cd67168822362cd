// Stand-in for Minecraft: the level is also its server and loot data
package net.minecraft.server.level;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;

public class ServerLevel extends Level {
    public final RandomSource random;
    private final Path datapack;

    public ServerLevel(Path datapack, long seed) { super(false); random = new RandomSource(seed); this.datapack = datapack; }

    public ServerLevel m_7654_() { return this; }
    public ServerLevel m_278653_() { return this; }
    public LootTable m_278676_(ResourceLocation id) { return new Gson().fromJson(Objects.requireNonNullElse(readData("data/" + id.namespace() + "/loot_tables/" + id.path() + ".json"), new JsonObject()), LootTable.class); }
    /**
     * Only prints the name here, whereas Minecraft's level sends the sound to nearby players.
     */
    public void m_6263_(Player except, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) { System.out.println("sound " + sound); }

    // The datapack's file, else the mods', else null
    public JsonObject readData(String path) {
        try (var in = datapack != null && Files.exists(datapack.resolve(path)) ? Files.newInputStream(datapack.resolve(path)) : getClass().getResourceAsStream("/" + path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
