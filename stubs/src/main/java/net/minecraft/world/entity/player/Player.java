// Stand-in for Minecraft
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends Entity {
    public final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;

    public Player(EntityType<?> type, Level level) { super(type, level); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
    public ItemStack m_21205_() { return inventory.m_36056_(); }
    public ItemStack m_21206_() { return inventory.f_35976_.get(0); }
    public float m_36336_() { return 0; }

    /**
     * Leaves the field null here, whereas Minecraft falls back to the player's inventory menu.
     */
    public void m_6915_() { if (containerMenu != null) containerMenu.m_6877_(this); containerMenu = null; }
}
