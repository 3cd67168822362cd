// Stand-in for Minecraft
package net.minecraft.world.level;

/**
 * Only the side flag.
 */
public class Level {
    public final boolean f_46443_;

    public Level(boolean isClientSide) { f_46443_ = isClientSide; }
}
