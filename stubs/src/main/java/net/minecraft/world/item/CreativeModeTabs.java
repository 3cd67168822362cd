// Stand-in for Minecraft
package net.minecraft.world.item;

import net.minecraft.resources.*;

/**
 * Tab ids are plain locations.
 */
public class CreativeModeTabs {
    public static final ResourceLocation f_256968_ = new ResourceLocation("ingredients"), COMBAT = new ResourceLocation("combat");
}
