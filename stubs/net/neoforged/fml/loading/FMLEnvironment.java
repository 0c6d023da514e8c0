// Stand-in for the loader's environment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment { public static final Dist dist = Dist.CLIENT; }
