// Stand-in for the helper library's sound helper.
package com.cerbon.cerbons_api.api.static_utilities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class SoundUtils {
    /**
     * range is ignored here, while the helper library limits the hearers to it.
     */
    public static void playSound(ServerLevel level, Vec3 pos, SoundEvent sound, SoundSource source, float volume, float pitch, double range, Player except) {
        level.playSound(except, pos.x, pos.y, pos.z, sound, source, volume, pitch);
    }
}
