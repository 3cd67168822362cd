// Stand-in for Minecraft
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

/**
 * Registration fills a public map, which Minecraft keeps private.
 */
public class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor<?>> SCREENS = new HashMap<>();
    public static AbstractContainerScreen<?> screen;

    public static <M extends AbstractContainerMenu> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M> constructor) { SCREENS.put(type, constructor); }

    public interface ScreenConstructor<M extends AbstractContainerMenu> {
        AbstractContainerScreen<M> create(M menu, Inventory inventory, Component title);
    }
}
