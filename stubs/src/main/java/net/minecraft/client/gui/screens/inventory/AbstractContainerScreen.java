// Stand-in for Minecraft
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

/**
 * Title is dropped; render only calls the background hook with zeros.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    public final T menu;
    public int f_96543_ = 400, f_96544_ = 300;
    protected int f_97726_ = 176, f_97727_ = 166;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    public void render(GuiGraphics graphics) { m_7286_(graphics, 0, 0, 0); }
}
