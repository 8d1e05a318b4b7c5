// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.entity;

/**
 * toString() gives the server's class name for the entity, such as "CraftCreeper".
 */
public interface LivingEntity {
    /** The player who killed this entity, or null when no player did. */
    Player getKiller();
}
