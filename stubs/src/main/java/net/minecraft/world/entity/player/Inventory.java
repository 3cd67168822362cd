// Stand-in for Minecraft: items 0-8 hotbar, 9-35 main
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(List.of(ItemStack.f_41583_));
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }
    public ItemStack m_36056_() { return items.get(f_35977_); }

    /**
     * Fills only the first empty slot, whereas Minecraft first merges into matching stacks.
     */
    public void add(ItemStack stack) { items.replaceAll(s -> s.m_41619_() && !stack.m_41619_() ? stack.split(stack.count) : s); }
}
