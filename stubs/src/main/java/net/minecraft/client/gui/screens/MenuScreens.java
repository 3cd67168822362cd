// Stand-in for the game's MenuScreens
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
    public static AbstractContainerScreen<?> screen;

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        SCREENS.put(type, constructor);
    }

    // Builds the client menu from the buffer, then makes its screen and draws it once in a 400x300 window
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> void open(MenuType<M> type, int id, Inventory inventory, FriendlyByteBuf buf, Component title) {
        var constructor = (ScreenConstructor<M, ?>) SCREENS.get(type);
        if (constructor == null) throw new IllegalStateException("No screen registered for this menu type");
        screen = constructor.create(type.factory().create(id, inventory, buf), inventory, title);
        screen.f_96543_ = 400;
        screen.f_96544_ = 300;
        screen.render(new GuiGraphics());
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> {
        U create(M menu, Inventory inventory, Component title);
    }
}
