// Stand-in for the game's attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes { public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute(2.0)); }
