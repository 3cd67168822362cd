// Stand-in for Forge: opens the server menu, then the client menu and its screen
package net.minecraftforge.network;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, java.util.function.Consumer<FriendlyByteBuf> extraData) {
        player.m_6915_();
        // Always uses window id 1, whereas Forge advances the player's container counter.
        var menu = player.containerMenu = provider.createMenu(1, player.inventory, player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        MenuScreens.ScreenConstructor screen = MenuScreens.SCREENS.get(menu.menuType);
        (MenuScreens.screen = screen.create(menu.menuType.factory().create(1, player.inventory, buf), player.inventory, provider.getDisplayName())).render(new GuiGraphics());
    }
}
