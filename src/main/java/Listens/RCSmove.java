/*
 * Sign-triggered ship movement. Each on* handler casts the clicked block to a sign, finds the ship
 * whose area contains it through Shipyard.InsideShip, and turns the sign's request into a target
 * Location. Absolute, relative, liftoff and landing requests pass that target to
 * Spaceship.SetTarget. Orbit and surface transfers call Spaceship.MoveTo and report its result.
 * Orbit worlds use the surface world's name plus Data.OrbitExtension, and a world that is not
 * loaded is created with GenerateNothing.
 */
package Listens;

import Spaceship.Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.Data;
import com.gmail.rabbitcodes.MineSpaceships.GenerateNothing;
import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;

public class RCSmove {

	public static void onMoveTo(Block b, ArrayList<String> messages)
	{
		messages.add("Initializing absolute movement");
		Sign sign = (Sign) b.getState();
		Spaceship s = MineSpaceships.Shipyard.InsideShip(sign.getLocation());
		if(s != null)
		{
			// Starts as the ship's current world. MoveTo reads world[0] again after readSignVector
			// has received the array, so the name in it at that point picks the destination world.
			String[] world = new String[1];
			world[0] = s.Position.getWorld().getName();
			if(s == null)
			{
				messages.add(ChatColor.RED +"Sign not in a ship");
			}
			MoveTo(messages, sign, s, world);
		}
	}
	public static void onMoveToPlus(Block b, ArrayList<String> messages)
	{
		messages.add("Initializing relative movement");
		Sign sign = (Sign) b.getState();
		Spaceship s = MineSpaceships.Shipyard.InsideShip(sign.getLocation());
		if(s != null)
		{
			String[] world = new String[1];
			world[0] = s.Position.getWorld().getName();
			if(s == null)
			{
				messages.add(ChatColor.RED +"Sign not in a ship");
			}
			MoveTowards(messages, sign, s, world);
		}
	}
	public static void onLiftOff(Block b, ArrayList<String> messages)
	{
		messages.add("Initializing liftoff");
		Sign sign = (Sign) b.getState();
		Location loc =sign.getLocation().clone();
		Spaceship s = MineSpaceships.Shipyard.InsideShip(loc);
		if(s == null)
		{
			messages.add(ChatColor.RED +"Sign not in a ship");
		}
		if(s != null)
		{
			loc = s.Position.clone();
			loc = getLiftoff(loc, s);
			s.SetTarget(loc);
		}
	}
	public static void onLand(Block b, ArrayList<String> messages)
	{
		messages.add("Initializing landing");
		Sign sign = (Sign) b.getState();
		Location loc = sign.getLocation().clone();
		Spaceship s = MineSpaceships.Shipyard.InsideShip(loc);
		if(s == null)
		{
			messages.add(ChatColor.RED +"Sign not in a ship");
		}
		if(s != null)
		{
			loc = getLand(s.Position, s);
			s.SetTarget(loc);
		}
	}
	public static void onOrbit(Block b, ArrayList<String> messages)
	{
		messages.add("Initializing orbiting");
		Sign sign = (Sign) b.getState();
		Location loc =sign.getLocation().clone();
		Spaceship s = MineSpaceships.Shipyard.InsideShip(loc);
		if(s != null)
		{
			// Orbit is entered only when the ship is at or above the height getLiftoff would
			// assign it.
			if(s.Position.getY() >= getLiftoff(s.Position, s).getY())
			{
				String[] world = new String[1];
				world[0] = s.Position.getWorld().getName();
				if(!world[0].contains(Data.OrbitExtension))
				{
					world[0] = world[0] + Data.OrbitExtension;
				}
				World newworld = MineSpaceships.Singleton.getServer().getWorld(world[0]);
				if (newworld == null)
				{
					WorldCreator w =new WorldCreator(world[0]);
					w.generator(new GenerateNothing());
					MineSpaceships.Singleton.getServer().createWorld(w);
					newworld = MineSpaceships.Singleton.getServer().getWorld(world[0]);
				}
				if(s == null)
				{
					messages.add(ChatColor.RED +"Sign not in a ship");
				}
				loc = s.Position.clone();
				loc.setWorld(newworld);
				// The same x, y and z are kept and only the world changes. A false result from
				// MoveTo is reported as too short a distance.
				boolean worked = s.MoveTo(loc);
				if(worked)
				{
					messages.add(ChatColor.GREEN + "Welcome to the orbit!");
				}
				else
				{
					messages.add(ChatColor.RED + "Travelling distance too short (must be at least a full ship length)");
				}
			}
			else
			{
				messages.add(ChatColor.RED + "Not lifted up yet");
			}
		}
	}
	public static void onSurface(Block b, ArrayList<String> messages)
	{
		messages.add("Initializing orbiting");
		Sign sign = (Sign) b.getState();
		Location loc =sign.getLocation().clone();
		Spaceship s = MineSpaceships.Shipyard.InsideShip(loc);
		if(s != null)
		{
			// Leaving orbit requires the ship to be at or below the height getLand computes in the
			// current orbit world.
			if(s.Position.getY() <= getLand(s.Position, s).getY())
			{
				String[] world = new String[1];
				world[0] = s.Position.getWorld().getName();
				if(world[0].contains(Data.OrbitExtension))
				{
					world[0]= world[0].replace(Data.OrbitExtension, "");
				}
				World newworld = MineSpaceships.Singleton.getServer().getWorld(world[0]);
				if (newworld == null)
				{
					WorldCreator w =new WorldCreator(world[0]);
					w.generator(new GenerateNothing());
					MineSpaceships.Singleton.getServer().createWorld(w);
					newworld = MineSpaceships.Singleton.getServer().getWorld(world[0]);
				}
				if(s == null)
				{
					messages.add(ChatColor.RED +"Sign not in a ship");
				}
				// The ship arrives in the surface world at liftoff height. getLiftoff takes that
				// height from the current world's maximum height before the world is swapped.
				loc = getLiftoff(s.Position, s);
				loc.setWorld(newworld);
				boolean worked = s.MoveTo(loc);
				if(worked)
				{
					messages.add(ChatColor.GREEN + "Welcome back!");
				}
				else
				{
					messages.add(ChatColor.RED + "Travelling distance too short (must be at least a full ship length)");
				}
			}
			else
			{
				messages.add(ChatColor.RED + "Not lowered yet");
			}
		}
	}

