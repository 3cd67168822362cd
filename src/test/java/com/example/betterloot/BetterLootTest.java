/*
 * Tests the loot bag mod in a small in-process game, with a fresh Game built before every test.
 * give puts a new bag into the player's inventory before game.use opens its menu. The tests cover
 * the bag's stack size and creative tabs, decoding the global loot modifier and its entity
 * filters, filling and guarding the bag menu, consuming an emptied bag, the client screen, and
 * saving bag contents through the item handler capability.
 */
package com.example.betterloot;

import static com.example.betterloot.registry.ModItems.LOOT_BAG;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.betterloot.client.*;
import com.example.betterloot.item.*;
import com.google.gson.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraftforge.common.capabilities.*;
import org.junit.jupiter.api.*;
import standin.*;

class BetterLootTest {
    Game game;

    @BeforeEach
    void load() throws Exception {
        // Rebuilt before each test, so the player, its inventory and the modifier list held
        // through this field do not carry over between tests.
        game = new Game(BetterLoot.class.getName(), null, 1);
    }

    /**
     * Indexes below 40 go to the 36-entry main list, and 40 goes to the offhand list at 40 % 40 =
     * 0; 36 to 39 would throw, since the main list has only 36 entries. The same stack object is
     * returned, so a test can later see it emptied.
     */
    ItemStack give(int slot) {
        ItemStack bag = new ItemStack(LOOT_BAG.get());
        (slot < 40 ? game.player.inventory.items : game.player.inventory.f_35976_).set(slot % 40, bag);
        return bag;
    }

    @Test
    void loadingRegistersTheBagMenuAndCodecAndFillsOnlyTheIngredientsTab() {
        assertEquals(1, LOOT_BAG.get().maxStackSize);
        // Expects exactly two tab entries in the order values() yields them: the first lists only
        // the bag and the second lists nothing.
        assertEquals(List.of(List.of(LOOT_BAG.get()), List.of()), List.copyOf(game.tabs.values()));
    }

    @Test
    void shippedModifierDecodesThroughTheRegisteredCodecAndOneWithoutChanceIsRefused() {
        assertEquals(1, game.modifiers.size());
        var codec = BetterLoot.ADD_LOOT_BAG_CODEC.get();
        // An empty conditions array decodes, because only its elements are rejected, so the
        // failure comes from the missing chance field, and the message must name that key.
        assertTrue(assertThrows(RuntimeException.class, () -> codec.decode(JsonParser.parseString("{conditions: []}"))).getMessage().contains("chance"));
    }

    boolean killDropsBag(String modifier, String entity, boolean byPlayer) {
        // Replaces the single loaded modifier for each case. JsonParser.parseString reads
        // leniently, which allows the unquoted keys, and a repeated key keeps its last value, so a
        // chance passed in modifier overrides the leading chance: 1.
        game.modifiers.set(0, BetterLoot.ADD_LOOT_BAG_CODEC.get().decode(JsonParser.parseString("{conditions: [], chance: 1, " + modifier + "}")));
        // Any non-empty result from kill counts as a bag drop.
        return !game.kill("minecraft:" + entity, byPlayer).isEmpty();
    }

    @Test
    void modifierAddsABagWhenEveryFilterPasses() {
        String shipped = "hostile_only: true, require_player_kill: true";
        // A zombie killed by a player passes both shipped filters; the cow then fails
        // hostile_only, and the zombie killed without a player fails require_player_kill.
        assertTrue(killDropsBag(shipped, "zombie", true));
        assertFalse(killDropsBag(shipped, "cow", true));
        assertFalse(killDropsBag(shipped, "zombie", false));
        assertFalse(killDropsBag("chance: 0", "zombie", true));
        // A cow killed without a player passes with only entities set, so neither hostile_only nor
        // require_player_kill may default to true.
        assertTrue(killDropsBag("entities: [cow]", "cow", false));
        assertFalse(killDropsBag("entities: [unknown]", "cow", false));
        // A bare tag name gets the minecraft namespace, so skeletons matches the
        // minecraft:skeletons tag that EntityType puts on stray.
        assertTrue(killDropsBag("entity_tags: [skeletons]", "stray", false));
        // Exclusions win over matches, by id in this case and by tag in the next.
        assertFalse(killDropsBag("entity_tags: [skeletons], exclude_entities: [stray]", "stray", false));
        assertFalse(killDropsBag("entities: [skeleton], exclude_entity_tags: [skeletons]", "skeleton", false));
        assertTrue(killDropsBag("hostile_only: false", "cow", false));
        // Built directly rather than through LootParams.Builder, so no parameter set is checked.
        // It has the player as this_entity but no killer, and the last modifier set, hostile_only
        // false with chance 1, must still add nothing.
        var chestLoot = new LootContext(new LootParams(game.level, Map.of(LootContextParams.f_81455_, game.player)));
        assertTrue(game.modifiers.get(0).apply(new it.unimi.dsi.fastutil.objects.ObjectArrayList<>(), chestLoot).isEmpty());
    }

