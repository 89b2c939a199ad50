/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a thing in a world. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private Location location;

	public Entity(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }

	public boolean teleport(Location to) {
		location.getWorld().removeEntity(this);
		location = to.clone();
		to.getWorld().addEntity(this);
		return true;
	}

	public void remove() {
		location.getWorld().removeEntity(this);
	}
}