	public static void MoveTo(ArrayList<String> messages, Sign sign, Spaceship s, String[] world) {
		// Only the first vector readSignVector returns is used. When it is null, no target is set
		// and no message is added.
		int[] absopos =Listen.readSignVector(sign, world)[0];
		if(absopos != null)
		{
			World newworld = MineSpaceships.Singleton.getServer().getWorld(world[0]);
			// getWorld returns null for a world that is not loaded, so the world is created with
			// GenerateNothing and then looked up again.
			if (newworld == null)
			{
				WorldCreator w =new WorldCreator(world[0]);
				w.generator(new GenerateNothing());
				MineSpaceships.Singleton.getServer().createWorld(w);
				newworld = MineSpaceships.Singleton.getServer().getWorld(world[0]);
			}
			Location loc = getMoveToLoc(s.Position, absopos, newworld);
			s.SetTarget(loc);
			messages.add(ChatColor.GREEN + "Moved!");
		}
	}
	public static Location getMoveToLoc(Location from, int[] to, World newworld)
	{
		Location loc = from.clone();
		loc.setWorld(newworld);
		loc.setX(to[0]);
		loc.setY(to[1]);
		loc.setZ(to[2]);
		return loc;
	}
	private static void MoveTowards(ArrayList<String> messages, Sign sign,	Spaceship s, String[] world) 
	{
		int[] relopos =Listen.readSignVector(sign, world)[0];
		if(relopos != null)
		{
			World newworld = MineSpaceships.Singleton.getServer().getWorld(world[0]);
			if (newworld == null)
			{
				WorldCreator w =new WorldCreator(world[0]);
				w.generator(new GenerateNothing());
				MineSpaceships.Singleton.getServer().createWorld(w);
				newworld = MineSpaceships.Singleton.getServer().getWorld(world[0]);
			}
			Location loc = s.Position.clone();
			loc.setWorld(newworld);
			// Example: position (100, 70, 200) and sign vector (10, -5, 0) give the target (110,
			// 65, 200).
			loc.setX(s.Position.getX()+relopos[0]);
			loc.setY(s.Position.getY()+relopos[1]);
			loc.setZ(s.Position.getZ()+relopos[2]);
			s.SetTarget(loc);
			messages.add(ChatColor.GREEN + "Moved!");
		}
	}
	public static Location getLiftoff(Location loc, Spaceship s)
	{
		Location outcome = loc.clone();
		// Position.y - start[1] is the reference point's height above start[1], so this places
		// start[1] + range[1] two blocks below the world's maximum height. Example: with max 256,
		// range[1] 10, Position.y 70 and start[1] 65, the result is 256 - (10 - 5) - 2 = 249.
		outcome.setY(loc.getWorld().getMaxHeight()-(s.range[1]-(s.Position.getY()-s.start[1]))-2);
		return outcome;
	}
	public static Location getLand(Location loc, Spaceship s)
	{
		Location outcome = loc.clone();
		int heighest = 0;
		// Each column of the ship's x-z footprint is scanned straight down from just below
		// start[1] for the first non-air block. The highest such block over all columns is kept.
		for(int x = 0; x<s.range[0]; x++)
		{
			for(int z =0; z<s.range[2]; z++)
			{
				outcome.setX(s.start[0]+x);
				outcome.setZ(s.start[2]+z);
				// If the loop never runs (start[1] at or below 0), the column counts as start[1].
				// A column that is air all the way down counts as 0.
				int height = s.start[1];
				for(int i = s.start[1]-1; i >= 0; i--)
				{
					outcome.setY(i);
					if(outcome.getBlock().getType() != Material.AIR)
					{

						height = i;
						break;
					}
					else
					{
						if(i == 0&&outcome.getBlock().getType() == Material.AIR)
						{
							height = 0;
						}
					}
				}
				if(height > heighest)
				{
					heighest = height;
				}
			}
		}
		outcome = s.Position.clone();
		// The lowest ship layer ends one block above the highest ground found, and the reference
		// point keeps its offset. Example: highest ground 63, Position.y 70 and start[1] 65 give y
		// = 63 + 1 + 5 = 69.
		outcome.setY(heighest+1+(s.Position.getY() - s.start[1]));
		return outcome;
	}
}
