/*
 * Tests the plugin end to end: each test loads the compiled plugin into a StandInServer over a
 * fresh temporary plugins folder, fires entity deaths and inspects the killer's inventory. A
 * custom config.yml must be written before start(), because enabling copies the default one only
 * into a data folder that has none.
 */
package com.norvero.customMobDrops;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInMob;
import standin.StandInPlayer;
import standin.StandInServer;

/** Runs the plugin as the server loads it, through plugin.yml. */
class CustomMobDropsTest {
    /**
     * JUnit gives each test a new empty folder, so no config.yml carries over between tests.
     */
    @TempDir
    File plugins;

    private final StandInPlayer player = new StandInPlayer();
    private StandInServer server;

    private CustomMobDrops start() throws Exception {
        server = new StandInServer(plugins);
        // The build must already have put the plugin's classes, plugin.yml and config.yml here;
        // the cast works only when the parent loader, which is asked first, supplies
        // CustomMobDrops.
        return (CustomMobDrops) server.load(new File("target/classes"));
    }

    private void kill(String mob, Player killer) {
        // callEvent only prints a handler's exception, so a failing plugin shows up through the
        // assertions, not as an exception here.
        server.callEvent(new EntityDeathEvent(new StandInMob(mob, killer)));
    }

    private void writeConfig(String yaml) throws Exception {
        File folder = new File(plugins, "CustomMobDrops");
        // The data folder does not exist yet, since the plugin has not been enabled to create it.
        folder.mkdirs();
        Files.write(new File(folder, "config.yml").toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    /** The inventory holds this one stack and nothing else. */
    private static void assertHolds(StandInPlayer holder, Material type, int amount, String mob) {
        // New stacks fill slot 0 first, and a null slot 1 shows there is no second stack, which a
        // quantity above 64 would cause.
        ItemStack[] contents = holder.getContents();
        assertEquals(type, contents[0].getType(), mob);
        assertEquals(amount, contents[0].getAmount(), mob);
        assertNull(contents[1], mob);
    }

    @Test
    void enablingWritesTheDefaultConfigIntoTheDataFolder() throws Exception {
        start();
        // A byte-for-byte match, as saveDefaultConfig copies the bundled resource unchanged.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")),
                Files.readAllBytes(new File(plugins, "CustomMobDrops/config.yml").toPath()));
    }

    @Test
    void aPlayersKillOfEachListedMobGivesTheConfiguredStack() throws Exception {
        FileConfiguration config = start().getConfig();
        // Each pair is the name the mob's toString gives and the config key of its drop.
        String[][] mobs = {{"CraftCreeper", "creeper"}, {"CraftBlaze", "blaze"}, {"CraftCaveSpider", "cavespider"},
                {"CraftElderGuardian", "elderguardian"}, {"CraftEnderman", "enderman"}, {"CraftEvoker", "evoker"},
                {"CraftGhast", "ghast"}, {"CraftHusk", "husk"}, {"CraftMagmaCube", "magmacube"},
                {"CraftSkeleton", "skeleton"}, {"CraftSlime", "slime"}, {"CraftSpider", "spider"},
                {"CraftStray", "stray"}, {"CraftVindicator", "vindicator"}, {"CraftWitch", "witch"},
                {"CraftWitherSkeleton", "witherskeleton"}, {"CraftZombie", "zombie"},
                {"CraftPigZombie", "zombiepigman"}, {"CraftVillagerZombie", "zombievillager"}, {"CraftWolf", "wolf"}};
        for(String[] mob : mobs) {
            // A new player per mob keeps earlier drops from merging into the stack under test.
            StandInPlayer killer = new StandInPlayer();
            kill(mob[0], killer);
            assertHolds(killer, Material.valueOf(config.getString(mob[1])), config.getInt(mob[1] + "-quantity"), mob[0]);
        }
    }

    @Test
    void aConfigAlreadyInTheDataFolderIsKeptAndObeyed() throws Exception {
        writeConfig("creeper: DIAMOND\ncreeper-quantity: 5\n");
        start();
        kill("CraftCreeper", player);
        assertHolds(player, Material.DIAMOND, 5, "CraftCreeper");
    }

    @Test
    void deathsWithNoKillingPlayerOrOfUnlistedMobsGiveNothing() throws Exception {
        start();
        kill("CraftZombie", null);
        kill("CraftCow", player);
        // Both deaths went to one player, so this one check covers both cases.
        assertNull(player.getContents()[0]);
    }

    @Test
    void anUnknownMaterialIsReportedAndGivesNothing() throws Exception {
        writeConfig("creeper: NOT_A_MATERIAL\n");
        start();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Only the kill is captured, so the server's enable message is left out; trim then drops
        // the line break that println adds.
        System.setOut(new PrintStream(printed));
        kill("CraftCreeper", player);
        System.setOut(out);
        assertEquals("[CustomMobDrops] Error with CraftCreeper config.yml settings!", printed.toString().trim());
        assertNull(player.getContents()[0]);
        // The file lacks the wolf keys, so the plugin's own config.yml gives them.
        kill("CraftWolf", player);
        // Slot 0 is still empty after the creeper, so the bones land there.
        assertHolds(player, Material.BONE, 2, "CraftWolf");
    }
}
