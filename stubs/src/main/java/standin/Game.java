// Stand-in for the game and Forge's loader: loads a mod, then plays it by typed commands
package standin;

import it.unimi.dsi.fastutil.objects.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraftforge.common.capabilities.*;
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

    public Game(String modClass, Path datapack, long seed) throws Exception {
        level = new ServerLevel(datapack, seed);
        player = new ServerPlayer(level);
        String toml = new String(Game.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes());
        Mod mod = Class.forName(modClass).getAnnotation(Mod.class);
        if (mod == null || !toml.matches("(?s).*modId\\s*=\\s*\"" + mod.value() + "\".*")) throw new IllegalStateException(modClass + " is not the @Mod of mods.toml");
        IEventBus bus = FMLJavaModLoadingContext.modEventBus = new IEventBus();
        Class.forName(modClass).getConstructor().newInstance();
        System.out.println("loaded mod " + mod.value());
        bus.post(new RegisterEvent());
        for (ResourceLocation tab : List.of(CreativeModeTabs.f_256968_, CreativeModeTabs.COMBAT)) {
            var event = new BuildCreativeModeTabContentsEvent(tab, new ArrayList<>());
            bus.post(event);
            System.out.println("tab " + tab + ": " + event.items());
        }
        var setup = new FMLClientSetupEvent(new ArrayList<>());
        bus.post(setup);
        setup.work().forEach(Runnable::run);
        for (var entry : level.readData("data/forge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
            var id = new ResourceLocation(entry.getAsString());
            try {
                var json = level.readData("data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json");
                var codec = ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(new ResourceLocation(json.get("type").getAsString()));
                modifiers.add(Objects.requireNonNull(codec, "unknown type").decode(json));
                System.out.println("loot modifier " + id + " loaded");
            } catch (RuntimeException e) {
                System.out.println("loot modifier " + id + " skipped: " + e);
            }
        }
    }

    // Every modifier applied to the entity's empty death loot; the player gets the drops
    public void kill(String entityId, boolean byPlayer) {
        Entity entity = EntityType.m_20632_(entityId).orElseThrow(() -> new NoSuchElementException("unknown entity " + entityId)).create(level);
        var context = new LootContext(new LootParams.Builder(level).m_287286_(LootContextParams.f_81455_, entity)
                .m_287286_(LootContextParams.f_81460_, entity.m_20182_()).m_287289_(LootContextParams.f_81458_, byPlayer ? player : null)
                .m_287235_(LootContextParamSets.ENTITY));
        ObjectArrayList<ItemStack> drops = new ObjectArrayList<>();
        for (IGlobalLootModifier modifier : modifiers) drops = modifier.apply(drops, context);
        System.out.println("drops: " + drops);
        drops.forEach(player.inventory::add);
    }

    // A server tick: the open menu's broadcastChanges, and closing it once it is no longer valid
    public void tick() {
        var menu = player.containerMenu;
        menu.m_38946_();
        if (player.containerMenu == menu && !menu.m_6875_(player)) player.m_6915_();
    }

    public static void main(String[] args) throws Exception {
        Path datapack = null;
        long seed = new Random().nextLong();
        for (String arg : Arrays.asList(args).subList(1, args.length)) {
            if (arg.matches("-?\\d+")) seed = Long.parseLong(arg);
            else datapack = Path.of(arg);
        }
        Game game = new Game(args[0], datapack, seed);
        var inv = game.player.inventory;
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] words = (in.nextLine().trim() + " - -").split("\\s+");
            var hand = words[1].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            try {
                switch (words[0]) {
                    case "kill" -> game.kill(words[1], !words[2].equals("none"));
                    case "use" -> {
                        ItemStack stack = game.player.m_21120_(hand);
                        System.out.println(stack.item.m_7203_(game.level, game.player, hand).result());
                        stack.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
                            for (int i = 0; i < h.getSlots(); i++) System.out.println("bag slot " + i + ": " + h.getStackInSlot(i));
                        });
                    }
                    case "shift" -> {
                        game.player.containerMenu.m_7648_(game.player, Integer.parseInt(words[1]));
                        game.tick();
                        System.out.println(game.player.containerMenu == null ? "menu closed" : "menu open");
                    }
                    case "close" -> game.player.m_6915_();
                    case "select" -> inv.f_35977_ = Integer.parseInt(words[1].matches("[0-8]") ? words[1] : "a slot 0-8");
                    case "swap" -> inv.f_35976_.set(0, inv.items.set(inv.f_35977_, inv.f_35976_.get(0)));
                    case "inv" -> System.out.println("hotbar " + inv.items.subList(0, 9) + ", main " + inv.items.subList(9, 36)
                            + ", offhand " + inv.f_35976_.get(0) + ", held slot " + inv.f_35977_);
                    default -> System.out.println("unknown command " + words[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
