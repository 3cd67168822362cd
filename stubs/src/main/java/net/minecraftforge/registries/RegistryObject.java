// Stand-in for Forge: present once its register has run
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public record RegistryObject<T>(ResourceLocation id, Map<ResourceLocation, ? super T> registry) {
    public T get() { if (!registry.containsKey(id)) throw new NullPointerException("Registry Object not present: " + id); return (T) registry.get(id); }
}
