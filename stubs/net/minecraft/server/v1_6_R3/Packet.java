/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a packet to a client. */
package net.minecraft.server.v1_6_R3;

public abstract class Packet {
}
