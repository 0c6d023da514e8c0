// The start's fixed scene, also used by the tests: a stone floor, a survival player at the origin looking along +Z,
// a hostile mob ten blocks ahead and a stone wall past it; spells are cast as words and run until nothing is left.
package start;

import com.cerbon.cerbons_api.api.static_utilities.CapabilityUtils;
import com.hollingsworth.arsnouveau.api.registry.GlyphRegistry;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.api.spell.SpellContext;
import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;

import dev.arsconflux.api.execution.ExecutionSessions;
import dev.qualador.QualaDor;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

public final class Scene {
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("minecraft:zombie", 0.6F, 1.95F);
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final LivingEntity mob;

    static {
        ModLoader.load(QualaDor.class);
    }

    /** Starts a server reading the configs of the given game folder and builds the scene in it. */
    public Scene(Path gameDir) {
        server = new MinecraftServer(gameDir);
        level = server.overworld();
        for (int x = -20; x <= 20; x++)
            for (int z = -20; z <= 40; z++) level.setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
        for (int x = -4; x <= 4; x++)
            for (int y = 0; y < 4; y++)
                for (int z = 14; z < 16; z++) level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
        player = new ServerPlayer(level, "Player");
        player.setPos(0.5, 0, 0.5);
        level.addFreshEntity(player);
        mob = new LivingEntity(ZOMBIE, level);
        mob.setMaxHealth(1500);
        mob.setPos(0.5, 0, 10.5);
        level.addFreshEntity(mob);
        Minecraft.getInstance().join(player);
    }

    /** The spell that the words spell, or null after reporting an unknown word. */
    public static Spell spell(String words) {
        List<AbstractSpellPart> parts = new ArrayList<>();
        for (String word : words.trim().split("\\s+")) {
            AbstractSpellPart part = GlyphRegistry.byWord(word);
            if (part == null) {
                System.out.println("unknown glyph: " + word);
                return null;
            }
            parts.add(part);
        }
        return new Spell(parts);
    }

    /** Casts the spell as the player; false when it is unknown or refused. */
    public boolean cast(String words) {
        Spell spell = spell(words);
        return spell != null && new SpellResolver(new SpellContext(level, spell, player)).onCast(ItemStack.EMPTY, level);
    }

    /** Runs game ticks until no session, projectile or scheduled beat of the cast is left, at most the given number. */
    public int settle(int limit) {
        int ticks = 0;
        while (ticks < limit && (ExecutionSessions.active() > 0 || !CapabilityUtils.getLevelEventScheduler(level).isEmpty()
                || level.getAllEntities().stream().anyMatch(e -> !(e instanceof LivingEntity)))) {
            tick(1);
            ticks++;
        }
        return ticks;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) Minecraft.getInstance().runTick();
    }

    public double mana() { return CapabilityRegistry.getMana(player).getCurrentMana(); }

    public static String name(Entity entity) { return entity.getName().getString(); }

}
