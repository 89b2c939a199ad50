/*
 * Registers a ship from a sign click. The two corner vectors written on the sign become a new
 * Spaceship anchored at the sign, which is added to the shipyard and echoed back as messages.
 */
package Listens;

import Spaceship.Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;

public class RCSspaceship {
	@EventHandler
	public static void onSignClicking(Block b, ArrayList<String> messages)
	{
		Sign sign = (Sign) b.getState();
		messages.add("Reading spaceship data");
		Location signloc = b.getLocation();
		String[] world = new String[1];
		world[0] = b.getWorld().getName();
		int[][] readet = Listen.readSignVector(sign, world);
		int[] lowvec = readet[0];
		int[] upvec = readet[1];
		// The upper corner is raised by one on each axis before the ship is built, so the reported
		// highest point is one more than the value read.
		upvec[0]++;
		upvec[1]++;
		upvec[2]++;
		Spaceship temp = new Spaceship();
		temp = temp.CreateSpaceship(signloc, lowvec, upvec);
		boolean exc = MineSpaceships.Shipyard.AddShip(temp);
		if(exc)
			messages.add("Ship at same position found. Previous ship has been overwritten.");
		messages.add("Initializing Spaceship at position x:" + signloc.getX() + " y:" + signloc.getY() + " z:" + signloc.getZ());
		messages.add("lowest point x:" + lowvec[0] + " y:" + lowvec[1] + " z:" + lowvec[2]);
		messages.add("highest point x:" + upvec[0] + " y:" + upvec[1] + " z:" + upvec[2]);
	}
	

}
