// Stand-in for Minecraft, with Forge's capabilities from Item.initCapabilities
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    public final Item item;
    public int count = 1;
    private CompoundTag tag;
    private final ICapabilitySerializable<CompoundTag> capabilities;

    public ItemStack(Item item) { this.item = item; capabilities = item == null ? null : item.initCapabilities(this, null); }

    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item item) { return !m_41619_() && this.item == item; }
    public void m_41774_(int amount) { count -= amount; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, null); }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        // The tag object is shared here, whereas Minecraft's copy copies the tag.
        copy.tag = tag;
        return copy;
    }

    public ItemStack split(int amount) {
        ItemStack part = copy();
        // Not capped at the count here, unlike Minecraft's split.
        part.count = amount;
        count -= amount;
        return part;
    }

    // Moves what fits onto a stack of the same item
    public boolean mergeInto(ItemStack target) {
        int n = !target.m_41619_() && target.item == item ? Math.min(count, item.maxStackSize - target.count) : 0;
        target.count += n;
        count -= n;
        return n > 0;
    }

    public String toString() { return m_41619_() ? "-" : count + " " + item; }
}
