/*
 * Handles clicks on an energy sign. Sneaking cycles the Off, Manually and Supply options through a
 * shared SignChanger. A normal click acts on the highlighted option for the ship that contains the
 * sign.
 */
package Listens;

import Spaceship.Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.Data;
import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class SignEnergy {
	public static String Off = "Off";
	public static String Manually = "Manually";
	public static String Supply = "Supply";
	public static ChatColor ActivationColor = ChatColor.DARK_RED;
	/**
	 * Built from the option strings' values when the class loads, so reassigning those strings
	 * later does not change this changer.
	 */
	public static SignChanger Changer = new SignChanger(Off, Manually, Supply);
	public static void onEnergy(Block b, Player p, ArrayList<String> messages)
	{
		Sign sign = (Sign) b.getState();
		String[] lines = sign.getLines();
		if(p.isSneaking())
		{
			Changer.onClick(b);
		}
		else
		{
			Location loc = sign.getLocation().clone();
			Spaceship s = MineSpaceships.Shipyard.InsideShip(loc);
			if(s == null)
			{
				p.sendMessage(ChatColor.RED +"Sign not in a ship");
				return;
			}
			// Nothing happens while Off is highlighted. With Manually highlighted, each click adds
			// one unit through AddEnergy.
			if(!lines[1].contains(ActivationColor.getChar()+"") || !lines[1].contains(Off))
			{
				if(lines[2].contains(ActivationColor.getChar()+"") && lines[2].contains(Manually))
				{
					s.Stats.AddEnergy(Data.Fuels, Data.Igniter, 1);
				}
				else if(lines[3].contains(ActivationColor.getChar()+""))
				{
					if(lines[3].contains(Supply))
					{
						// Supply mode has no effect yet
					}
				}
			}
		}
	}


	
}
