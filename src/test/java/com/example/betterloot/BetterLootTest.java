package com.example.betterloot;

import static org.junit.jupiter.api.Assertions.*;

import com.example.betterloot.client.LootBagScreen;
import com.example.betterloot.item.LootBagItem;
import com.example.betterloot.menu.LootBagMenu;
import com.example.betterloot.registry.ModItems;
import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import standin.Game;

class BetterLootTest {
    Game game;

    @BeforeEach
    void load() throws Exception {
        game = new Game(BetterLoot.class.getName(), null, 1);
    }

    IItemHandler handler(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ITEM_HANDLER).orElseThrow(AssertionError::new);
    }

    ItemStack give(int slot) {
        ItemStack bag = new ItemStack(ModItems.LOOT_BAG.get());
        game.player.inventory.setItem(slot, bag);
        return bag;
    }

    LootBagMenu use(InteractionHand hand) {
        ModItems.LOOT_BAG.get().m_7203_(game.level, game.player, hand);
        return (LootBagMenu) game.player.containerMenu;
    }

    @Test
    void loadingRegistersTheBagMenuAndCodecAndFillsOnlyTheIngredientsTab() {
        Item bag = ForgeRegistries.ITEMS.get(new ResourceLocation("betterloot:loot_bag"));
        assertEquals(1, bag.maxStackSize);
        assertEquals(Rarity.UNCOMMON, bag.rarity);
        assertNotNull(ForgeRegistries.MENU_TYPES.get(new ResourceLocation("betterloot:loot_bag")));
        assertSame(BetterLoot.ADD_LOOT_BAG_CODEC.get(), ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(new ResourceLocation("betterloot:add_loot_bag")));
        for (ResourceLocation tab : List.of(CreativeModeTabs.f_256968_, CreativeModeTabs.COMBAT)) {
            var event = new BuildCreativeModeTabContentsEvent(tab, new ArrayList<>());
            FMLJavaModLoadingContext.modEventBus.post(event);
            assertEquals(tab == CreativeModeTabs.f_256968_ ? List.of(bag) : List.of(), event.items());
        }
    }

    @Test
    void shippedModifierDecodesAndOneWithoutChanceIsRefused() {
        assertEquals(1, game.modifiers.size());
        var e = assertThrows(IllegalArgumentException.class, () -> BetterLoot.ADD_LOOT_BAG_CODEC.get().decode(JsonParser.parseString("{\"conditions\": []}")));
        assertTrue(e.getMessage().contains("chance"));
    }

    boolean drops(String fields, String entity, boolean byPlayer) {
        game.modifiers.set(0, BetterLoot.ADD_LOOT_BAG_CODEC.get().decode(JsonParser.parseString("{\"conditions\": [], " + fields + "}")));
        game.kill(entity, byPlayer);
        boolean bag = game.player.inventory.items.get(0).m_150930_(ModItems.LOOT_BAG.get());
        game.player.inventory.items.set(0, ItemStack.f_41583_);
        return bag;
    }

    @Test
    void modifierAddsABagWhenEveryFilterPasses() {
        String shipped = "\"chance\": 1, \"hostile_only\": true, \"require_player_kill\": true";
        assertTrue(drops(shipped, "minecraft:zombie", true));
        assertFalse(drops(shipped, "minecraft:cow", true));
        assertFalse(drops(shipped, "minecraft:zombie", false));
        assertFalse(drops("\"chance\": 0", "minecraft:zombie", true));
        assertTrue(drops("\"chance\": 1, \"entities\": [\"minecraft:cow\"]", "minecraft:cow", false));
        assertFalse(drops("\"chance\": 1, \"entities\": [\"minecraft:cow\"]", "minecraft:pig", false));
        assertFalse(drops("\"chance\": 1, \"entities\": [\"minecraft:nothing\"]", "minecraft:pig", false));
        assertTrue(drops("\"chance\": 1, \"entity_tags\": [\"skeletons\"]", "minecraft:stray", false));
        assertFalse(drops("\"chance\": 1, \"entity_tags\": [\"skeletons\"], \"exclude_entities\": [\"stray\"]", "minecraft:stray", false));
        assertFalse(drops("\"chance\": 1, \"entities\": [\"skeleton\"], \"exclude_entity_tags\": [\"skeletons\"]", "minecraft:skeleton", false));
        var chestLoot = new LootContext(new LootParams.Builder(game.level).m_287286_(LootContextParams.f_81460_, new Vec3(0, 0, 0)).m_287235_(LootContextParamSets.f_81411_));
        assertEquals(List.of(), game.modifiers.get(0).apply(new ObjectArrayList<>(), chestLoot));
    }

    @Test
    void usingABagFillsItOnceOnTheServerAndOpensItsMenu() {
        ItemStack bag = give(0);
        ModItems.LOOT_BAG.get().m_7203_(game.clientLevel, game.player, InteractionHand.MAIN_HAND);
        assertNull(game.player.containerMenu);
        assertTrue(handler(bag).getStackInSlot(0).m_41619_());
        LootBagMenu menu = use(InteractionHand.MAIN_HAND);
        assertTrue(menu.m_6875_(game.player));
        String contents = menu.f_38839_.subList(0, 9).stream().map(s -> s.m_7993_().toString()).toList().toString();
        assertFalse(handler(bag).getStackInSlot(0).m_41619_());
        use(InteractionHand.MAIN_HAND);
        assertEquals(contents, game.player.containerMenu.f_38839_.subList(0, 9).stream().map(s -> s.m_7993_().toString()).toList().toString());
    }

    @Test
    void menuSlotsGuardTheBagAndShiftClickMovesLoot() {
        game.player.inventory.f_35977_ = 2;
        give(2);
        LootBagMenu menu = use(InteractionHand.MAIN_HAND);
        ItemStack loot = menu.f_38839_.get(0).m_7993_();
        assertFalse(menu.f_38839_.get(0).m_5857_(loot));
        for (int i = 9; i < 45; i++) assertEquals(i != 38, menu.f_38839_.get(i).m_8010_(game.player) && menu.f_38839_.get(i).m_5857_(loot));
        menu.m_7648_(game.player, 0);
        assertFalse(menu.f_38839_.get(0).m_6657_());
        assertSame(loot.item, game.player.inventory.items.get(8).item);
        game.player.inventory.items.set(2, ItemStack.f_41583_);
        assertFalse(menu.m_6875_(game.player));
        give(40);
        menu = use(InteractionHand.OFF_HAND);
        for (int i = 9; i < 45; i++) assertTrue(menu.f_38839_.get(i).m_8010_(game.player));
    }

    @Test
    void emptyingTheBagConsumesExactlyOneAndClosesTheMenu() {
        ItemStack bag = give(0);
        LootBagMenu menu = use(InteractionHand.MAIN_HAND);
        for (int i = 0; game.player.containerMenu != null; i++) {
            menu.m_7648_(game.player, i);
            game.tick();
        }
        assertTrue(bag.m_41619_());
        assertNull(game.player.containerMenu);
        ItemStack second = give(0);
        menu.m_6877_(game.player);
        assertEquals(1, second.count);
        menu = use(InteractionHand.MAIN_HAND);
        for (int i = 0; i < 9; i++) menu.f_38839_.get(i).m_5852_(ItemStack.f_41583_);
        game.player.m_6915_();
        assertTrue(second.m_41619_());
    }

    @Test
    void clientMenuFollowsTheBufferAndScreenDrawsCentred() {
        give(40);
        use(InteractionHand.OFF_HAND);
        var screen = (LootBagScreen) MenuScreens.screen;
        assertNotSame(game.player.containerMenu, screen.menu);
        assertTrue(screen.menu.m_6875_(game.player));
        List<Object> blit = new ArrayList<>();
        screen.render(new GuiGraphics() {
            @Override
            public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
                blit.addAll(List.of(texture.path(), x, y, u, v, width, height));
            }
        });
        assertEquals(List.of("textures/gui/container/dispenser.png", 112, 67, 0, 0, 176, 166), blit);
    }

    @Test
    void bagContentsSurviveSavingAndLoading() {
        var saved = new LootBagItem.InvProvider();
        var loot = new ItemStack(ModItems.LOOT_BAG.get());
        saved.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElseThrow(AssertionError::new).insertItem(4, loot, false);
        var loaded = new LootBagItem.InvProvider();
        loaded.deserializeNBT(saved.serializeNBT());
        assertSame(loot.item, loaded.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElseThrow(AssertionError::new).getStackInSlot(4).item);
    }
}
