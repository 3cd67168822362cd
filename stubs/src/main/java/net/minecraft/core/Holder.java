// Stand-in for Minecraft
package net.minecraft.core;

import java.util.*;
import net.minecraft.tags.*;

/**
 * Only tag membership is modelled.
 */
public interface Holder<T> {
    record Reference<T>(Set<TagKey<T>> tags) implements Holder<T> {
        public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
    }
}
