/*
 * Handles a stats sign. If the sign is inside a registered ship, the ship's stats are
 * recalculated. In both cases a status message is added to the list that was passed in.
 */
package Listens;

import Spaceship.Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import java.util.ArrayList;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;

public class SignStats  {
	
	@EventHandler
	public static void onSignClicking(Block b, ArrayList<String> s) {
		Sign sign = (Sign)b.getState();
		Spaceship ship = MineSpaceships.Shipyard.InsideShip(sign.getLocation());
		if(ship!=null){
		s.add("Updating Stats");
		ship.Stats.UpdateStats(ship);
		}else s.add("Position not in a registered Ship");
	}

}
