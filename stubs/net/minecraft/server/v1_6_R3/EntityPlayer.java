/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): the player behind a CraftPlayer. */
package net.minecraft.server.v1_6_R3;

public class EntityPlayer {
	public PlayerConnection playerConnection = new PlayerConnection();
}
