// Stand-in for Forge
package net.minecraftforge.items;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super(null, index, x, y); this.handler = handler; }

    public ItemStack m_7993_() { return handler.getStackInSlot(m_150661_()); }
    /**
     * Needs an ItemStackHandler; Forge's accepts any IItemHandlerModifiable.
     */
    public void m_5852_(ItemStack stack) { ((ItemStackHandler) handler).setStackInSlot(m_150661_(), stack); }
}
