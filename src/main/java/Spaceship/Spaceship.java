package Spaceship;

import Listens.Listen;

import com.gmail.rabbitcodes.MineSpaceships.Data;
import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BrewingStand;
import org.bukkit.block.Chest;
import org.bukkit.block.CommandBlock;
import org.bukkit.block.Dispenser;
import org.bukkit.block.Dropper;
import org.bukkit.block.Furnace;
import org.bukkit.block.Hopper;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.material.PistonBaseMaterial;
import org.bukkit.material.PistonExtensionMaterial;
import org.bukkit.util.Vector;

/**
 * a data class for a spaceship
 */
public class Spaceship extends Energizeable
{
	public Block[][][]				Interior;				// the array of blocks inside the spaceship
	public Location					Position;				// the rough Position of the spaceship (rough because at best, corner of region)
	public int[]					lowvec;					// first vector based on from Position with lowest min x,y and z
	public int[]					upvec;					// second vector based on from Position with highest max x,y and z
	public int[]					start;					// the start location as vector
	public int[]					range;					// the range to count blocks to include
	public SpaceshipData			ShipData;
	public SpaceshipStats			Stats;
	private Vector					Direction;
	private Location				outLoc;					// the last conform block outside the spaceship
	private float					Speed;					// how many blocks/energy we can move
	private Location				Target;					// the location where to move to
	private Spaceship				Startship;				// the start ship to avoid crashing over ships
	private Location				actualPosition;			// the position where the ship currently flys
	public boolean					ShieldsOn;				// if the shields are on or off
	public boolean					AutoDistribute;			// if the energy should be distributed automatically
	public HashMap<Location, Object[]>	EnergyRequests;		// the positions sending an energy request

	/**
	 * 
	 * @param loc
	 *            the rough Position of the spaceship (rough because at best, corner of region)
	 * @param lowvec
	 *            first vector based on from Position with lowest min x,y and z
	 * @param upvec
	 *            second vector based on from Position with highest max x,y and z
	 * @return an shiny new Spaceship
	 */
	public Spaceship CreateSpaceship(Location loc, int[] lowvec, int[] upvec)
	{
		Spaceship ship = new Spaceship();
		ship.Position = loc.clone();
		ship.upvec = upvec;
		ship.lowvec = lowvec;
		ship.UpdateInitialMeasures();
		ship.Stats = new SpaceshipStats();
		// range must be set by UpdateInitialMeasures before the array can be sized.
		ship.Interior = new Block[ship.range[0]][][];
		for (int x = 0; x < ship.range[0]; x++)
		{
			ship.Interior[x] = new Block[ship.range[1]][];
			for (int y = 0; y < ship.range[1]; y++)
			{
				ship.Interior[x][y] = new Block[ship.range[2]];
			}
		}
		ship.actualPosition = loc.clone();
		ship.Direction = new Vector(0, 0, 0);
		ship.Speed = 0.0f;
		ship.outLoc = loc.clone();
		ship.Target = null;
		ship.ShieldsOn = false;
		ship.AutoDistribute = true;
		ship.UpdateInterior();
		ship.ShipData = new SpaceshipData();
		ship.ShipData.UpdateUpdateables(ship);
		ship.Stats.UpdateStats(ship);
		ship.EnergyRequests = new HashMap<Location, Object[]>();
		return ship;
	}

	/**
	 * updates the interior array to reflect ingame changes
	 */
	public void UpdateInterior()
	{
		for (int x = 0; x < range[0]; x++)
		{
			for (int y = 0; y < range[1]; y++)
			{
				for (int z = 0; z < range[2]; z++)
				{
					Location work = Position.clone();
					work.setX(start[0] + x);
					work.setY(start[1] + y);
					work.setZ(start[2] + z);
					Interior[x][y][z] = work.getBlock();
				}
			}
		}
	}

	/**
	 * gives whether the ships hulls contains the given point
	 * 
	 * @return true if inside
	 */
	public boolean PointIn(Location loc)
	{
		boolean isIn = false;
		// Per axis, a point is inside when low + pos <= v <= up + pos. For example, with pos
		// 100, low -2 and up 3, that is [98, 103].
		if (loc.getX() >= lowvec[0] + Position.getX() && loc.getX() <= upvec[0] + Position.getX() && loc.getY() >= lowvec[1] + Position.getY() && loc.getY() <= upvec[1] + Position.getY()
				&& loc.getZ() >= lowvec[2] + Position.getZ() && loc.getZ() <= upvec[2] + Position.getZ())
		{
			isIn = true;
		}
		return isIn;
	}

