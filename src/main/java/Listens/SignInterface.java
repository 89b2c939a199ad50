/*
 * Pilot-sign handling and the coordinate prompt it starts. onSignPlaceing fills the three option
 * lines of a newly written pilot, orbit, shield or energy sign, with the first option highlighted.
 * onPilot either cycles the highlight when the player is sneaking or runs the highlighted command
 * through RCSmove. Choosing Direct stores the player and the sign's location in Listen.Listening.
 * onPlayerChat then reads the coordinates from chat and sets the ship's target.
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
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerChatEvent;

public class SignInterface {
	public static String LiftOff = "LiftOff";
	public static String Direct = "Direct";
	public static String Land = "Land";
	public static ChatColor ActivationColor = ChatColor.DARK_RED;
	
	public static void onPilot(Block b, Player p, ArrayList<String> messages)
	{
		Sign sign = (Sign) b.getState();
		String[] lines = sign.getLines();
		if(p.isSneaking())
		{
			
			// Performs the same rotation as SignChanger, written out for the LiftOff, Direct and
			// Land options.
			if(lines[1].equalsIgnoreCase(ActivationColor+"["+LiftOff+"]"))
			{
				lines[1] = ChatColor.BLACK+ LiftOff;
				lines[2] = ActivationColor +"["+Direct+"]";
			}
			else if(lines[2].equalsIgnoreCase(ActivationColor +"["+Direct+"]"))
			{
				lines[2] = ChatColor.BLACK + Direct;
				lines[3] = ActivationColor +"["+Land+"]";
			}
			else if(lines[3].equalsIgnoreCase(ActivationColor +"["+Land+"]"))
			{
				lines[3] = ChatColor.BLACK + Land;
				lines[1] = ActivationColor +"["+LiftOff+"]";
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
			if(lines[1].contains(ActivationColor.getChar()+"")&& lines[1].contains(LiftOff))
			{
				RCSmove.onLiftOff(b, messages);
			}
			else if(lines[2].contains(ActivationColor.getChar()+"")&&lines[2].contains(Direct))
			{
				p.sendMessage("Specify coordinates:");
				// The sign's location is stored, not the ship. onPlayerChat looks the ship up
				// again when the coordinates arrive.
				Listen.Listening.put(p, b.getLocation());
			}
			else if(lines[3].contains(ActivationColor.getChar()+"")&&lines[3].contains(Land))
			{
				RCSmove.onLand(b, messages);
			}
		}
	}

	public static void onSignPlaceing(SignChangeEvent event)
	{
		Block b = event.getBlock();
		Sign sign = (Sign) b.getState();
		String[] lines = event.getLines();
		// The first line is compared against each keyword, ignoring case. A sign whose first line
		// matches none keeps what the player wrote.
		if(lines[0].equalsIgnoreCase(Data.Pilot))
		{
			lines[1] = ActivationColor +"["+LiftOff+"]";
			lines[2] = Direct;
			lines[3] = Land;
		}
		if(lines[0].equalsIgnoreCase(Data.Orbit))
		{
			lines[1] = SignOrbiting.ActivationColor +"["+ SignOrbiting.Orbit+"]";
			lines[2] = SignOrbiting.Direct;
			lines[3] = SignOrbiting.Surface;
		}
		if(lines[0].equalsIgnoreCase(Data.Shield))
		{
			lines[1] = SignShield.ActivationColor +"["+ SignShield.On+"]";
			lines[2] = SignShield.Test;
			lines[3] = SignShield.Off;
		}
		if(lines[0].equalsIgnoreCase(Data.Energy))
		{
			lines[1] = SignEnergy.ActivationColor +"["+ SignEnergy.Off+"]";
			lines[2] = SignEnergy.Manually;
			lines[3] = SignEnergy.Supply;
		}
		sign.setLine(0, lines[0]);
		sign.setLine(1, lines[1]);
		sign.setLine(2, lines[2]);
		sign.setLine(3, lines[3]);
		sign.update();
	}
	public static void onPlayerChat(PlayerChatEvent event)
	{
			if(Listen.Listening.size()>0)
			{
				// Iterating over a copy of the key set allows entries to be removed from
				// Listen.Listening inside the loop.
				for(Player p: new ArrayList<Player>(Listen.Listening.keySet()))
				{
					// Every pending entry is handled with this one chat message and its sender.
					// The entry is removed afterwards, whether or not parsing succeeded.
					boolean worked = true;
					Location loc = Listen.Listening.get(p);
					Spaceship s = MineSpaceships.Shipyard.InsideShip(loc);
					if(s == null)
					{
						event.getPlayer().sendMessage(ChatColor.RED +"Sign not in a ship");
						Listen.Listening.remove(p);
						worked = false;
					}
					if(worked)
					{
						String message = event.getMessage();
						String[]vecstr = new String[3];
						vecstr[0] ="";
						vecstr[1] ="";
						vecstr[2] ="";
						int k = 0;
						char c;
						// Split "x;y;z" into its parts, ignoring spaces and '+'
						for(int i = 0; i<message.length(); i++)
						{
							c = message.charAt(i);
							// Semicolons separate the parts, and spaces and plus signs are
							// dropped. Minus signs stay so negative numbers parse. Example: '+5;
							// -3;10' gives the parts '5', '-3' and '10'.
							if(c != ';')
							{
								if( c!= ' ' && c!= '+' )
								{
									if(k<3)
									{
										vecstr[k] = vecstr[k] + c;
									}
									else
									{
										// Any character after a third semicolon makes the input
										// invalid.
										event.getPlayer().sendMessage(ChatColor.RED +"Incompatible Input (needs to be 'x;y;z')");
										worked = false;
									}
								}
							}
							else 
								k++;
						}
						// Fewer than two semicolons means fewer than three parts.
						if(k < 2)
						{
							event.getPlayer().sendMessage(ChatColor.RED +"Incompatible Input (needs to be 'x;y;z')");
							worked = false;
						}
						if(worked)
						{
							int[] vec = new int[3];
							try{
								// An empty part, as in '1;;3', also ends here as a
								// NumberFormatException.
								vec[0] = Integer.parseInt(vecstr[0]);
								vec[1] = Integer.parseInt(vecstr[1]);
								vec[2] = Integer.parseInt(vecstr[2]);
							
							}
							catch(NumberFormatException exc)
							{
								event.getPlayer().sendMessage(ChatColor.RED +"Incompatible Input (must be numbers)");
								worked = false;
							}
							if(worked){
								loc = s.Position.clone();
								// A plus sign anywhere in the message makes all three numbers
								// offsets from the ship's position. Otherwise they replace its
								// coordinates, and the ship keeps its world.
								if(!message.contains("+"))
								{
									loc.setX(vec[0]);
									loc.setY(vec[1]);
									loc.setZ(vec[2]);
									event.getPlayer().sendMessage("Initializing absolute movement");
									s.SetTarget(loc);
								}
								else
								{
									loc.setX(loc.getX()+vec[0]);
									loc.setY(loc.getY()+vec[1]);
									loc.setZ(loc.getZ()+vec[2]);
									event.getPlayer().sendMessage("Initializing relative movement");
									s.SetTarget(loc);
								}
							}
						}
					}
					Listen.Listening.remove(p);
				}
				return;
			}
		}
}
