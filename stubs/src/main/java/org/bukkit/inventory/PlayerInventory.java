// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
    /** Returns what did not fit, keyed by the index of the item it came from. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** One entry a slot, null where the slot is empty. */
    ItemStack[] getContents();
}
