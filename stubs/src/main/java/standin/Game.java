// Stand-in for the game and Forge's loader: loads a mod, then plays it by typed commands
package standin;

import it.unimi.dsi.fastutil.objects.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraftforge.common.loot.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class Game {
    public final ServerLevel level;
    public final ServerPlayer player;
    public final List<IGlobalLootModifier> modifiers = new ArrayList<>();
    public final Map<ResourceLocation, List<Item>> tabs = new LinkedHashMap<>();

    public Game(String modClass, Path datapack, long seed) throws Exception {
        level = new ServerLevel(datapack, seed);
        player = new ServerPlayer(level);
        Mod mod = Class.forName(modClass).getAnnotation(Mod.class);
        if (!new String(Game.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes()).contains("modId = \"" + mod.value() + "\"")) throw new IllegalStateException(modClass + " is not the mod of mods.toml");
        IEventBus bus = FMLJavaModLoadingContext.modEventBus = new IEventBus();
        Class.forName(modClass).getConstructor().newInstance();
        System.out.println("loaded mod " + mod.value());
        bus.post(new RegisterEvent());
        // Posts for only these two tabs; Forge posts for every creative tab.
        for (var tab : List.of(CreativeModeTabs.f_256968_, CreativeModeTabs.COMBAT)) bus.post(new BuildCreativeModeTabContentsEvent(tab, tabs.computeIfAbsent(tab, k -> new ArrayList<>())));
        System.out.println("tabs " + tabs);
        bus.post(new FMLClientSetupEvent());
        for (var entry : level.readData("data/forge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
            var id = new ResourceLocation(entry.getAsString());
            try {
                var json = level.readData("data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json");
                modifiers.add(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(new ResourceLocation(json.get("type").getAsString())).decode(json));
            } catch (RuntimeException e) {
                System.out.println("loot modifier " + id + " skipped: " + e);
            }
        }
    }

    public List<ItemStack> kill(String entityId, boolean byPlayer) {
        var entity = EntityType.m_20632_(entityId).orElseThrow().create(level);
        var values = new HashMap<LootContextParams.Param<?>, Object>(Map.of(LootContextParams.f_81455_, entity, LootContextParams.f_81460_, entity.m_20182_(), LootContextParams.f_81457_, "generic"));
        if (byPlayer) values.put(LootContextParams.f_81458_, player);
        var context = new LootContext(new LootParams(level, values));
        // Modifiers start from no drops, whereas the game first rolls the entity's loot table.
        ObjectArrayList<ItemStack> drops = new ObjectArrayList<>();
        for (IGlobalLootModifier modifier : modifiers) drops = modifier.apply(drops, context);
        System.out.println("drops " + drops);
        // Puts drops straight into the inventory; the game drops them as item entities.
        drops.forEach(player.inventory::add);
        return drops;
    }

    public AbstractContainerMenu use(InteractionHand hand) {
        System.out.println(player.m_21120_(hand).item.m_7203_(level, player, hand).result());
        return player.containerMenu;
    }

    public static void main(String[] args) throws Exception {
        Path datapack = args.length > 1 && !args[1].equals("-") ? Path.of(args[1]) : null;
        var game = new Game(args[0], datapack, args.length > 2 ? Long.parseLong(args[2]) : new Random().nextLong());
        var inv = game.player.inventory;
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] words = (in.nextLine() + " - -").trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "kill" -> game.kill(words[1], !words[2].equals("none"));
                    case "use" -> System.out.println("bag " + game.use(words[1].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND)
                            .f_38839_.subList(0, 9).stream().map(Slot::m_7993_).toList());
                    case "shift" -> {
                        game.player.containerMenu.m_7648_(game.player, Integer.parseInt(words[1]));
                        game.player.containerMenu.m_38946_(); // as a server tick does
                        System.out.println(game.player.containerMenu == null ? "menu closed" : "menu open");
                    }
                    case "close" -> game.player.m_6915_();
                    case "select" -> inv.f_35977_ = Objects.checkIndex(Integer.parseInt(words[1]), 9);
                    case "swap" -> inv.f_35976_.set(0, inv.items.set(inv.f_35977_, inv.f_35976_.get(0)));
                    case "inv" -> System.out.println(inv.items + ", offhand " + inv.f_35976_ + ", held slot " + inv.f_35977_);
                    default -> System.out.println("unknown command " + words[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
