// Stand-in for Forge's NetworkHooks
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, java.util.function.Consumer<FriendlyByteBuf> extraData) {
        player.m_6915_();
        player.containerMenu = provider.createMenu(1, player.inventory, player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        MenuScreens.open(player.containerMenu.menuType, 1, player.inventory, buf, provider.getDisplayName());
    }
}
