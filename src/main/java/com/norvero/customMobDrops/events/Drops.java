/*
 * Responds to entity deaths by giving the killing player an item stack described in the plugin's
 * configuration. A death with no player killer is ignored. Otherwise the listener compares the
 * entity's string form against a series of literals, one per mob. A matching block reads two
 * config keys: a material name under the mob's key, and a count under that key plus "-quantity".
 * It resolves the name to a Material and puts the stack into the killer's inventory. Config values
 * are read on every death and are not cached in this class.
 */
package com.norvero.customMobDrops.events;

import com.norvero.customMobDrops.CustomMobDrops;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class Drops implements Listener {
    /**
     * Set once by the constructor; it is used only to reach the plugin's loaded configuration
     * through getConfig on every death event.
     */
    private CustomMobDrops plugin;

    public Drops(CustomMobDrops plugin) {
        this.plugin = plugin;
    }

    /**
     * The annotation is what lets the server dispatch EntityDeathEvent to this method once the
     * listener is registered; without it the method is never called.
     */
    @EventHandler
    public void onSlay(EntityDeathEvent event) {

        // The mob type is identified by the CraftBukkit entity name returned from toString()
        String ent = event.getEntity().toString();
        // getKiller gives the player credited with the kill, or null when no player caused the
        // death, such as a fall or a mob attack.
        Player killer = event.getEntity().getKiller();

        // This check must come before any config lookup, because every block below dereferences
        // killer when it adds the item.
        if(killer == null) {
            return;
        }

        // The literals in these tests are all different, so ent can pass at most one of them; a
        // death therefore runs at most one block.
        if(ent == "CraftCreeper") {

            // getString returns the raw text under the key, for example "DIAMOND"; a missing key
            // yields null rather than an empty string.
            String str = plugin.getConfig().getString("creeper");
            // getInt falls back to 0 when the key is absent or not a number, so a missing
            // "creeper-quantity" gives a zero-sized stack rather than an error.
            int quantity = plugin.getConfig().getInt("creeper-quantity");
            // The configured name must match a Material constant exactly, case included, because
            // getMaterial takes the string as given and does not translate it.
            Material m = Material.getMaterial(str);

            // A name that matches no Material constant ends up here, and the whole handler
            // returns, not just this block.
            if(m == null) {
                // The message names the entity string, for example "CraftCreeper", so the log
                // points to the config key to check.
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            // Example: creeper set to DIAMOND and creeper-quantity set to 3 give a stack of three
            // diamonds.
            ItemStack stack = new ItemStack(m, quantity);

            // The stack goes straight to the killer's inventory and the event's normal drop list
            // is left unchanged, so this item comes on top of the usual loot. addItem returns
            // whatever did not fit, and that return value is not used here.
            killer.getInventory().addItem(stack);

        }

        // Each block below repeats the creeper steps with its own pair of config keys; only the
        // literal and the key names differ.
        if(ent == "CraftBlaze") {

            String str = plugin.getConfig().getString("blaze");
            int quantity = plugin.getConfig().getInt("blaze-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        // The config key drops the capital letters of the entity name: "CraftCaveSpider" reads
        // "cavespider" and "cavespider-quantity".
        if(ent == "CraftCaveSpider") {

            String str = plugin.getConfig().getString("cavespider");
            int quantity = plugin.getConfig().getInt("cavespider-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        // Likewise, "CraftElderGuardian" reads the keys "elderguardian" and
        // "elderguardian-quantity".
        if(ent == "CraftElderGuardian") {

            String str = plugin.getConfig().getString("elderguardian");
            int quantity = plugin.getConfig().getInt("elderguardian-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        if(ent == "CraftEnderman") {

            String str = plugin.getConfig().getString("enderman");
            int quantity = plugin.getConfig().getInt("enderman-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        if(ent == "CraftEvoker") {

            String str = plugin.getConfig().getString("evoker");
            int quantity = plugin.getConfig().getInt("evoker-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        if(ent == "CraftGhast") {

            String str = plugin.getConfig().getString("ghast");
            int quantity = plugin.getConfig().getInt("ghast-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        // The same pattern applies here, with "husk" and "husk-quantity".
        if(ent == "CraftHusk") {

            String str = plugin.getConfig().getString("husk");
            int quantity = plugin.getConfig().getInt("husk-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }
        // "CraftMagmaCube" reads the keys "magmacube" and "magmacube-quantity".
        if(ent == "CraftMagmaCube") {

            String str = plugin.getConfig().getString("magmacube");
            int quantity = plugin.getConfig().getInt("magmacube-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        // Skeleton and wither skeleton have separate blocks with separate keys, so each mob can be
        // given a different item.
        if(ent == "CraftSkeleton") {

            String str = plugin.getConfig().getString("skeleton");
            int quantity = plugin.getConfig().getInt("skeleton-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        if(ent == "CraftSlime") {

            String str = plugin.getConfig().getString("slime");
            int quantity = plugin.getConfig().getInt("slime-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        if(ent == "CraftSpider") {

            String str = plugin.getConfig().getString("spider");
            int quantity = plugin.getConfig().getInt("spider-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        if(ent == "CraftStray") {

            String str = plugin.getConfig().getString("stray");
            int quantity = plugin.getConfig().getInt("stray-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        if(ent == "CraftVindicator") {

            String str = plugin.getConfig().getString("vindicator");
            int quantity = plugin.getConfig().getInt("vindicator-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        if(ent == "CraftWitch") {

            String str = plugin.getConfig().getString("witch");
            int quantity = plugin.getConfig().getInt("witch-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        // "CraftWitherSkeleton" reads "witherskeleton" and "witherskeleton-quantity", which are
        // separate from the plain skeleton keys.
        if(ent == "CraftWitherSkeleton") {

            String str = plugin.getConfig().getString("witherskeleton");
            int quantity = plugin.getConfig().getInt("witherskeleton-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        // Zombie, pig zombie and villager zombie each have their own block and keys.
        if(ent == "CraftZombie") {

            String str = plugin.getConfig().getString("zombie");
            int quantity = plugin.getConfig().getInt("zombie-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        // Here the config key does not follow the entity string: "CraftPigZombie" reads
        // "zombiepigman" and "zombiepigman-quantity".
        if(ent == "CraftPigZombie") {

            String str = plugin.getConfig().getString("zombiepigman");
            int quantity = plugin.getConfig().getInt("zombiepigman-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        // The word order is swapped between the two names: "CraftVillagerZombie" reads
        // "zombievillager" and "zombievillager-quantity".
        if(ent == "CraftVillagerZombie") {

            String str = plugin.getConfig().getString("zombievillager");
            int quantity = plugin.getConfig().getInt("zombievillager-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

        // "CraftWolf" reads "wolf" and "wolf-quantity". If the config names no valid material for
        // it, the handler logs the error and ends with nothing given.
        if(ent == "CraftWolf") {

            String str = plugin.getConfig().getString("wolf");
            int quantity = plugin.getConfig().getInt("wolf-quantity");
            Material m = Material.getMaterial(str);

            if(m == null) {
                System.out.println("[CustomMobDrops] Error with " + ent + " config.yml settings!");
                return;
            }
            ItemStack stack = new ItemStack(m, quantity);

            killer.getInventory().addItem(stack);

        }

    }

}
