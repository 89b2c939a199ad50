package Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.Data;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;

public class SpaceshipOrganizer
{
	public ArrayList<Spaceship> Ships = new ArrayList<Spaceship>();
	
	/**
	 * Returns true when a ship already sits at the new ship's position, which the new ship then
	 * replaces; otherwise the ship is appended and false is returned.
	 */
	public boolean AddShip(Spaceship s)
	{
		//Make sure that the position of the new ship does not correspond to an existing ship's position
		for (Spaceship ship : Ships)
		{
			if (s.Position.equals(ship.Position))
			{
				Ships.set(Ships.indexOf(ship), s);
				return true;
			}
		}
		
		Ships.add(s);
		return false;
	}
	
	public void Update()
	{
		// Ships are gathered here and removed after the loop, because removing from Ships while
		// iterating it would throw ConcurrentModificationException.
		ArrayList<Spaceship> remove = new ArrayList<Spaceship>();
		for (Spaceship ship : Ships)
		{
			Block b = ship.Position.getBlock();
			if (b.getType() != Material.SIGN && b.getType() != Material.SIGN_POST && b.getType() != Material.WALL_SIGN)
			{
				remove.add(ship);
			}
			else
			{
			//This should verify that the ship is still there.
				Sign sign = (Sign) b.getState();
				// The sign must still be there and its first line must carry the spaceship marker.
				if (!sign.getLine(0).contains(Data.Spaceship))
				{
					remove.add(ship);
				}
			}
				
			ship.Update();
		}
		
		for (Spaceship s : remove)
			Ships.remove(s);
	}
	
	/**
	 * When ships overlap, the one with the smallest volume wins. Returns null if no ship holds the
	 * point.
	 */
	public Spaceship InsideShip(Location loc)
	{
		int smallestsize = Integer.MAX_VALUE;
		Spaceship smallest = null;
		for (Spaceship S : Ships)
		{
			// Worlds are compared by reference before the bounds check.
			if (loc.getWorld() == S.Position.getWorld() && S.PointIn(loc))
			{
				int size = S.range[0] * S.range[1] * S.range[2];
				if (size < smallestsize)
				{
					smallestsize = size;
					smallest = S;
				}
			}
		}
		
		return smallest;
	}
	
	public Spaceship InsideShipBiggest(Location loc)
	{
		// Starting at 0 means a ship whose volume is 0 is never returned.
		int biggestsize = 0;
		Spaceship biggest = null;
		for (Spaceship S : Ships)
		{
			if (loc.getWorld() == S.Position.getWorld() && S.PointIn(loc))
			{
				int size = S.range[0] * S.range[1] * S.range[2];
				if (size > biggestsize)
				{
					biggestsize = size;
					biggest = S;
				}
			}
		}
		
		return biggest;
	}
}
