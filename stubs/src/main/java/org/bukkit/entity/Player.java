// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface Player {
    PlayerInventory getInventory();
}
