/*
 * Global loot modifier that may append one loot bag to a drop list, configured from JSON through
 * CODEC. doApply runs a chain of filters in a fixed order: it needs both a this-entity and a
 * damage source, then checks the hostile-only flag, then the required player kill, then the
 * include lists, then the exclude lists, and last a chance roll. Failing any filter returns the
 * loot unchanged. Entity ids and tag ids are resolved lazily into per-instance caches on first use
 * and reused afterwards.
 */
package com.example.betterloot.loot;

import com.example.betterloot.registry.ModItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class AddLootBagModifier extends LootModifier {

    /**
     * Only "chance" is required next to the conditions read by codecStart; the four id lists
     * default to empty and the two flags default to false.
     */
    public static final Codec<AddLootBagModifier> CODEC = RecordCodecBuilder.create(inst ->
            codecStart(inst)
                    .and(Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance))
                    .and(ResourceLocation.f_135803_.listOf().optionalFieldOf("entities", List.of()).forGetter(m -> m.entityIds))
                    .and(ResourceLocation.f_135803_.listOf().optionalFieldOf("entity_tags", List.of()).forGetter(m -> m.entityTagIds))
                    // Exclusions
                    .and(ResourceLocation.f_135803_.listOf().optionalFieldOf("exclude_entities", List.of()).forGetter(m -> m.excludeEntityIds))
                    .and(ResourceLocation.f_135803_.listOf().optionalFieldOf("exclude_entity_tags", List.of()).forGetter(m -> m.excludeEntityTagIds))
                    .and(Codec.BOOL.optionalFieldOf("hostile_only", false).forGetter(m -> m.hostileOnly))
                    .and(Codec.BOOL.optionalFieldOf("require_player_kill", false).forGetter(m -> m.requirePlayerKill))
                    .apply(inst, AddLootBagModifier::new)
    );

    private final float chance;
    private final List<ResourceLocation> entityIds;
    private final List<ResourceLocation> entityTagIds;
    private final List<ResourceLocation> excludeEntityIds;
    private final List<ResourceLocation> excludeEntityTagIds;
    private final boolean hostileOnly;
    private final boolean requirePlayerKill;

    /**
     * These caches belong to one modifier instance and stay empty until doApply first needs them.
     * An empty cache also means "not yet resolved", so if none of the listed ids resolve,
     * resolution is tried again on every call.
     */
    private final Set<EntityType<?>> cachedTypes = new HashSet<>();
    private final Set<EntityType<?>> cachedExcludeTypes = new HashSet<>();
    private final List<TagKey<EntityType<?>>> cachedIncludeTags = new ArrayList<>();
    private final List<TagKey<EntityType<?>>> cachedExcludeTags = new ArrayList<>();

    public AddLootBagModifier(
            LootItemCondition[] conditions,
            float chance,
            List<ResourceLocation> entityIds,
            List<ResourceLocation> entityTagIds,
            List<ResourceLocation> excludeEntityIds,
            List<ResourceLocation> excludeEntityTagIds,
            boolean hostileOnly,
            boolean requirePlayerKill
    ) {
        super(conditions);
        this.chance = chance;
        this.entityIds = entityIds;
        this.entityTagIds = entityTagIds;
        this.excludeEntityIds = excludeEntityIds;
        this.excludeEntityTagIds = excludeEntityTagIds;
        this.hostileOnly = hostileOnly;
        this.requirePlayerKill = requirePlayerKill;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Loot without a damage source, such as chest, block or fishing loot, passes through
        // unchanged.
        Entity e = context.m_78953_(LootContextParams.f_81455_);
        // Both f_81455_ and f_81457_ must be present; if either is missing, the loot passes
        // through untouched.
        if (e == null || context.m_78953_(LootContextParams.f_81457_) == null) return generatedLoot;

        // With hostile_only set, only entities that implement Enemy continue.
        if (hostileOnly && !(e instanceof Enemy)) return generatedLoot;

        if (requirePlayerKill) {
            Entity killer = context.m_78953_(LootContextParams.f_81458_);
            // A missing killer is null and fails this instanceof, so it counts the same as a
            // non-player killer.
            if (!(killer instanceof Player)) return generatedLoot;
        }

        EntityType<?> type = e.m_6095_();
        Holder.Reference<EntityType<?>> holder = type.m_204041_();

        boolean passWhitelist;
        // When both include lists are empty, every entity type passes this stage.
        if (entityIds.isEmpty() && entityTagIds.isEmpty()) {
            passWhitelist = true;
        } else {
            if (cachedTypes.isEmpty() && !entityIds.isEmpty()) {
                // Ids that don't resolve are mapped to null and filtered out, so an unknown entity
                // id is silently ignored.
                cachedTypes.addAll(entityIds.stream()
                        .map(id -> EntityType.m_20632_(id.toString()).orElse(null))
                        .filter(java.util.Objects::nonNull)
                        .collect(Collectors.toSet()));
            }
            if (cachedIncludeTags.isEmpty() && !entityTagIds.isEmpty()) {
                for (ResourceLocation rl : entityTagIds) {
                    cachedIncludeTags.add(TagKey.m_203882_(Registries.f_256939_, rl));
                }
            }
            // Either a direct type match or any tag match is enough. For example, entities
            // [minecraft:zombie] lets a zombie through and stops a skeleton here.
            passWhitelist = cachedTypes.contains(type) || cachedIncludeTags.stream().anyMatch(holder::m_203656_);
        }
        if (!passWhitelist) return generatedLoot;

        // Exclusions are checked after inclusions, so a type that appears in both lists is
        // rejected.
        if (cachedExcludeTypes.isEmpty() && !excludeEntityIds.isEmpty()) {
            cachedExcludeTypes.addAll(excludeEntityIds.stream()
                    .map(id -> EntityType.m_20632_(id.toString()).orElse(null))
                    .filter(java.util.Objects::nonNull)
                    .collect(Collectors.toSet()));
        }
        if (cachedExcludeTags.isEmpty() && !excludeEntityTagIds.isEmpty()) {
            for (ResourceLocation rl : excludeEntityTagIds) {
                cachedExcludeTags.add(TagKey.m_203882_(Registries.f_256939_, rl));
            }
        }
        boolean inBlacklist = cachedExcludeTypes.contains(type) || cachedExcludeTags.stream().anyMatch(holder::m_203656_);
        if (inBlacklist) return generatedLoot;

        // The comparison is strict, so with a chance of 0.25 a bag is added only when the drawn
        // value is below 0.25.
        if (context.m_230907_().m_188501_() < chance) {
            // Exactly one stack of the loot bag item is appended to the existing drops, and
            // nothing else in the list is changed.
            generatedLoot.add(new ItemStack(ModItems.LOOT_BAG.get()));
        }
        // The same list object is returned, whether or not it was changed.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        // Returning the shared CODEC ties this instance to the serializer registered as
        // "add_loot_bag".
        return CODEC;
    }
}
