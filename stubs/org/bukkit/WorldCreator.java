/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): what a new world is made of. */
package org.bukkit;

import org.bukkit.generator.ChunkGenerator;

public class WorldCreator {
	private final String name;
	private ChunkGenerator generator;

	public WorldCreator(String name) {
		this.name = name;
	}

	public WorldCreator generator(ChunkGenerator generator) {
		this.generator = generator;
		return this;
	}

	public String name() { return name; }
	public ChunkGenerator generator() { return generator; }
}