    @Test
    void usingABagFillsItOnceOnTheServerAndOpensItsMenu() {
        give(0);
        // On a client-side level, use must answer SUCCESS without opening a menu on the player.
        assertEquals("SUCCESS", LOOT_BAG.get().m_7203_(new Level(true), game.player, MAIN_HAND).result());
        assertNull(game.player.containerMenu);
        // The first 9 menu slots are taken as the bag's contents; toString shows - for an empty
        // stack.
        var bag = game.use(MAIN_HAND).f_38839_.subList(0, 9);
        String contents = bag.stream().map(Slot::m_7993_).toList().toString();
        assertNotEquals("[-, -, -, -, -, -, -, -, -]", contents);
        // A second server-side use must answer CONSUME and leave the nine stacks unchanged, so the
        // bag is filled only once.
        assertEquals("CONSUME", LOOT_BAG.get().m_7203_(game.level, game.player, MAIN_HAND).result());
        assertEquals(contents, bag.stream().map(Slot::m_7993_).toList().toString());
    }

    @Test
    void menuGuardsTheBagAndShiftClickMovesLootIntoTheInventory() {
        // The assignment selects hotbar slot 2 and also passes 2 to give, so the main hand holds
        // the bag.
        give(game.player.inventory.f_35977_ = 2);
        var slots = game.use(MAIN_HAND).f_38839_;
        ItemStack loot = slots.get(0).m_7993_();
        // Bag slot 0 must refuse even the stack it already holds.
        assertFalse(slots.get(0).m_5857_(loot));
        // Of menu slots 9 to 44, only 38 must refuse both taking and placing while the bag sits in
        // hotbar slot 2.
        for (int i = 9; i < 45; i++) assertEquals(List.of(i != 38, i != 38), List.of(slots.get(i).m_8010_(game.player), slots.get(i).m_5857_(loot)));
        // Shift-clicking bag slot 0 must move its loot into inventory slot 8; apart from the bag,
        // the inventory starts empty.
        game.player.containerMenu.m_7648_(game.player, 0);
        assertSame(loot.item, game.player.inventory.items.get(8).item);
        // Taking the bag out of the hand must make the open menu invalid.
        game.player.inventory.items.set(2, ItemStack.f_41583_);
        assertFalse(game.player.containerMenu.m_6875_(game.player));
        give(40);
        // With the bag in the offhand, no menu slot may refuse taking.
        game.use(OFF_HAND).f_38839_.forEach(slot -> assertTrue(slot.m_8010_(game.player)));
    }

    @Test
    void emptyingTheBagConsumesExactlyOneAndClosesTheMenu() {
        ItemStack bag = give(0);
        var menu = game.use(MAIN_HAND);
        // Shift-clicks bag slots 0, 1, 2 and so on, calling m_38946_ after each, and stops only
        // once emptying the bag has closed the player's menu.
        for (int i = 0; game.player.containerMenu != null; menu.m_38946_()) menu.m_7648_(game.player, i++);
        assertTrue(bag.m_41619_());
        ItemStack second = give(0);
        // Closing the old menu again, now with a new bag in the same slot, must not consume the
        // new one.
        menu.m_6877_(game.player);
        assertEquals(1, second.count);
        // Clearing the bag slots with set avoids shift-clicking; closing through m_6915_ must then
        // consume the bag.
        game.use(MAIN_HAND).f_38839_.subList(0, 9).forEach(s -> s.m_5852_(ItemStack.f_41583_));
        game.player.m_6915_();
        assertTrue(second.m_41619_());
    }

    @Test
    void clientMenuIsForTheHandInTheBufferAndTheScreenDrawsCentred() {
        give(40);
        game.use(OFF_HAND);
        var screen = (LootBagScreen) MenuScreens.screen;
        // The screen's menu is a separate client-side object, yet it must still be valid for the
        // player holding the bag in the offhand.
        assertTrue(screen.menu != game.player.containerMenu && screen.menu.m_6875_(game.player));
        var graphics = new GuiGraphics();
        screen.render(graphics);
        // AbstractContainerScreen's fields start at 400, 300, 176 and 166, and the expected spot
        // is (400-176)/2 = 112 and (300-166)/2 = 67.
        assertEquals(List.of("blit minecraft:textures/gui/container/dispenser.png at 112,67 from 0,0 size 176x166"), graphics.drawn);
    }

    @Test
    void bagContentsSurviveSavingAndLoading() {
        var saved = new LootBagItem.InvProvider();
        var loaded = new LootBagItem.InvProvider();
        // Inserts a real bag into slot 4 of one provider's handler, with simulate false.
        saved.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElseThrow(Error::new).insertItem(4, give(0), false);
        // Round-trips the serialized tag into a second, empty provider.
        loaded.deserializeNBT(saved.serializeNBT());
        // The expected text is the count, a space and the namespaced id, as ItemStack.toString and
        // Item.toString build it.
        assertEquals("1 betterloot:loot_bag", loaded.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElseThrow(Error::new).getStackInSlot(4).toString());
    }
}
