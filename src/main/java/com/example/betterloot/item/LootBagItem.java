/*
 * Item whose stack carries a 9-slot item inventory through a capability provider that is saved
 * with the stack. On use, and only when both the level and the player are server-side types,
 * ensureFilled rolls the "betterloot:gameplay/loot_bag" loot table into that inventory once and
 * marks the stack's tag with "Filled". It then opens a menu for the hand that holds the stack.
 * Filling comes before opening, so the menu sees the rolled items on the first open.
 */
package com.example.betterloot.item;

import com.example.betterloot.registry.ModMenus;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class LootBagItem extends Item {

    /**
     * Once this boolean is set on a stack it is never cleared here, so each stack is rolled at
     * most once.
     */
    public static final String TAG_FILLED = "Filled";
    private static final ResourceLocation LOOT_TABLE =
            new ResourceLocation("betterloot", "gameplay/loot_bag");

    public LootBagItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        var stack = player.m_21120_(hand);
        // The pattern variables also act as a side check: if either instanceof fails, nothing is
        // rolled or opened and only the result below is returned.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel && player instanceof ServerPlayer sp) {
            ensureFilled(serverLevel, player, stack);

            // The factory passes the hand to ModMenus.createLootBagMenu so the menu is built for
            // the stack in that same hand.
            MenuProvider provider = new SimpleMenuProvider(
                    (id, inv, p) -> ModMenus.createLootBagMenu(id, inv, hand),
                    Component.m_237115_("menu.betterloot.loot_bag")
            );

            // The hand is written into the extra data that travels with the open request, so both
            // sides know which hand the bag is in.
            NetworkHooks.openScreen(sp, provider, (FriendlyByteBuf buf) -> buf.m_130068_(hand));
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * Rolls the loot table with the player's position, the player as this entity and the player's
     * luck value, then moves every result into the stack's item handler.
     */
    private void ensureFilled(ServerLevel serverLevel, Player player, ItemStack stack) {
        var tag = stack.m_41784_();
        // Returning early keeps already rolled contents from being topped up with a second roll.
        if (tag.m_128471_(TAG_FILLED)) return;

        LootTable table = serverLevel.m_7654_().m_278653_().m_278676_(LOOT_TABLE);
        var builder = new LootParams.Builder(serverLevel)
                .m_287286_(LootContextParams.f_81460_, player.m_20182_())
                .m_287289_(LootContextParams.f_81455_, player)
                .m_287239_(player.m_36336_());

        var results = table.m_287195_(builder.m_287235_(LootContextParamSets.f_81411_));

        stack.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            // Each result stack restarts at slot 0 and takes the remainder returned by insertItem,
            // so it first merges into matching partial stacks. The loop ends once the stack is
            // empty or all slots have been tried.
            for (var it : results) {
                int i = 0;
                while (i < handler.getSlots() && !it.m_41619_()) {
                    it = handler.insertItem(i++, it, false);
                }
            }
        });

        // The sound plays at the player's coordinates with volume 0.7 and pitch 1.0.
        serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_184214_, SoundSource.PLAYERS, 0.7f, 1.0f);
        // The flag is set even if the handler capability was absent and nothing was inserted.
        tag.m_128379_(TAG_FILLED, true);
    }

    @Nullable
    @Override
    public ICapabilitySerializable<CompoundTag> initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Each stack gets its own fresh provider, and the nbt argument is not read here; saved
        // contents come back through deserializeNBT.
        return new InvProvider();
    }

    public static class InvProvider implements ICapabilitySerializable<CompoundTag> {
        /**
         * The inventory has a fixed size of 9 slots, the same count as the dispenser grid the
         * screen draws.
         */
        private final ItemStackHandler handler = new ItemStackHandler(9);
        /**
         * A single LazyOptional wraps the one handler, so every capability query for this stack
         * sees the same inventory.
         */
        private final LazyOptional<IItemHandler> opt = LazyOptional.of(() -> handler);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
            // Every capability other than ITEM_HANDLER gets an empty optional.
            return cap == ForgeCapabilities.ITEM_HANDLER ? opt.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            return handler.serializeNBT();
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            handler.deserializeNBT(nbt);
        }
    }
}