	/**
	 * updates the range and start vectors
	 */
	public void UpdateInitialMeasures()
	{
		range = new int[3];
		start = new int[3];
		start[0] = (int) (Position.getX() + lowvec[0]);
		start[1] = (int) (Position.getY() + lowvec[1]);
		start[2] = (int) (Position.getZ() + lowvec[2]);
		// Upper bounds are exclusive. For example, lowvec -2 and upvec 3 give range 5, covering
		// start to start + 4. start is truncated toward zero by the cast.
		range[0] = upvec[0] - lowvec[0];
		range[1] = upvec[1] - lowvec[1];
		range[2] = upvec[2] - lowvec[2];
	}

	/**
	 * moves the ship to the given location, blockwise
	 * 
	 * @param loc
	 *            (Location) the Location to move to
	 * @return (boolean) whether everything went fine
	 */
	@SuppressWarnings("deprecation")
	public boolean MoveTo(Location loc)
	{
		// Proceeds only when the location is in another world or differs from Position.
		if ((loc.getWorld() == Position.getWorld()) && !loc.equals(Position) || (loc.getWorld() != Position.getWorld()))
		{
			UpdateInterior();
			ArrayList<Block> pistons = new ArrayList<Block>();
			ArrayList<Location> pistonsPos = new ArrayList<Location>();
			Location newLocVec = loc.clone();
			newLocVec.setX(loc.getX() - Position.getX());
			newLocVec.setY(loc.getY() - Position.getY());
			newLocVec.setZ(loc.getZ() - Position.getZ());
			newLocVec.setWorld(loc.getWorld());
			// check for maximum buildheight for target world
			if ((start[1] + newLocVec.getY() + range[1]) > loc.getWorld().getMaxHeight())
			{
				int subtract = (int) (loc.getWorld().getMaxHeight() - (start[1] + newLocVec.getY() + range[1]));
				newLocVec.setY(newLocVec.getY() + subtract);
			}
			// Shifts the box up so its bottom is not below y 0.
			if ((start[1] + newLocVec.getY()) < 0)
			{
				int subtract = (int) (start[1] + newLocVec.getY());
				newLocVec.setY(newLocVec.getY() - subtract);
			}
			// set runners and stuff
			Location wloc = Position.clone();
			wloc.setWorld(loc.getWorld());
			wloc.setX(Position.getX() + newLocVec.getX());
			wloc.setY(Position.getY() + newLocVec.getY());
			wloc.setZ(Position.getZ() + newLocVec.getZ());
			// Only moves whose offset reaches the ship's size on some axis, or that change world,
			// are carried out, so the new box never overlaps the old one. RemoveLocationFromSave
			// breaks every block of the old box afterwards, and an overlap would destroy freshly
			// copied blocks. Shorter moves return false and change nothing.
			if ((Math.abs(newLocVec.getX()) >= range[0]) || (Math.abs(newLocVec.getY()) >= range[1]) || (Math.abs(newLocVec.getZ()) >= range[2]) || (loc.getWorld() != Position.getWorld()))
			{
				int signcount = 0;
				for (int x = 0; x < range[0]; x++)
				{
					for (int y = 0; y < range[1]; y++)
					{
						for (int z = 0; z < range[2]; z++)
						{
							Location work = wloc.clone();
							work.setX(start[0] + x + newLocVec.getX());
							work.setY(start[1] + y + newLocVec.getY());
							work.setZ(start[2] + z + newLocVec.getZ());
							Block b = work.getBlock();
							Block w = Interior[x][y][z];
							// First pass: full blocks other than signs are copied, and only into
							// air, so later attached blocks have something to stand on. Piston
							// heads are never copied.
							if ((w.getType() != Material.AIR) && (b.getType() == Material.AIR) && !((w.getState().getData()) instanceof PistonExtensionMaterial) && w.getType().isBlock() && w.getType() != Material.SIGN
									&& w.getType() != Material.SIGN_POST && w.getType() != Material.WALL_SIGN)
								equalBlockState(w, b);
						}
					}
				}
				// Second pass: pistons are collected, and non-block types and signs are copied
				// after their supports exist.
				for (int x = 0; x < range[0]; x++)
				{
					for (int y = 0; y < range[1]; y++)
					{
						for (int z = 0; z < range[2]; z++)
						{
							Location work = wloc.clone();
							work.setX(start[0] + x + newLocVec.getX());
							work.setY(start[1] + y + newLocVec.getY());
							work.setZ(start[2] + z + newLocVec.getZ());
							Block b = work.getBlock();
							Block w = Interior[x][y][z];
							if (w.getState().getData() instanceof PistonBaseMaterial)
							{
								pistons.add(w);
								pistonsPos.add(work);
							}
							else if ((w.getType() != Material.AIR) && (b.getType() == Material.AIR) && !((w.getState().getData()) instanceof PistonExtensionMaterial) && !(w.getType().isBlock() && w.getType() != Material.SIGN && w.getType() != Material.SIGN_POST
									&& w.getType() != Material.WALL_SIGN))
							{
								if (w.getType() == Material.SIGN || w.getType() == Material.SIGN_POST || w.getType() == Material.WALL_SIGN)
								{
									Sign sinw = (Sign) w.getState();
									// A sign carrying this marker belongs to another ship. That
									// ship's Position is shifted by the same offset so it travels
									// along, and only its measures are recomputed.
									if (sinw.getLine(0).contains(Data.Spaceship))
									{
										Spaceship carryship = MineSpaceships.Shipyard.InsideShip(sinw.getLocation());
										if (carryship != null && carryship != this)
										{
											carryship.Position.setX(carryship.Position.getX() + newLocVec.getX());
											carryship.Position.setY(carryship.Position.getY() + newLocVec.getY());
											carryship.Position.setZ(carryship.Position.getZ() + newLocVec.getZ());
											carryship.Position.setWorld(loc.getWorld());
											carryship.UpdateInitialMeasures();
										}
									}
								}
								equalBlockState(w, b);
							}
						}
					}
				}
				// Pistons are placed last and unpowered, since their heads were not copied.
				for (int i = 0; i < pistons.size(); i++)
				{
					@SuppressWarnings("deprecation")
					PistonBaseMaterial pbase = ((PistonBaseMaterial) pistons.get(i).getState().getData());
					pbase.setPowered(false);
					pistonsPos.get(i).getBlock().setType(Material.PISTON_BASE);
					pistonsPos.get(i).getBlock().setData(pbase.getData());
				}
				// Entities are gathered while Position still holds the old place, because PointIn
				// tests against Position.
				ArrayList<Entity> ents = getShipEntities(Position);
				for (Entity e : ents)
				{
					Location temp = e.getLocation();
					temp.setX(temp.getX() + newLocVec.getX());
					temp.setY(temp.getY() + newLocVec.getY());
					temp.setZ(temp.getZ() + newLocVec.getZ());
					temp.setWorld(loc.getWorld());
					if (e instanceof Player)
					{
						Player p = (Player) e;
						p.setBedSpawnLocation(temp, true);
						p.teleport(temp);
						FileConfiguration conf = MineSpaceships.Singleton.getConfig();
						conf.set("Player.Worlds." + p.getName(), temp.getWorld().getName());
						MineSpaceships.Singleton.saveConfig();
					}
					else e.teleport(temp);
				}
				// The old box must be cleared before Position changes, since removal works from
				// the current start and range.
				RemoveLocationFromSave(wloc);
				Position = wloc.clone();
				UpdateInitialMeasures();
				UpdateInterior();
				Stats.UpdateStats(this);
				ShipData.UpdateUpdateables(this);
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * equalize the block states
	 * @param from the origin state
	 * @param to the target state
	 */
	public void equalBlockState(Block from, Block to)
	{
		// Type and data are written again by the setters below. State snapshots are taken fresh
		// from each block and written back with update().
		to.setTypeIdAndData(from.getTypeId(), from.getData(), true);
		to.setType(from.getType());
		to.setData(from.getData());
		if (from.getType() == Material.SIGN || from.getType() == Material.SIGN_POST || from.getType() == Material.WALL_SIGN)
		{
			Sign sinb = (Sign) to.getState();
			Sign sinw = (Sign) from.getState();
			sinb.setLine(0, sinw.getLine(0));
			sinb.setLine(1, sinw.getLine(1));
			sinb.setLine(2, sinw.getLine(2));
			sinb.setLine(3, sinw.getLine(3));
			sinb.update();
		}
		if (from.getState() instanceof InventoryHolder)
		{
			if (from.getState().getType() == Material.CHEST || from.getState().getType() == Material.TRAPPED_CHEST)
			{
				Chest holdw = (Chest) from.getState();
				Chest holdb = (Chest) to.getState();
				holdb.getInventory().setContents(holdw.getInventory().getContents());
				holdb.update();
			}
			else if (from.getState().getType() == Material.FURNACE)
			{
				Furnace ws = (Furnace) from.getState();
				Furnace bs = (Furnace) to.getState();
				bs.getInventory().setContents(ws.getInventory().getContents());
				bs.setBurnTime(ws.getBurnTime());
				bs.setCookTime(ws.getCookTime());
				bs.update();
			}
			else if (from.getState().getType() == Material.BURNING_FURNACE)
			{
				Furnace ws = (Furnace) from.getState();
				Furnace bs = (Furnace) to.getState();
				bs.getInventory().setContents(ws.getInventory().getContents());
				bs.setBurnTime(ws.getBurnTime());
				bs.setCookTime(ws.getCookTime());
				bs.update();
			}
			else if (from.getState().getType() == Material.HOPPER)
			{
				Hopper ws = (Hopper) from.getState();
				Hopper bs = (Hopper) to.getState();
				bs.getInventory().setContents(ws.getInventory().getContents());
				bs.update();
			}
			else if (from.getState().getType() == Material.BREWING_STAND)
			{
				BrewingStand ws = (BrewingStand) from.getState();
				BrewingStand bs = (BrewingStand) to.getState();
				bs.getInventory().setContents(ws.getInventory().getContents());
			}
			else if (from.getState().getType() == Material.DISPENSER)
			{
				Dispenser ws = (Dispenser) from.getState();
				Dispenser bs = (Dispenser) to.getState();
				bs.getInventory().setContents(ws.getInventory().getContents());
				bs.update();
			}
			else if (from.getState().getType() == Material.DISPENSER)
			{
				Dispenser ws = (Dispenser) from.getState();
				Dispenser bs = (Dispenser) to.getState();
				bs.getInventory().setContents(ws.getInventory().getContents());
				bs.update();
			}
			else if (from.getState().getType() == Material.DROPPER)
			{
				Dropper ws = (Dropper) from.getState();
				Dropper bs = (Dropper) to.getState();
				bs.getInventory().setContents(ws.getInventory().getContents());
				bs.update();
			}
		}
		if (from.getState().getType() == Material.COMMAND)
		{
			CommandBlock ws = (CommandBlock) from.getState();
			CommandBlock bs = (CommandBlock) to.getState();
			bs.setCommand(ws.getCommand());
			bs.update();
		}
	}

	/**
	 * removes everything from origin to save it on the target location
	 */
	public void RemoveLocationFromSave(Location to)
	{
		// Marks these breaks as done by the ship so the listener can tell them from player breaks.
		// It is cleared at the end.
		Listen.IllegalBlockBreaks = true;
		// Attached and fragile blocks are broken first, so they drop as items before the blocks
		// holding them go.
		for (int x = 0; x < range[0]; x++)
		{
			for (int y = 0; y < range[1]; y++)
			{
				for (int z = 0; z < range[2]; z++)
				{
					Location loc = Position.clone();
					loc.setX(start[0] + x);
					loc.setY(start[1] + y);
					loc.setZ(start[2] + z);
					Block w = loc.getBlock();
					if ((w.getType() == Material.SIGN || w.getType() == Material.SIGN_POST || w.getType() == Material.WALL_SIGN || w.getType() == Material.LADDER || w.getType() == Material.SAPLING
							|| w.getType() == Material.BED || w.getType() == Material.BED_BLOCK || w.getType() == Material.RAILS || w.getType() == Material.GRASS || w.getType() == Material.YELLOW_FLOWER
							|| w.getType() == Material.RED_ROSE || w.getType() == Material.BROWN_MUSHROOM || w.getType() == Material.RED_MUSHROOM || w.getType() == Material.TORCH
							|| w.getType() == Material.REDSTONE || w.getType() == Material.WHEAT || w.getType() == Material.WOOD_DOOR || w.getType() == Material.LEVER
							|| w.getType() == Material.IRON_DOOR || w.getType() == Material.REDSTONE_TORCH_OFF || w.getType() == Material.REDSTONE_TORCH_ON || w.getType() == Material.STONE_BUTTON
							|| w.getType() == Material.CACTUS || w.getType() == Material.SUGAR_CANE || w.getType() == Material.REDSTONE_WIRE || w.getType() == Material.TRAP_DOOR)
							&& w.getType() != Material.AIR)
					{
						w.breakNaturally();
					}
				}
			}
		}
		for (int x = 0; x < range[0]; x++)
		{
			for (int y = 0; y < range[1]; y++)
			{
				for (int z = 0; z < range[2]; z++)
				{
					Location loc = Position.clone();
					loc.setX(start[0] + x);
					loc.setY(start[1] + y);
					loc.setZ(start[2] + z);
					if (loc.getBlock().getType() != Material.AIR)
						loc.getBlock().breakNaturally();
				}
			}
		}
		Listen.IllegalBlockBreaks = false;
	}

	/**
	 * @param loc
	 *            the ships main location
	 * @return (ArrayList) an array list of all entities inside the ship
	 */
	public ArrayList<Entity> getShipEntities(Location loc)
	{
		List<Entity> entities = loc.getWorld().getEntities();
		ArrayList<Entity> onboard = new ArrayList<Entity>();
		for (Entity e : entities)
		{
			if (PointIn(e.getLocation()))
				onboard.add(e);
		}
		return onboard;
	}

	/**
	 * @note use this carefully
	 * @param loc
	 *            the ships main location
	 * @return (ArrayList) an array list of all entities inside the areas ship
	 */
	public ArrayList<Entity> getShipAreaEntities(Location loc)
	{
		List<Entity> entities = loc.getWorld().getEntities();
		ArrayList<Entity> onboard = new ArrayList<Entity>();
		for (Entity e : entities)
		{
			Location test = e.getLocation();
			// Height is judged at a fixed level one above Position, so only the horizontal
			// footprint decides.
			test.setY(Position.getY() + 1);
			if (PointIn(test))
				onboard.add(e);
		}
		return onboard;
	}

	/**
	 * updates all interior data classes including energy management
	 */
	public void Update()
	{
		Stats.Update();
		ShipData.Update(this);
		if (Target != null)
		{
			// While a target is set, movement asks for the largest int amount, so it takes
			// whatever energy the scaling leaves. It is delivered back through OnEnergy.
			requestEnergy(this, Position, Integer.MAX_VALUE);
		}
		int SolidDemand = 0;
		if (ShieldsOn)
		{
			SolidDemand += (Stats.Size * SpaceshipStats.ShieldEnergyFactor);
		}
		int demandedEnergy = 0;
		for (Location e : EnergyRequests.keySet())
		{
			// Each entry holds the requester and its boxed float amount; the sum is truncated into
			// the int.
			demandedEnergy += (float) EnergyRequests.get(e)[1];
		}
		if (demandedEnergy + SolidDemand > Stats.Energy)
		{
			Stats.AddEnergy(Data.Fuels, Data.Igniter, demandedEnergy + SolidDemand - Stats.Energy);
		}
		float ratio = (float) demandedEnergy / (float) (Stats.Energy - SolidDemand);
		float factor = 1.0f;
		// Requests are scaled down only when demand exceeds the energy left after solid demand.
		// For example, with Energy 100, solid demand 20 and demand 160, the ratio is 2 and each
		// request gets 80/160 = 0.5 of its amount. A ratio of 0 or less gives nothing.
		if (0 < ratio && ratio > 1) factor = (float) (Stats.Energy - SolidDemand) / (float) demandedEnergy;
		else if (0 >= ratio) factor = 0f;
		for (Location e : EnergyRequests.keySet())
		{
			((Energizeable) EnergyRequests.get(e)[0]).OnEnergy(e.getBlock(), (float) EnergyRequests.get(e)[1] * factor);
		}
		// Requests last one update, so requesters must ask again every time.
		EnergyRequests.clear();
	}

	@Override
	public void OnEnergy(Block b, float amount)
	{
		UpdateMovement(amount);
	}

	/**
	 * moves the ship according to the speed attribute relative to the energy of the method call
	 * @param energy the energy to consume
	 */
	private void UpdateMovement(float energy)
	{
		if (Target != null)
		{
			ArrayList<Location> p = new ArrayList<Location>();
			// Speed accumulates across calls and is reset to 0 only on arrival or crash, so energy
			// from several updates adds up.
			Speed += energy * SpaceshipStats.SpeedFactor / Stats.Weight;
			double dx = Target.getX() - actualPosition.getX();
			double dy = Target.getY() - actualPosition.getY();
			double dz = Target.getZ() - actualPosition.getZ();
			double TargetDistSquared = dx * dx + dy * dy + dz * dz;
			double SpeedSquared = Speed * Speed;
			double SpeedRest = (Speed % 1);
			double SpeedRestSquared = SpeedRest * SpeedRest;
			// One step per whole block plus a final partial step. For example, Speed 2.4 gives
			// maximum 3, with steps of 1, 1 and 0.4 blocks along the unit Direction.
			int maximum = (int) Speed + 1;
			// The distances are compared squared. When the target is no farther than Speed, the
			// ship goes straight to Target.
			if (TargetDistSquared > SpeedSquared)
			{
				for (int i = 0; i < maximum; i++)
				{
					boolean noSpeed = Speed <= 0;
					// A crash is a non-air block outside this ship's own hull. Points inside
					// Startship are exempt, so a ship can fly out of the ship it started in.
					boolean crash = actualPosition.getBlock().getType() != Material.AIR && !PointIn(actualPosition);
					boolean insideStart = Startship.PointIn(actualPosition);
					if (noSpeed || (crash && !insideStart))
					{
						if (crash)
						{
							// Backs off along Direction by the distance from Position to one step
							// past outLoc, scaled by SpeedRest on the last step, before the blocks
							// are moved.
							double ox = outLoc.getX() + Direction.getX() - Position.getX();
							double oy = outLoc.getY() + Direction.getY() - Position.getY();
							double oz = outLoc.getZ() + Direction.getZ() - Position.getZ();
							double outDistSquared = ox * ox + oy * oy + oz * oz;
							double outDist = Math.sqrt(outDistSquared);
							float multipler = 1;
							if (i == maximum - 1) multipler = (float) SpeedRest;
							actualPosition.setX(actualPosition.getX() - Direction.getX() * outDist * multipler);
							actualPosition.setY(actualPosition.getY() - Direction.getY() * outDist * multipler);
							actualPosition.setZ(actualPosition.getZ() - Direction.getZ() * outDist * multipler);
						}
						// Blocks move only here or on arrival. Earlier steps advance
						// actualPosition alone, and the passed points are shown as particles.
						MoveTo(actualPosition);
						Speed = 0.0f;
						Target = null;
						actualPosition = Position.clone();
						outLoc = actualPosition.clone();
						break;
					}
					// This if ends on this line and only records outLoc as the last non-air point
					// still inside the hull. The braced block below is not governed by it and runs
					// on every step.
					if (PointIn(actualPosition) && actualPosition.getBlock().getType() != Material.AIR) outLoc = actualPosition.clone();
					{
						float multipler = 1;
						if (i == maximum - 1) multipler = (float) SpeedRest;
						actualPosition.setX(actualPosition.getX() + Direction.getX() * multipler);
						actualPosition.setY(actualPosition.getY() + Direction.getY() * multipler);
						actualPosition.setZ(actualPosition.getZ() + Direction.getZ() * multipler);
						p.add(actualPosition.clone());
					}
				}
			}
			else
			{
				MoveTo(Target);
				Speed = 0.0f;
				Target = null;
				actualPosition = Position.clone();
				outLoc = actualPosition.clone();
			}
			Shield.sendParticles(p, Particle.PORTAL.getName(), 0.25f, 0.25f, 0.25f, 10);
		}
	}

	/**
	 * sets the target for the current MoveTo
	 */
	public void SetTarget(Location loc)
	{
		Target = loc.clone();
		// A flight starts where the ship stands, also after a move that was no flight (orbit,
		// surface, carried along by another ship).
		actualPosition = Position.clone();
		outLoc = actualPosition.clone();
		double dx = Target.getX() - Position.getX();
		double dy = Target.getY() - Position.getY();
		double dz = Target.getZ() - Position.getZ();
		double TargetDistSquared = dx * dx + dy * dy + dz * dz;
		double Targetdist = Math.sqrt(TargetDistSquared);
		// A target equal to Position gives distance 0 and NaN direction components.
		Direction.setX(dx / Targetdist);
		Direction.setY(dy / Targetdist);
		Direction.setZ(dz / Targetdist);
		// Remembered so the crash test ignores the biggest ship the flight started inside.
		Startship = MineSpaceships.Shipyard.InsideShipBiggest(Position);
	}

	/**
	 * adds an entries for the request stack
	 */
	public void requestEnergy(Energizeable e, Location loc, float amount)
	{
		Object[] temp = {e, amount};
		// Keyed by location, so a second request from the same place replaces the first.
		EnergyRequests.put(loc, temp);
	}

	/**
	 * adds a block own methods
	 * @param b
	 *            the block to add
	 */
	public void PlaceInside(Block b)
	{
		Stats.PlaceBlock(b);
	}

	/**
	 * removes a block from own methods
	 * @param b
	 *            the block to remove
	 */
	public void RemoveInside(Block b)
	{
		Stats.RemoveBlock(b);
		ShipData.RemoveBlock(b);
	}
}
