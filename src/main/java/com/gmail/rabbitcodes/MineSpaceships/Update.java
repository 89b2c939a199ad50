/*
 * Called once per server tick by the task scheduled in onEnable. Each call first updates the
 * shipyard. Every third call, it then checks each player in PlayerListener for linked scan signs.
 * For each one, it writes the coordinates of the block that player is looking at onto the sign,
 * either as absolute values or relative to the sign.
 */
package com.gmail.rabbitcodes.MineSpaceships;

import Spaceship.Particle;
import Spaceship.Phaser;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class Update
{
	/**
	 * Only Sign entries in each player's list are acted on; all other objects are skipped.
	 */
	public static HashMap<Player, ArrayList<Object>> PlayerListener = new HashMap<Player, ArrayList<Object>>();
	
	private static ArrayList<Material> Transparent = new ArrayList<Material>();
	
	private static int ticks = 0;
	
	public static void Update()
	{
		MineSpaceships.Shipyard.Update();
		//Update every 3rd tick
		if(ticks%3 == 0)
		{
			// Rebuilt on every scan, so air and glass are the only blocks the sight ray passes
			// through.
			Transparent.clear();
			Transparent.add(Material.AIR);
			Transparent.add(Material.GLASS);
			for(Player P: PlayerListener.keySet())
			{
				ArrayList<Object> Obj = PlayerListener.get(P);
				for(Object o: Obj)
				{
					if(o instanceof Sign)
					{
						Sign sign = (Sign)o;
						if(sign.getLine(0).contains(Data.ScanA))
						{
							int targetRange = 300;
							try 
							{
								// If nothing solid lies within range, getTargetBlock returns null
								// and getLocation throws. The catch below swallows this, so the
								// sign keeps its previous values.
								Location loc = Useful.getTargetBlock(P, Transparent, targetRange).getLocation();
								Phaser.DrawPlayerViewline(P,Particle.MAGIC_CRIT, targetRange);
								sign.setLine(1, ""+(int)loc.getX());
								sign.setLine(2, ""+(int)loc.getY());
								sign.setLine(3, ""+(int)loc.getZ());
								sign.update();
							} 
							catch (Exception e)
							{
								
							}
						}
						else if(sign.getLine(0).contains(Data.ScanR))
						{
							int targetRange = 300;
							try
							{
								Location loc = Useful.getTargetBlock(P, Transparent, targetRange).getLocation();
								Phaser.DrawPlayerViewline(P,Particle.MAGIC_CRIT, targetRange);
								Location sinloc = sign.getLocation();
								// This gives the offset from the sign, e.g. a target at x 110 seen
								// from a sign at x 100 gives 10.
								sign.setLine(1, ""+(int)(loc.getX()-sinloc.getX()));
								sign.setLine(2, ""+(int)(loc.getY()-sinloc.getY()));
								sign.setLine(3, ""+(int)(loc.getZ()-sinloc.getZ()));
								sign.update();
							}
							catch(Exception e) {}
						}
					}
				}
			}
		}
		ticks++;
		// Keeps ticks between 0 and 1000; because 1001 is not a multiple of 3, the scan after tick
		// 999 comes two calls later, at 0.
		if(ticks > 1000) ticks = 0;
	}
}
