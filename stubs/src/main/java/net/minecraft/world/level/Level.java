// Stand-in for the game's Level
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public class Level {
    public final boolean f_46443_;
    public final RandomSource random;

    public Level(boolean isClientSide, long seed) {
        f_46443_ = isClientSide;
        random = new RandomSource(seed);
    }
}
