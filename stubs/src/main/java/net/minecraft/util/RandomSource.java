// Stand-in for Minecraft
package net.minecraft.util;

/**
 * A Random subclass, not interface.
 */
public class RandomSource extends java.util.Random {
    public RandomSource(long seed) { super(seed); }
    public float m_188501_() { return nextFloat(); }
}
