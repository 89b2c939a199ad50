/*
 * Standalone entry point that only constructs the plugin object; nothing here calls onEnable.
 */
package com.gmail.rabbitcodes.MineSpaceships;

public class Main
{

	public static void main(String[] args)
	{
		new MineSpaceships();
	}

}
