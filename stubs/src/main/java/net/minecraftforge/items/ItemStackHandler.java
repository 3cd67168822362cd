// Stand-in for Forge
package net.minecraftforge.items;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemStackHandler implements IItemHandler {
    private final List<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }
    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack rest = stack.copy(), current = stacks.get(slot);
        if (!current.m_41619_()) rest.mergeInto(simulate ? current.copy() : current);
        ItemStack placed = current.m_41619_() ? rest.split(Math.min(rest.count, rest.item.maxStackSize)) : current;
        if (!simulate) stacks.set(slot, placed);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.put("Items", stacks.stream().map(ItemStack::copy).toList());
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        List<ItemStack> items = (List<ItemStack>) tag.get("Items");
        for (int i = 0; i < items.size(); i++) stacks.set(i, items.get(i).copy());
    }
}
