package Listens;

import Spaceship.Shield;
import Spaceship.Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.Data;
import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class SignShield {

	/**
	 * SpaceshipData.Update matches sign lines against these labels, so changing one changes which
	 * signs count as active.
	 */
	public static String	On	= "On", Test = "Test", Off = "Off";
	public static ChatColor ActivationColor = ChatColor.DARK_RED;

	public static void onShield(Block b, Player p) {
		Sign sign = (Sign) b.getState();
		String[] lines = sign.getLines();
		
		// Each sneaking click turns the highlighted label into plain black text and gives the next
		// line the bracketed highlight. The comparisons ignore case.
		if (p.isSneaking()) {
			if (lines[1].equalsIgnoreCase(ActivationColor + "[" + On + "]")) {
				lines[1] = ChatColor.BLACK + On;
				lines[2] = ActivationColor + "[" + Test + "]";
			} else if (lines[2].equalsIgnoreCase(ActivationColor + "[" + Test
					+ "]")) {
				lines[2] = ChatColor.BLACK + Test;
				lines[3] = ActivationColor + "[" + Off + "]";
			} else if (lines[3].equalsIgnoreCase(ActivationColor + "[" + Off
					+ "]")) {
				lines[3] = ChatColor.BLACK + Off;
				lines[1] = ActivationColor + "[" + On + "]";
			}
			// All four lines are written back, and update() stores them on the block.
			sign.setLine(0, lines[0]);
			sign.setLine(1, lines[1]);
			sign.setLine(2, lines[2]);
			sign.setLine(3, lines[3]);
			sign.update();
		} else {
			Location loc = sign.getLocation().clone();
			Spaceship ship = MineSpaceships.Shipyard.InsideShip(loc);
			if(ship == null) {
				p.sendMessage(ChatColor.RED+"Sign not in a ship");
				return;
			}

			// A line is active when it holds the activation color's code character and the label.
			// An active Test line draws the shield at particle spacing 1 with the configured
			// particle name.
			if (lines[1].contains(ActivationColor.getChar() + "")
					&& lines[1].contains(On)) {

			} else if (lines[2].contains(ActivationColor.getChar() + "")
					&& lines[2].contains(Test)) {
				Shield.DrawWholeShield(ship, 1 , Data.ShieldParticleName);
			} else if (lines[3].contains(ActivationColor.getChar() + "")
					&& lines[3].contains(Off)) {
			}
		}
	}

}
