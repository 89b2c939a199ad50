package com.gmail.rabbitcodes.MineSpaceships;

import org.bukkit.block.Sign;

/**
 * Stores the given sign and label as they are, without checks.
 */
public class Target	//Represents a labelled target
{

	public Sign InfSign;
	public String Label;
	/**
	 * @param isign Information sign
	 * @param label Label of this target
	 */
	public Target(Sign isign, String label) //Instantiate
	{
		InfSign = isign;
		Label = label;
	}
	
}
