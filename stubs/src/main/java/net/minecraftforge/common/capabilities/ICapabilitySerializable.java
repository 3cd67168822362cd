// Stand-in for Forge
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.*;

/**
 * No sideless getCapability default here.
 */
public interface ICapabilitySerializable<N> {
    <T> LazyOptional<T> getCapability(Capability<T> cap, net.minecraft.core.Direction side);

    N serializeNBT();

    void deserializeNBT(N nbt);
}
