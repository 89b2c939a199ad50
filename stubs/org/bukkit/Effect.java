/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): effects a world can play. */
package org.bukkit;

public enum Effect {
	STEP_SOUND
}
