/*
 * Finds the first non-transparent block along a player's line of sight. It steps from eye height
 * one unit at a time.
 */
package com.gmail.rabbitcodes.MineSpaceships;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Useful
{
	public static Block getTargetBlock(Player p, ArrayList<Material> transparent, int maxRange)
	{
		Block b;
		Location loc = p.getLocation().clone();
		// Raises the start point from the feet to roughly eye level.
		loc.setY(loc.getY()+1.7);
		Vector look = loc.getDirection();
		// getDirection is a unit vector, so each step moves one block length, and maxRange counts
		// steps.
		for(int i = 0; i < maxRange; i++)
		{
			loc.setX(loc.getX()+look.getX());
			loc.setY(loc.getY()+look.getY());
			loc.setZ(loc.getZ()+look.getZ());
			b = loc.getBlock();
			if(!transparent.contains(b.getType()))
			{
				return b;
			}
		}
		
		// Returned when every sampled block is transparent.
		return null;
	}
	
}
