package Spaceship;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.Furnace;
import org.bukkit.block.PistonMoveReaction;
import org.bukkit.inventory.ItemStack;

public class SpaceshipStats
{
	//Statistics of a Spaceship
	
	public int Size;	//The size of the ship
	public int Weight;	//The amount of blocks in the ship, with additional weight for certain blocks
	public int Energy;	//The amount of furnaces currently burning
	
	public ArrayList<Furnace> Furnaces = new ArrayList<Furnace>();	//List of the furnaces on the ship
	public ArrayList<Chest> Chests = new ArrayList<Chest>();	//List of chests on the ship
	
	public static float SpeedFactor = 0.1f;				//Factor that multiplies speed by
	public static float ShieldEnergyFactor = 0.03f;
	
	//Updates the Stats of the Ship
	public void UpdateStats(Spaceship s)
	{
		//Resets Stats
		Size = 0;
		Weight = 0;
		Energy = 0;
		Furnaces.clear();
		Chests.clear();
		//Cycle through the blocks in the interior
		for (int x = 0; x < s.range[0]; x++)
		{
			for (int y = 0; y < s.range[1]; y++)
			{
				for (int z = 0; z < s.range[2]; z++)
				{
					Block b = s.Interior[x][y][z];
					
					//Updates stats
					if (b.getType() != Material.AIR)
					{
						Size++;
						Weight += getBlockWeight(b);
						if (b.getType() == Material.BURNING_FURNACE || b.getType() == Material.FURNACE)
						{
							Furnaces.add((Furnace) b.getState());
							Furnace f = (Furnace) b.getState();
							// A furnace always joins the list, but it adds energy only while it is
							// burning.
							if (f.getBurnTime() > 0)
							{
								Energy++;
							}
						}
						
						if (b.getType() == Material.TRAPPED_CHEST || b.getType() == Material.CHEST)
						{
							Chests.add((Chest)b.getState());
						}
					}
				}
			}
		}
	}
	
	//Updates the energy
	public void Update()
	{
		Energy = 0;
		for (Furnace f : Furnaces)
		{
			if (f.getBurnTime() > 0)
			{
				f.update();
				Energy++;
			}
		}
	}
	
	//When a block is placed
	public void PlaceBlock(Block b)
	{
		Weight += getBlockWeight(b);
		Size++;
		if (b.getType() == Material.FURNACE || b.getType() == Material.BURNING_FURNACE)
		{
			Furnaces.add((Furnace) b.getState());
		}
		
		if (b.getType() == Material.TRAPPED_CHEST || b.getType() == Material.CHEST)
		{
			Chests.add((Chest) b.getState());
		}
	}
	
	//When a block is removed
	public void RemoveBlock(Block b)
	{
		Weight -= getBlockWeight(b);
		Size--;
		if (b.getType() == Material.FURNACE || b.getType() == Material.BURNING_FURNACE)
		{
			// The loop stops right after the removal, so the list is never changed while the
			// iteration goes on.
			for (Furnace f : Furnaces)
			{
				if (f.getLocation().getX() == b.getLocation().getX() &&
					f.getLocation().getY() == b.getLocation().getY() &&
					f.getLocation().getZ() == b.getLocation().getZ())
				{
					Furnaces.remove(f);
					break;
				}
			}
		
			if (((Furnace) b.getState()).getBurnTime() > 0)
			{
				Energy--;
			}
		}
		if (b.getType() == Material.TRAPPED_CHEST || b.getType() == Material.CHEST)
		{
			Chests.remove((Chest)b.getState());
		}
	}
	
	//Returns the speed of the ship
	public float getSpeed()
	{
		if (Energy > 0)
			return (((float)Energy / (float)Weight) * SpeedFactor);
		else
			return 0.0f;
	}
	
	//Refuels furnaces that are not burning, using fuel and igniters from the ship's chests
	public void AddEnergy(ArrayList<Material> fuel, ArrayList<Material> igniter, int amount)
	{
		int energy = amount;
		ArrayList<Furnace> emptyFurnace = new ArrayList<Furnace>();
		ArrayList<ItemStack> fuelStacks = new ArrayList<ItemStack>();
		ArrayList<ItemStack> igniterStacks = new ArrayList<ItemStack>();
		for (Chest c : Chests)
		{
			Iterator<ItemStack> items = c.getInventory().iterator();
			while (items.hasNext())
			{
				ItemStack stack = items.next();
				if (stack != null)
				{
					if (fuel.contains(stack.getType()))
					{
						fuelStacks.add(stack);
					}
					
					if (igniter.contains(stack.getType()))
					{
						igniterStacks.add(stack);
					}
				}
			}
		}
		
		for (Furnace f : Furnaces)
		{
			if (f.getBurnTime() <= 0)
			{
				emptyFurnace.add(f);
			}
		}
		
		for (Furnace f : emptyFurnace)
		{
			if (energy > 0)
			{
				boolean addedfuel = false;
				boolean addedsmelt = false;
				if (f.getInventory().getFuel() == null)
				{
					if (fuelStacks.size() > 0)
					{
					ItemStack fstack = fuelStacks.get(0);
					ItemStack fu = fstack.clone();
					fu.setAmount(1);
					fstack.setAmount(fstack.getAmount() - 1);
					if (fstack.getAmount() == 0)
					{
						fuelStacks.remove(fstack);
					}
					f.getInventory().setFuel(fu);
					addedfuel = true;
					}
					else
						return; //There is not enough fuel
				}
				
				if (f.getInventory().getSmelting() == null)
				{
					if (igniterStacks.size() > 0)
					{
					ItemStack fstack = igniterStacks.get(0);
					ItemStack fu = fstack.clone();
					fu.setAmount(1);
					fstack.setAmount(fstack.getAmount() - 1);
					if (fstack.getAmount() == 0)
					{
						igniterStacks.remove(fstack);
					}
					f.getInventory().setSmelting(fu);
					addedsmelt = true;
					}
					else
						return; //There is not enough igniting resources
				}
				
				
				f.update();
				
				// A furnace counts as lit once it is given both items, even if its burn time is
				// still 0 after update.
				if (f.getBurnTime() > 0 || 
					(addedfuel && addedsmelt))
				{
					energy--;
					Energy++;
				}
			}
		}
	}
	
	//Weigh Factors
	public static int getBlockWeight(Block b)
	{
		int value = 0;
		
		Material mat = b.getType();
		
		if (mat.isSolid())
		{
			value++;
			
			if (!mat.isFlammable())
				value++;
			
			if (!mat.isBurnable())
				value++;
			
			if (mat.getId() == Material.OBSIDIAN.getId())
				value += 4;
			
			if (b.getPistonMoveReaction() == PistonMoveReaction.BLOCK)
				value++;
		}

		return value;
	}
}
