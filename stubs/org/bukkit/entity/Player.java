/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a player; the messages sent to it are kept.
 * Each join is a new player object. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	private final String name;
	private boolean sneaking;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Location bedSpawn;
	public final List<String> messages = new ArrayList<String>();

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() { return name; }
	public void sendMessage(String message) { messages.add(message); }
	public boolean isSneaking() { return sneaking; }
	public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public Location getBedSpawnLocation() { return bedSpawn; }
	public void setBedSpawnLocation(Location location, boolean force) { bedSpawn = location.clone(); }

	/** The first block on the eye line (1.62 above the feet) not of a transparent id (null: air), else the last one. */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Location eye = getLocation();
		eye.setY(eye.getY() + 1.62);
		Vector d = eye.getDirection();
		Block b = eye.getBlock();
		for (double t = 0; t <= maxDistance; t += 0.05) {
			Location at = eye.clone();
			at.setX(eye.getX() + d.getX() * t);
			at.setY(eye.getY() + d.getY() * t);
			at.setZ(eye.getZ() + d.getZ() * t);
			b = at.getBlock();
			if (transparent == null ? b.getTypeId() != 0 : !transparent.contains((byte) b.getTypeId())) break;
		}
		return b;
	}
}
