// Bukkit API stand-in.
package org.bukkit;

/**
 * Holds only five of Bukkit's many materials.
 */
public enum Material {
	STONE, DIAMOND_ORE, TNT, LAVA_BUCKET, WATER_BUCKET
}
