/*
 * Mod entry point that hooks the mod's item, menu and loot-modifier registers onto the mod event
 * bus and adds two listeners. The constructor must attach each DeferredRegister before registry
 * events fire, or the RegistryObjects they hand out can never be resolved. Once registration is
 * done, clientSetup binds the loot bag menu type to LootBagScreen, and addToTabs puts the loot bag
 * item into one creative tab.
 */
package com.example.betterloot;

import com.example.betterloot.client.LootBagScreen;
import com.example.betterloot.loot.AddLootBagModifier;
import com.example.betterloot.registry.ModItems;
import com.example.betterloot.registry.ModMenus;
import com.mojang.serialization.Codec;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(BetterLoot.MOD_ID)
public class BetterLoot {
    public static final String MOD_ID = "betterloot";
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MOD_ID);

    /**
     * The codec is registered under MOD_ID plus "add_loot_bag", and it always returns the same
     * static AddLootBagModifier.CODEC instance.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_LOOT_BAG_CODEC =
            LOOT_MODIFIER_SERIALIZERS.register("add_loot_bag", () -> AddLootBagModifier.CODEC);

    public BetterLoot() {
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModMenus.MENUS.register(modBus);
        // This register holds ADD_LOOT_BAG_CODEC, so skipping this call would leave that entry
        // unregistered.
        LOOT_MODIFIER_SERIALIZERS.register(modBus);
        modBus.addListener(this::addToTabs);
        modBus.addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent e) {
        // enqueueWork defers the binding to the main thread instead of running it directly inside
        // the setup event.
        e.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.LOOT_BAG.get(), LootBagScreen::new));
    }

    private void addToTabs(BuildCreativeModeTabContentsEvent e) {
        // The tab key is compared by reference, so only the single tab f_256968_ receives the
        // item.
        if (e.getTabKey() == CreativeModeTabs.f_256968_) {
            e.m_246326_(ModItems.LOOT_BAG.get());
        }
    }
}
