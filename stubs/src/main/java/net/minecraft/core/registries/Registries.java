// Stand-in for Minecraft
package net.minecraft.core.registries;

import net.minecraft.resources.*;

/**
 * Plain location, not ResourceKey.
 */
public class Registries {
    public static final ResourceLocation f_256939_ = new ResourceLocation("entity_type");
}
