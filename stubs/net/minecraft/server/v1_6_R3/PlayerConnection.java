/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a player's connection; it keeps what a client would be sent. */
package net.minecraft.server.v1_6_R3;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
	public final List<Packet> sent = new ArrayList<Packet>();

	public void sendPacket(Packet packet) {
		sent.add(packet);
	}
}
