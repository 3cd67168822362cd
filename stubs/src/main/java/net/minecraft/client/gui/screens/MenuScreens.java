// Stand-in for Minecraft
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?>> SCREENS = new HashMap<>();
    public static AbstractContainerScreen<?> screen;

    public static <M extends AbstractContainerMenu> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M> constructor) { SCREENS.put(type, constructor); }

    // The client's part: builds its menu from the buffer, then makes the screen and draws it once in a 400x300 window
    public static <M extends AbstractContainerMenu> void open(MenuType<M> type, Inventory inventory, FriendlyByteBuf buf, Component title) {
        var constructor = (ScreenConstructor<M>) SCREENS.get(type);
        screen = constructor.create(type.factory().create(1, inventory, buf), inventory, title);
        screen.f_96543_ = 400;
        screen.f_96544_ = 300;
        screen.render(new GuiGraphics());
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu> {
        AbstractContainerScreen<M> create(M menu, Inventory inventory, Component title);
    }
}
