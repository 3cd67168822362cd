// Stand-in for Minecraft
package net.minecraft.network;

/**
 * Enums queue as ints, not VarInt bytes.
 */
public class FriendlyByteBuf {
    private final java.util.ArrayDeque<Integer> ints = new java.util.ArrayDeque<>();

    public void m_130068_(Enum<?> value) { ints.add(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[ints.remove()]; }
}
