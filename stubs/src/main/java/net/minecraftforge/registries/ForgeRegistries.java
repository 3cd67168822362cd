// Stand-in for Forge
package net.minecraftforge.registries;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.loot.*;

public class ForgeRegistries {
    public static final Map<ResourceLocation, Item> ITEMS = new HashMap<>();
    public static final Map<ResourceLocation, MenuType<?>> MENU_TYPES = new HashMap<>();

    public static class Keys {
        /**
         * A codec map here; Forge's Keys hold registry keys.
         */
        public static final Map<ResourceLocation, Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = new HashMap<>();
    }
}
