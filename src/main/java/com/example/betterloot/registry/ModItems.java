/*
 * Registers one item, "loot_bag", under the "betterloot" namespace. It is built as a LootBagItem
 * with m_41487_(1) and UNCOMMON rarity, and LootBagMenu checks held stacks against LOOT_BAG.
 */
package com.example.betterloot.registry;

import com.example.betterloot.item.LootBagItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "betterloot");

    public static final RegistryObject<Item> LOOT_BAG = ITEMS.register("loot_bag",
            () -> new LootBagItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON)));
}
