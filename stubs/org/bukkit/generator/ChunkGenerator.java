/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): what makes a world's chunks. */
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.World;

public abstract class ChunkGenerator {
	/** The block ids of one chunk, at (x * 16 + z) * 128 + y. */
	public byte[] generate(World world, Random random, int x, int z) {
		throw new UnsupportedOperationException("this generator makes no chunks");
	}
}
