/*
 * Client-side screen for LootBagMenu that draws the dispenser container texture as a fixed-size
 * background centred in f_96543_ by f_96544_.
 */
package com.example.betterloot.client;

import com.example.betterloot.menu.LootBagMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class LootBagScreen extends AbstractContainerScreen<LootBagMenu> {

    private static final ResourceLocation DISPENSER =
            new ResourceLocation("minecraft", "textures/gui/container/dispenser.png");

    public LootBagScreen(LootBagMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // These sizes are set in the constructor so they are in place before any drawing reads
        // them; the draw call copies exactly this 176 by 166 region from the texture's top-left
        // corner.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The difference is halved to centre the panel, so an f_96543_ of 320 gives x = (320 -
        // 176) / 2 = 72.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(DISPENSER, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }
}
