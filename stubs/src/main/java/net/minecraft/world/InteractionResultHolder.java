// Stand-in for Minecraft
package net.minecraft.world;

/**
 * Result is a string, not enum.
 */
public record InteractionResultHolder<T>(String result, T object) {
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) {
        return new InteractionResultHolder<>(isClientSide ? "SUCCESS" : "CONSUME", object);
    }
}
