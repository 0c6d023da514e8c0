// Stand-in for the casting framework's carrier registry.
package dev.arsconflux.api.projectile;

import java.util.List;
import com.hollingsworth.arsnouveau.common.spell.method.MethodProjectile;
import net.minecraft.resources.ResourceLocation;

public final class CarrierRegistry {
    private static final List<CarrierProfile> PROFILES = List.of(new CarrierProfile(MethodProjectile.INSTANCE));
    public static ResourceLocation id(String id) { return ResourceLocation.parse(id); }
    public static List<CarrierProfile> profiles() { return PROFILES; }
}
