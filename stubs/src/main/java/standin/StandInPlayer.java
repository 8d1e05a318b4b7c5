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
                    ItemStack slot = slots[s];
                    if(pass == 0 && slot != null && slot.getType() == items[i].getType()) {
                        int put = Math.min(amount, MAX_STACK - slot.getAmount());
                        slot.setAmount(slot.getAmount() + put);
                        amount -= put;
                    } else if(pass == 1 && slot == null) {
                        slots[s] = new ItemStack(items[i].getType(), Math.min(amount, MAX_STACK));
                        amount -= slots[s].getAmount();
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
