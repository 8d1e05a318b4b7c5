// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit;

/**
 * Holds the material names that the plugin's config.yml uses.
 */
public enum Material {
    ARROW, BLAZE_ROD, BONE, BREAD, COAL, DIAMOND, EMERALD, ENDER_PEARL, GHAST_TEAR, GOLD_NUGGET,
    MAGMA_CREAM, REDSTONE, ROTTEN_FLESH, SLIME_BALL, SPIDER_EYE, STRING, TNT;

    /** null for a name that no constant has. */
    public static Material getMaterial(String name) {
        for(Material material : values()) {
            if(material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
