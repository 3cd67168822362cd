// Stand-in for Forge
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;

public class NetworkHooks {
    // Opens the provider's menu on the server, then the client's from the extra data
    public static void openScreen(ServerPlayer player, MenuProvider provider, java.util.function.Consumer<FriendlyByteBuf> extraData) {
        player.m_6915_();
        player.containerMenu = provider.createMenu(1, player.inventory, player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        MenuScreens.open(player.containerMenu.menuType, player.inventory, buf, provider.getDisplayName());
    }
}
