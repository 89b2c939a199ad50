/*
 * Answers a click on a position sign. It looks up the registered ship containing the sign and adds
 * that ship's x, y and z position to the caller's message list, or adds a not-in-a-ship message
 * instead.
 */
package Listens;

import Spaceship.Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import java.util.ArrayList;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;

public class RCSamiin {
	@EventHandler
	public static void onSignClicking(Block b, ArrayList<String> s){
			Sign sign = (Sign) b.getState();
			Spaceship temp = MineSpaceships.Shipyard.InsideShip(sign.getLocation());
			if(temp != null){
				s.add("In a Spaceship at position x:" + temp.Position.getX() + " y:" + temp.Position.getY() + " z:" + temp.Position.getZ());
			}
			else{
				s.add("Position not in a registered Ship");
			}
	}
}
