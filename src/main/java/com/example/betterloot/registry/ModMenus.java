/*
 * Registers the "loot_bag" menu type under "betterloot"; createLootBagMenu builds the same menu
 * directly from a known hand.
 */
package com.example.betterloot.registry;

import com.example.betterloot.menu.LootBagMenu;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "betterloot");

    public static final RegistryObject<MenuType<LootBagMenu>> LOOT_BAG = MENUS.register("loot_bag",
            () -> IForgeMenuType.create((windowId, inv, buf) -> new LootBagMenu(windowId, inv, buf.m_130066_(InteractionHand.class))));

    public static LootBagMenu createLootBagMenu(int id, Inventory playerInv, InteractionHand hand) {
        return new LootBagMenu(id, playerInv, hand);
    }
}
