/*
 * Container menu for a held loot bag. It shows a 3x3 grid of the bag's item-handler slots above
 * the player's 27 main slots and 9 hotbar slots. Bag slots refuse insertion, and the player slot
 * holding the bag refuses both pickup and insertion, so the bag cannot be moved while in use.
 * Shift-click moves stacks only out of the bag. When f_46443_ is false and the bag's handler is
 * empty, the bag stack is shrunk by one. This happens either in m_38946_, which also calls m_6915_
 * on the player, or in m_6877_, and removedBag stops a second shrink.
 */
package com.example.betterloot.menu;

import com.example.betterloot.registry.ModItems;
import com.example.betterloot.registry.ModMenus;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class LootBagMenu extends AbstractContainerMenu {
    private final InteractionHand hand;
    /**
     * Inventory index of the bag, either the selected hotbar index or 40; every LockingSlot
     * compares its own index against it.
     */
    private final int lockedPlayerSlot;
    private final Inventory playerInv;
    private final IItemHandler bagHandler;
    /**
     * Set only after removeBag actually shrinks the bag, so m_6877_ skips a second removal.
     */
    private boolean removedBag = false;

    public LootBagMenu(int id, Inventory playerInv, InteractionHand hand) {
        super(ModMenus.LOOT_BAG.get(), id);
        this.hand = hand;
        this.playerInv = playerInv;
        // The slot holding the bag itself; 40 is the offhand slot of the player inventory
        this.lockedPlayerSlot = hand == InteractionHand.MAIN_HAND ? playerInv.f_35977_ : 40;
        ItemStack bag = hand == InteractionHand.MAIN_HAND ? playerInv.m_36056_() : playerInv.f_35976_.get(0);
        // Construction throws if the bag stack has no item-handler capability.
        this.bagHandler = bag.getCapability(ForgeCapabilities.ITEM_HANDLER).orElseThrow(() -> new IllegalStateException("Item handler missing on loot bag"));

        int x = 62;
        int y = 17;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Handler index runs in row-major order; for example, row 1, col 2 gives index 5
                // at x 98, y 35.
                int index = col + row * 3;
                m_38897_(new OutputOnlySlot(bagHandler, index, x + col * 18, y + row * 18));
            }
        }

        int invY = 84;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Covers inventory indices 9 to 35; for example, row 2, col 8 gives index 35.
                m_38897_(new LockingSlot(playerInv, col + row * 9 + 9, 8 + col * 18, invY + row * 18, lockedPlayerSlot));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 share one row at y 142.
            m_38897_(new LockingSlot(playerInv, col, 8 + col * 18, invY + 58, lockedPlayerSlot));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        ItemStack inHand = hand == InteractionHand.MAIN_HAND ? player.m_21205_() : player.m_21206_();
        return inHand.m_150930_(ModItems.LOOT_BAG.get());
    }

    @NotNull
    @Override
    public ItemStack m_7648_(@NotNull Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        // Menu slots 0 to 8 are the bag and 9 to 44 are the player; playerEnd 45 is exclusive.
        int bagSlots = 9;
        int playerStart = bagSlots;
        int playerEnd = playerStart + 36;
        // Only bag slots can be shift-clicked; they move into the player inventory
        if (index < bagSlots) {
            // If m_38903_ reports failure, the slot is left unchanged.
            if (!this.m_38903_(stack, playerStart, playerEnd, true)) {
                return ItemStack.f_41583_;
            }
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            return ItemStack.f_41583_;
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_38946_() {
        super.m_38946_();
        if (!playerInv.f_35978_.m_9236_().f_46443_ && isEmpty(bagHandler)) {
            removeBagAndClose();
        }
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Gives removal a second chance when the menu is removed; removedBag prevents a repeat
        // shrink.
        if (!removedBag && !player.m_9236_().f_46443_ && isEmpty(bagHandler)) {
            removeBag();
        }
    }

    /**
     * Returns true for a handler with zero slots as well.
     */
    private static boolean isEmpty(IItemHandler h) {
        for (int i = 0; i < h.getSlots(); i++) {
            if (!h.getStackInSlot(i).m_41619_()) return false;
        }
        return true;
    }

    private void removeBagAndClose() {
        removeBag();
        playerInv.f_35978_.m_6915_();
    }

    private void removeBag() {
        // Re-reads the hand from the player instead of using the constructor's stack. If the hand
        // no longer holds a loot bag, nothing is shrunk and removedBag stays false.
        ItemStack bag = hand == InteractionHand.MAIN_HAND ? playerInv.f_35978_.m_21205_() : playerInv.f_35978_.m_21206_();
        if (bag.m_150930_(ModItems.LOOT_BAG.get())) {
            bag.m_41774_(1);
            removedBag = true;
        }
    }

    private static class OutputOnlySlot extends SlotItemHandler {
        public OutputOnlySlot(IItemHandler handler, int index, int x, int y) {
            super(handler, index, x, y);
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            return false;
        }
    }

    // Player inventory slot that cannot be touched while it holds the open bag
    private static class LockingSlot extends Slot {
        private final int lockedIndex;

        public LockingSlot(Inventory inv, int index, int x, int y, int lockedIndex) {
            super(inv, index, x, y);
            this.lockedIndex = lockedIndex;
        }

        @Override
        public boolean m_8010_(@NotNull Player player) {
            // Both checks compare this slot's container index with the bag's index.
            return this.m_150661_() != lockedIndex;
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            return this.m_150661_() != lockedIndex;
        }
    }
}
