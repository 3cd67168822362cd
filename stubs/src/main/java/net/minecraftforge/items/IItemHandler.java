// Stand-in for Forge
package net.minecraftforge.items;

import net.minecraft.world.item.*;

/**
 * Lacks extraction and slot limits.
 */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
