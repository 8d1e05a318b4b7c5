// Stand-in for a player of the Minecraft server, which can't be had here: the player is its own
// 36-slot inventory.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player, PlayerInventory {
    /**
     * Every material stacks to 64 here, whereas on a real server the limit depends on the
     * material, such as 16 for ender pearls.
     */
    private static final int MAX_STACK = 64;
    private final ItemStack[] slots = new ItemStack[36];

    @Override
    public PlayerInventory getInventory() {
        return this;
    }

    /** Tops up stacks of the same material first, then fills empty slots. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for(int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for(int pass = 0; pass < 2; pass++) {
                for(int s = 0; s < slots.length && amount > 0; s++) {
                    if(pass == 1 && slots[s] == null) {
                        slots[s] = new ItemStack(items[i].getType(), 0);
                    }
                    if(slots[s] != null && slots[s].getType() == items[i].getType()) {
                        int put = Math.min(amount, MAX_STACK - slots[s].getAmount());
                        slots[s].setAmount(slots[s].getAmount() + put);
                        amount -= put;
                    }
                }
            }
            if(amount > 0) {
                left.put(i, new ItemStack(items[i].getType(), amount));
            }
        }
        return left;
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public String toString() {
        return Arrays.stream(slots).filter(Objects::nonNull).collect(Collectors.toList()).toString();
    }
}
