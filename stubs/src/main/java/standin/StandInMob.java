// Stand-in for a mob of the Minecraft server, which can't be had here.
package standin;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class StandInMob implements LivingEntity {
    private final String name;
    private final Player killer;

    /** killer is null for a death that no player caused. */
    public StandInMob(String name, Player killer) {
        // Interned, as the server's own toString() gives a string literal.
        this.name = name.intern();
        this.killer = killer;
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public String toString() {
        return name;
    }
}
