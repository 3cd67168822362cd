// Stand-in for Minecraft
package net.minecraft.nbt;

/**
 * Booleans kept as Boolean, not bytes.
 */
public class CompoundTag extends java.util.HashMap<String, Object> {
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(get(key)); }
    public void m_128379_(String key, boolean value) { put(key, value); }
}
