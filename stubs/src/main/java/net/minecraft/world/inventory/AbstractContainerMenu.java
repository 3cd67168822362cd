// Stand-in for Minecraft
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final MenuType<?> menuType;
    public final List<Slot> f_38839_ = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
    protected void m_38897_(Slot slot) { f_38839_.add(slot); }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);

    // Same-item stacks first, then empty slots that accept it
    protected boolean m_38903_(ItemStack stack, int start, int endExclusive, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = start; i < endExclusive && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? start + endExclusive - 1 - i : i);
                boolean into = pass == 0 ? stack.mergeInto(slot.m_7993_()) : !slot.m_6657_() && slot.m_5857_(stack);
                // Moves the whole stack here, whereas Minecraft caps it at the slot's own limit.
                if (pass == 1 && into) slot.m_5852_(stack.split(stack.count));
                moved |= into;
            }
        }
        return moved;
    }

    public void m_38946_() {}
    public void m_6877_(Player player) {}
}
