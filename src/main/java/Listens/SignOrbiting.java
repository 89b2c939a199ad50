/*
 * Handles orbit-sign clicks. Sneaking rotates the highlight among Orbit, Direct and Surface. A
 * normal click runs the highlighted option: Orbit and Surface go to RCSmove, and Direct starts a
 * chat prompt for coordinates.
 */
package Listens;

import Spaceship.Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class SignOrbiting {
	public static String Orbit = "Orbit";
	public static String Direct = "Direct";
	public static String Surface = "Surface";
	public static ChatColor ActivationColor = ChatColor.DARK_RED;
	
	
	public static void onOrbit(Block b, Player p, ArrayList<String> messages)
	{
		Sign sign = (Sign) b.getState();
		String[] lines = sign.getLines();
		if(p.isSneaking())
		{
			
			if(lines[1].equalsIgnoreCase(ActivationColor+"["+Orbit+"]"))
			{
				lines[1] = ChatColor.BLACK+ Orbit;
				lines[2] = ActivationColor +"["+Direct+"]";
			}
			else if(lines[2].equalsIgnoreCase(ActivationColor +"["+Direct+"]"))
			{
				lines[2] = ChatColor.BLACK + Direct;
				lines[3] = ActivationColor +"["+Surface+"]";
			}
			else if(lines[3].equalsIgnoreCase(ActivationColor +"["+Surface+"]"))
			{
				lines[3] = ChatColor.BLACK + Surface;
				lines[1] = ActivationColor +"["+Orbit+"]";
			}
			sign.setLine(0, lines[0]);
			sign.setLine(1, lines[1]);
			sign.setLine(2, lines[2]);
			sign.setLine(3, lines[3]);
			sign.update();
		}
		else
		{
			Location loc = sign.getLocation().clone();
			Spaceship s = MineSpaceships.Shipyard.InsideShip(loc);
			if(s == null)
			{
				p.sendMessage(ChatColor.RED +"Sign not in a ship");
			}
			// An option runs only when its line carries the activation colour code.
			if(lines[1].contains(ActivationColor.getChar()+"")&& lines[1].contains(Orbit))
			{
				RCSmove.onOrbit(b, messages);
			}
			else if(lines[2].contains(ActivationColor.getChar()+"")&&lines[2].contains(Direct))
			{
				p.sendMessage("Specify coordinates (x;y;z) add a plus for relative movement");
				// This shares Listen.Listening with the pilot sign, so SignInterface.onPlayerChat
				// handles the reply. A '+' in the reply selects relative movement, and the ship
				// stays in its current world.
				Listen.Listening.put(p, b.getLocation());
			}
			else if(lines[3].contains(ActivationColor.getChar()+"")&&lines[3].contains(Surface))
			{
				RCSmove.onSurface(b, messages);
			}
		}
	}
}
