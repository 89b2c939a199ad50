/*
 * Keeps per-ship lists of special signs and applies their settings. UpdateUpdateables rescans the
 * ship's interior and rebuilds the target, monitor, shield and energy lists. It must run before
 * Update, getTarget or RemoveBlock, which read those lists. Update writes stats onto monitors and
 * recomputes whether shields are on and whether energy is auto-distributed. RemoveBlock drops a
 * broken sign from its list.
 */
package Spaceship;

import Listens.SignEnergy;
import Listens.SignShield;

import com.gmail.rabbitcodes.MineSpaceships.Data;
import com.gmail.rabbitcodes.MineSpaceships.Target;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;

public class SpaceshipData {
	/**
	 * These lists stay null until UpdateUpdateables first runs.
	 */
	public ArrayList<Target> Targets;
	public ArrayList<Sign> Monitors;
	public ArrayList<Sign> Shields;
	public ArrayList<Sign> Energys;
	
	public void UpdateUpdateables(Spaceship ship) {

		Targets = new ArrayList<Target>();
		Monitors = new ArrayList<Sign>();
		Shields = new ArrayList<Sign>();
		Energys = new ArrayList<Sign>();
		// The interior is refreshed before the scan, which indexes it from 0 up to each range
		// value, exclusive.
		ship.UpdateInterior();
		Block[][][] Interior = ship.Interior;
		Block w;
		for (int x = 0; x < ship.range[0]; x++)
			for (int y = 0; y < ship.range[1]; y++)
				for (int z = 0; z < ship.range[2]; z++) {
					w = Interior[x][y][z];
					// Only sign blocks are examined. Each is sorted by what its first line
					// contains, checked in the order target, monitor, shield, energy, so a sign
					// joins at most one list.
					if (!(w.getType() == Material.SIGN
							|| w.getType() == Material.SIGN_POST || w.getType() == Material.WALL_SIGN)) {
						continue;
					}
					Sign sinw = (Sign) w.getState();
					String[] lines = sinw.getLines();
					// Any sign whose first line is a command gets a DARK_BLUE prefix.
					for (String s : Data.SignCommands) {
						// The comparison uses the text as it was read. A line that already has the
						// prefix no longer equals the command, so later rescans do not add it
						// again.
						if (s.equals(lines[0])) {
							sinw.setLine(0, (ChatColor.DARK_BLUE + sinw.getLine(0)));
							sinw.update();
						}
					}
					if (lines[0].contains(Data.Target)) {
						// A target sign needs a sign directly below it
						Location loc = w.getLocation().clone();
						loc.setY(loc.getY()-1);
						Block b = loc.getBlock();
						if (b.getType() == Material.SIGN
								|| b.getType() == Material.SIGN_POST
								|| b.getType() == Material.WALL_SIGN) {
							Sign sinb = (Sign) b.getState();
							Targets.add(new Target(sinb, lines[1]));
						}
					} else if (lines[0].contains(Data.Monitor)) {
						Monitors.add(sinw);
					} else if (lines[0].contains(Data.Shield)) {
						Shields.add(sinw);
					} else if (lines[0].contains(Data.Energy)) {
						Energys.add(sinw);
					}
				}
	}
	
	public Sign getTarget(String name) {
		for (Target t : Targets) {
			// The label match ignores case. The first match wins, and null means no target has
			// that name.
			if (t.Label.equalsIgnoreCase(name)) {
				return t.InfSign;
			}
		}
		return null;
	}

	public void Update(Spaceship ship){
		for(Sign s : Monitors){
			Location loc = s.getLocation();
			loc.setY(loc.getY()-1);
			// A monitor shows stats only when the block directly below it is a sign whose first
			// line contains Data.Stats.
			if(loc.getBlock().getType()==Material.SIGN
					|| loc.getBlock().getType()==Material.SIGN_POST
					|| loc.getBlock().getType()==Material.WALL_SIGN){
				Sign com1 = (Sign)loc.getBlock().getState();
				if(com1.getLine(0).contains(Data.Stats)){
					s.setLine(1, "Weight: "+ship.Stats.Weight);
					s.setLine(2, "Size: "+ship.Stats.Size);
					s.setLine(3, "Energy: "+ship.Stats.Energy);
					s.update();
				}
			}
		}
		// Shields count as on only if a shield sign has an activated On label and energy is at
		// least Size × ShieldEnergyFactor. For example, size 100 with a factor of 0.5 needs energy
		// 50.
		ship.ShieldsOn = false;
		for(Sign s: Shields){
			// Each stored sign is read again from its block, so the current text is used and not
			// the text from the last scan.
			s = (Sign)s.getBlock().getState();
			String[] lines = s.getLines();
			for(String c : lines){
				if(c.contains(SignShield.On) && c.contains(SignShield.ActivationColor+"")){
					if(ship.Stats.Energy>=ship.Stats.Size*SpaceshipStats.ShieldEnergyFactor){
					ship.ShieldsOn = true;
					}else{
						lines[1] = ChatColor.BLACK+SignShield.On;
						lines[3] = SignShield.ActivationColor+"["+SignShield.Off+"]";
						s.update();
					}
				}
			}
		}
		// Auto-distribution turns on when any line of an energy sign has an activated Supply
		// label.
		ship.AutoDistribute = false;
		for(Sign s: Energys){
			s=(Sign)s.getBlock().getState();
			for(String c : s.getLines()){
				if(c.contains(SignEnergy.Supply) && c.contains(SignShield.ActivationColor+"")){
					ship.AutoDistribute=true;
				}
			}
		}
	}

	public void RemoveBlock(Block b) {
		// The list to remove from is chosen by the broken sign's first line, using the same order
		// of checks as the scan.
		if(b.getType()==Material.SIGN
		|| b.getType()==Material.SIGN_POST
		|| b.getType()==Material.WALL_SIGN){
			Sign sin = (Sign)b.getState();
			if(sin.getLine(0).contains(Data.Monitor)){
				Monitors.remove(sin);
			}else if(sin.getLine(0).contains(Data.Shield)){
				Shields.remove(sin);
			}else if(sin.getLine(0).contains(Data.Energy)){
				Energys.remove(sin);			
			}
		}
	}

}
