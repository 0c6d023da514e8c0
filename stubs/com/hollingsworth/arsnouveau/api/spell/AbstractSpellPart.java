// Stand-in for the spell mod's glyph.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.*;
import com.hollingsworth.arsnouveau.common.items.Glyph;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractSpellPart {
    private final ResourceLocation id;
    public Set<AbstractAugment> compatibleAugments;
    private Glyph glyph;
    protected AbstractSpellPart(ResourceLocation id, String name) { this.id = id; compatibleAugments = new HashSet<>(getCompatibleAugments()); }
    protected Set<AbstractAugment> getCompatibleAugments() { return Set.of(); }
    public ResourceLocation getRegistryName() { return id; }
    /**
     * Always enabled and free here, unlike the spell mod, where each glyph's config sets whether
     * it is enabled and what it costs.
     */
    public boolean isEnabled() { return true; }
    public Glyph getGlyph() { return glyph == null ? glyph = new Glyph(this) : glyph; }
    public String getLocaleName() { return Component.translatable(id.getNamespace() + ".glyph_name." + id.getPath()).getString(); }
    public String getBookDescription() { return ""; }
    public int getDefaultManaCost() { return 0; }
    public int getCastingCost() { return getDefaultManaCost(); }
    public SpellTier defaultTier() { return SpellTier.ONE; }
    public void addAugmentDescriptions(Map<AbstractAugment, String> map) {}
    public Map<AbstractAugment, String> getAugmentDescriptions() {
        Map<AbstractAugment, String> map = new LinkedHashMap<>();
        addAugmentDescriptions(map);
        return map;
    }
}
