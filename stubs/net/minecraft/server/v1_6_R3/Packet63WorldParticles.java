/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): the particle packet: name a, place b c d,
 * offsets e f g, speed h, count i. */
package net.minecraft.server.v1_6_R3;

public class Packet63WorldParticles extends Packet {
	private String a;
	private float b, c, d, e, f, g, h;
	private int i;

	public String getName() { return a; }
}
