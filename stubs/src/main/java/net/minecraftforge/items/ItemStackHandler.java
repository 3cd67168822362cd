// Stand-in for Forge: its NBT holds copies of the stacks
package net.minecraftforge.items;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public record ItemStackHandler(List<ItemStack> stacks) implements IItemHandler {
    public ItemStackHandler(int size) { this(new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_))); }
    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }

    /**
     * No onContentsChanged call, unlike Forge after a real insert.
     */
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack rest = stack.copy(), current = stacks.get(slot).copy();
        if (current.m_41619_()) current = rest.split(Math.min(rest.count, rest.item.maxStackSize));
        else rest.mergeInto(current);
        if (!simulate) stacks.set(slot, current);
        return rest;
    }

    public CompoundTag serializeNBT() { CompoundTag tag = new CompoundTag(); tag.put("Items", stacks.stream().map(ItemStack::copy).toList()); return tag; }

    /**
     * Keeps its slot count; Forge's resizes to the saved Size.
     */
    public void deserializeNBT(CompoundTag tag) {
        var items = ((List<ItemStack>) tag.get("Items")).iterator();
        stacks.replaceAll(stack -> items.next().copy());
    }
}
