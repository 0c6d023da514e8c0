// Stand-in for the helper library's colours.
package com.cerbon.cerbons_api.api.static_utilities;

import net.minecraft.world.phys.Vec3;

public class Vec3Colors { public static final Vec3 LASER_RED = new Vec3(1, .2, .2); }
