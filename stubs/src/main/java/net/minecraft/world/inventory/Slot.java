// Stand-in for Minecraft
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Slot {
    private final Inventory container;
    private final int index;

    public Slot(Inventory container, int index, int x, int y) { this.container = container; this.index = index; }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    /**
     * Only the 36 main entries are reachable, whereas Minecraft's slots address any container.
     */
    public ItemStack m_7993_() { return container.items.get(index); }
    public void m_5852_(ItemStack stack) { container.items.set(index, stack); }
    public void m_6654_() {}
    public boolean m_8010_(Player player) { return true; }
    public boolean m_5857_(ItemStack stack) { return true; }
    public int m_150661_() { return index; }
}
