package Listens;

import Spaceship.Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;

/**
 * Registers a ship from a sign whose two vectors give the lower and upper corners.
 */
public class RCSspaceship {
	@EventHandler
	public static void onSignClicking(Block b, ArrayList<String> messages)
	{
		Sign sign = (Sign) b.getState();
		sign.getLine(0);
		messages.add("Reading spaceship data");
		Location signloc = b.getLocation();
		int lowvec[] = new int[3];
		int upvec[] = new int[3];
		String[] world = new String[1];
		world[0] = b.getWorld().getName();
		int[][] readet = Listen.readSignVector(sign, world);
		lowvec = readet[0];
		upvec = readet[1];
		// upvec is the array returned by readSignVector, raised by one on each axis before
		// CreateSpaceship. The messages below therefore show the raised values, so an upper y of
		// 70 is reported as 71.
		upvec[0]++;
		upvec[1]++;
		upvec[2]++;
		Spaceship temp = new Spaceship();
		temp = temp.CreateSpaceship(signloc, lowvec, upvec);
		// AddShip returns true when an existing ship at the same position was replaced.
		boolean exc = MineSpaceships.Shipyard.AddShip(temp);
		if(exc)
			messages.add("Ship at same position found. Previous ship has been overwritten.");
		messages.add(new StringBuilder("Initializing Spaceship at position x:").append(signloc.getX()).append(" y:").
				append(signloc.getY()).append(" z:").append(signloc.getZ()).toString());
		messages.add(new StringBuilder("lowest point x:").append(lowvec[0])
				.append(" y:").append(lowvec[1]).append(" z:").append(lowvec[2]).toString());
		messages.add(new StringBuilder("highest point x:").append(upvec[0])
				.append(" y:").append(upvec[1]).append(" z:").append(upvec[2]).toString());       
	}
	

}
