package com.gmail.rabbitcodes.MineSpaceships;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

public class GenerateNothing extends ChunkGenerator	//Generates empty worlds, used for the orbit
{

	/**
	 * Every chunk is all air.
	 */
	@Override
	public byte[] generate(World world, Random random, int x, int z)
	{
		return new byte[16 * 16 * 128];
	}
	
}
