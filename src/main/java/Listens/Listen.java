/*
 * Connects server events to the ship plugin. A join restores the player's saved world, creating it
 * with the GenerateNothing generator if it isn't loaded, and gives the player an entry in
 * Update.PlayerListener. Right-clicked or redstone-powered signs are sent by their first line
 * through ActivateSign to keyword handlers, which add reply messages to a list. Breaks, explosions
 * and placements keep the containing Spaceship's blocks current, and breaking its Spaceship sign
 * drops the ship from the Shipyard. readSignVector is a static helper that parses integer vectors
 * from sign lines.
 */
package Listens;

import Spaceship.Phaser;
import Spaceship.Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.Data;
import com.gmail.rabbitcodes.MineSpaceships.GenerateNothing;
import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;
import com.gmail.rabbitcodes.MineSpaceships.Update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.generator.ChunkGenerator;

public class Listen implements Listener{
	public static boolean IllegalBlockBreaks;
	public static HashMap<Player,Location> Listening = new HashMap<Player,Location>();
	/**
	 * Shared random source for the barrage offsets in readSignVector.
	 */
	public static Random Rand = new Random();
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		FileConfiguration conf = MineSpaceships.Singleton.getConfig();
		// The player's last world name is stored under Player.Worlds.<name>. On a first join there
		// is none, so it defaults to the server world named "world" and is saved.
		String world = (String) conf.get("Player.Worlds." + event.getPlayer().getName());
		if(world == null){
			conf.createSection("Player.Worlds." + event.getPlayer().getName());
			conf.set("Player.Worlds." + event.getPlayer().getName(), MineSpaceships.Singleton.getServer().getWorld("world").getName());
			MineSpaceships.Singleton.saveConfig();
			world = (String) conf.get("Player.Worlds." + event.getPlayer().getName());
		}
		// A saved world that isn't loaded is created here with the GenerateNothing generator
		// before the player is moved into it.
		World pworld = MineSpaceships.Singleton.getServer().getWorld(world);
		if(pworld == null){
			WorldCreator creator = new WorldCreator(world);
			creator.generator(new GenerateNothing());
			MineSpaceships.Singleton.getServer().createWorld(creator);
			pworld = MineSpaceships.Singleton.getServer().getWorld(world);
		}
		// Keeps the player's join coordinates and only swaps the world.
		Location temp = event.getPlayer().getLocation().clone();
		temp.setWorld(pworld);
		Player P = event.getPlayer();
		P.teleport(temp);
		// Each player starts with an empty list of watched objects. The scan branch of
		// ActivateSign and the clearing loop in onPlayerInteraction both read this entry.
		Update.PlayerListener.put(P, new ArrayList<Object>());
	}
	/**
	 * Runs at highest priority and first clears any cancellation made by earlier listeners. Every
	 * interaction also records the player's current world, so the join handler returns the player
	 * there.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteraction(PlayerInteractEvent event){
		event.setCancelled(false);
		FileConfiguration conf = MineSpaceships.Singleton.getConfig();
		conf.set("Player.Worlds." + event.getPlayer().getName(), event.getPlayer().getWorld().getName());
		MineSpaceships.Singleton.saveConfig();
		// The sign is found by line of sight up to 200 blocks, not from the event's clicked block,
		// so a sign can be used from a distance.
		Block b = event.getPlayer().getTargetBlock(null, 200);
		Player p = event.getPlayer();
		boolean activatedSign = false;
		// Only a right-click on a sign whose first line could be read triggers it. Cancelling also
		// stops the held item or block from being used.
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK) 
		if (b.getType() == Material.SIGN || b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN){
			String com1 = RightClickSign(b);
			if(com1 != null){
				ArrayList<String> s = ActivateSign(b, p);
				activatedSign = true;
				for(String mes : s){
					p.sendMessage(mes);
				}
				if(event.hasItem() || event.hasBlock()){
					event.setCancelled(true);
				}
				
			}
		}
		// Any other click drops the player's watched ScanA and ScanR signs. The flag keeps a click
		// that has just added a scan sign from removing it again. A copy is iterated so that items
		// can be removed, and for a player without a list entry the resulting exception is
		// ignored.
		if(!(activatedSign) && (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_AIR)){
			ArrayList<Object> l = Update.PlayerListener.get(p);			
			try{
				for(Object o : new ArrayList<Object>(l)){
					if(o instanceof Sign)
						if(((Sign) o).getLine(0).contains(Data.ScanA) || ((Sign) o).getLine(0).contains(Data.ScanR)){
							l.remove(o);
						}
				}
			}catch(Exception e){
				
			}
		}
		
		// In creative mode, a left-click on a Spaceship sign in sight unregisters its ship through
		// Destroyship.
		if(event.getAction() == Action.LEFT_CLICK_BLOCK){
			if(event.getPlayer().getGameMode() == GameMode.CREATIVE) {
				Destroyship(event.getPlayer().getTargetBlock(null, 200));
			}
		}
	}
	/**
	 * Checks the first line against the keywords in a fixed order, and the first keyword it
	 * contains wins, so the order matters if one keyword contains another. The player-specific
	 * keywords are checked only when a player is given. Redstone calls pass null, so only the
	 * first group responds, and the messages are discarded. com1 must be non-null, which
	 * onPlayerInteraction checks before calling.
	 */
	private ArrayList<String> ActivateSign(Block b, Player p){
		String com1 = RightClickSign(b);
		ArrayList<String> s = new ArrayList<String>();
		if(com1.contains(Data.AmIin)){
			RCSamiin.onSignClicking(b, s);						
		}
		else if(com1.contains(Data.Spaceship)){
			RCSspaceship.onSignClicking(b, s);
		}
		else if(com1.contains(Data.MoveTo)){
			RCSmove.onMoveTo(b, s);
		}
		else if(com1.contains(Data.MoveToPlus)){
			RCSmove.onMoveToPlus(b, s);
		}
		else if(com1.contains(Data.Liftoff)){
			RCSmove.onLiftOff(b, s);
		}
		else if(com1.contains(Data.Land)){
			RCSmove.onLand(b, s);
		}
		else if(com1.contains(Data.PhaserR)){
			Phaser.onSignClicking(b, s);
		}
		else if(com1.contains(Data.PhaserA)){
			Phaser.onSignClicking(b, s);
		}
		else if(com1.contains(Data.Stats)){
			SignStats.onSignClicking(b, s);
		}
		else if(p != null){
			if(com1.contains(Data.Pilot)){
				SignInterface.onPilot(b, p, s);
			}
			else if(com1.contains(Data.Orbit)){
				SignOrbiting.onOrbit(b, p, s);
			}
			else if(com1.contains(Data.Shield)){
				SignShield.onShield(b, p);
			}
			else if(com1.contains(Data.Energy)){
				SignEnergy.onEnergy(b, p, s);
			}
			else if(com1.contains(Data.ScanA)){
				// Scan signs are remembered per player until that player's next click that doesn't
				// activate a sign.
				Update.PlayerListener.get(p).add((Sign) b.getState());
			}
			else if(com1.contains(Data.ScanR)){
				Update.PlayerListener.get(p).add((Sign) b.getState());
			}
		}
		return s;
	}
	@EventHandler
	public void onRedstone(BlockRedstoneEvent event){
		// Only a rising current acts: a change from 0 to 15 activates signs, while 15 to 0 does
		// not.
		if(event.getNewCurrent() - event.getOldCurrent() > 0){
			Block b = event.getBlock();
			ArrayList<Block> s = new ArrayList<Block>();
			GetRedstonedSigns(b,s, new ArrayList<Block>());
			for(Block bl : s){
				ActivateSign(bl, null);
			}
		}
	}
	/**
	 * Collects a chain of signs starting next to b. Of the six neighbours not yet checked, only
	 * the first sign found (in the order up, down, north, east, south, west) is added, marked and
	 * followed, and the break limits this to one sign per step. Marking stops the walk from
	 * returning to the sign it came from. Example: with signs both above and below a powered
	 * block, the upper sign is taken, then whatever chain continues from it.
	 */
	public ArrayList<Block> GetRedstonedSigns(Block b, ArrayList<Block> s, ArrayList<Block> alreadyChecked){
		ArrayList<Block> adjacent = new ArrayList<Block>();
		if(!alreadyChecked.contains(b.getRelative(BlockFace.UP))){
			adjacent.add(b.getRelative(BlockFace.UP));
		}
		if(!alreadyChecked.contains(b.getRelative(BlockFace.DOWN))){
			adjacent.add(b.getRelative(BlockFace.DOWN));
		}
		if(!alreadyChecked.contains(b.getRelative(BlockFace.NORTH))){
			adjacent.add(b.getRelative(BlockFace.NORTH));
		}
		if(!alreadyChecked.contains(b.getRelative(BlockFace.EAST))){
			adjacent.add(b.getRelative(BlockFace.EAST));
		}
		if(!alreadyChecked.contains(b.getRelative(BlockFace.SOUTH))){
			adjacent.add(b.getRelative(BlockFace.SOUTH));
		}
		if(!alreadyChecked.contains(b.getRelative(BlockFace.WEST))){
			adjacent.add(b.getRelative(BlockFace.WEST));
		}
		for(Block bl : adjacent){
			if(bl.getType() == Material.SIGN || bl.getType() == Material.SIGN_POST || bl.getType() == Material.WALL_SIGN){
				s.add(bl);
				alreadyChecked.add(bl);
				s = GetRedstonedSigns(bl,s,alreadyChecked);
				break;
			}
		}
		return s;
	}
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
		Block b = event.getBlock();
		BreakBlock(b);
	}
	@EventHandler
	public void onExplosion(EntityExplodeEvent event){
		List<Block> bl = event.blockList();
		for(Block b : bl){
			BreakBlock(b);
		}
	}
	/**
	 * Shared by single breaks and explosions. It first unregisters the ship if this block is its
	 * Spaceship sign, then removes the block from any ship containing it.
	 */
	public void BreakBlock(Block b){
		Destroyship(b);
		Spaceship ship = MineSpaceships.Shipyard.InsideShip(b.getLocation());
		if(ship != null){
			ship.RemoveInside(b);
		}
	}
	@EventHandler
	public void onSignChange(SignChangeEvent event){
		SignInterface.onSignPlaceing(event);
		// After the sign text is handled, the containing ship's UpdateUpdateables is called so
		// that the ship sees the new text.
		Spaceship ship = MineSpaceships.Shipyard.InsideShip(event.getBlock().getLocation());
		if(ship != null){
			ship.ShipData.UpdateUpdateables(ship);
		}
	}
	@EventHandler
	public void onChatEnter(PlayerChatEvent event){
		SignInterface.onPlayerChat(event);
	}
	/**
	 * While the flag is set, every spawned item is removed.
	 */
	@EventHandler
	public void onItemSpawn(ItemSpawnEvent event){
		if(IllegalBlockBreaks){
			event.getEntity().remove();
		}
	}
	@EventHandler
	public void onFurnaceBurn(FurnaceBurnEvent event){
		
	}
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
		// A block placed inside a ship's region is added to that ship.
		final Spaceship ship = MineSpaceships.Shipyard.InsideShip(event.getBlock().getLocation());
		if(ship != null){
			ship.PlaceInside(event.getBlock());
		}
	}
	public String RightClickSign(Block b){
		Material mat = b.getType();
		if (mat == Material.SIGN || mat == Material.SIGN_POST || mat == Material.WALL_SIGN){
			if(b.getTypeId() == 63 || b.getTypeId() == 68){
				Sign sign = (Sign) b.getState();
				return sign.getLine(0);
			}
		}
		return null;
	}
	/**
	 * Lines 1 to 3 hold x, y and z. A ';' starts the next vector, and spaces are dropped.
	 * Empty parts stay 0, and parts that are not numbers become 0. Lines "10;5", "64;70", "-3;2"
	 * give {10,64,-3} and {5,70,2}.
	 */
	public static int[][] readSignVector(Sign sign, String[] world){
		// vecs holds the parsed numbers and vecsbuild the raw text, one entry per vector at
		// matching indexes. Both start with one vector, so a sign with no ';' gives exactly one.
		ArrayList<int[]> vecs = new ArrayList<int[]>();
		ArrayList<String[]> vecsbuild = new ArrayList<String[]>();
		vecs.add(new int[3]);
		vecsbuild.add(new String[3]);
		vecsbuild.get(0)[0] = "";
		vecsbuild.get(0)[1] = "";
		vecsbuild.get(0)[2] = "";
		// Lines 1 to 3 hold the x, y and z parts; ';' separates several vectors
		for(int i = 1; i < 4; i++){
			char[] crs = new char[sign.getLine(i).length()];
			sign.getLine(i).getChars(0, crs.length, crs, 0);
			// k counts the ';' seen so far on this line and selects the vector that the characters
			// belong to. It restarts at 0 on every line.
			int k = 0;
			for(int j = 0; j < crs.length; j++){
				if(crs[j] == ';'){
					k ++;
					// A line with more ';' than any earlier line opens a new vector, whose other
					// parts stay 0. Example: lines "1;2;3", "4" and "" give {1,4,0}, {2,0,0} and
					// {3,0,0}.
					if(k == vecs.size()){
						vecs.add(new int[3]);
						vecsbuild.add(new String[3]);
						vecsbuild.get(k)[0] = "";
						vecsbuild.get(k)[1] = "";
						vecsbuild.get(k)[2] = "";
					}
				}
				else if(crs[j] != ' '){
					vecsbuild.get(k)[i - 1] = vecsbuild.get(k)[i - 1] + crs[j];
				}
			}
			k = 0;
			// Converts only the part from the current line, for every vector seen so far.
			for(int j = 0; j < vecsbuild.size(); j++){
				try{
					if (vecsbuild.get(j)[i - 1] != ""){
						vecs.get(j)[i - 1] = Integer.parseInt(vecsbuild.get(j)[i - 1]);
					}
				}catch(NumberFormatException exs){
					if (vecsbuild.get(j)[i - 1] != ""){
						vecs.get(j)[i - 1] = 0;
					}
				}
			}
		}
		int[][] outcome = new int[vecs.size()][];
		for(int i = 0; i < vecs.size(); i++){
			// For each vector, a Barrage sign directly below adds a random offset on each axis
			// from the Barrage sign's first vector. A value b gives nextInt(2b) - b, so b = 5
			// gives -5 to 4. If the block below isn't a sign, the cast fails and the vector is
			// used unchanged.
			Location udLoc = sign.getLocation().clone();
			udLoc.setY(udLoc.getY() - 1);
			try{
				Sign s = (Sign) udLoc.getBlock().getState();
				if(s.getLine(0).contains(Data.Barrage)){
					int[][] barrageVector = readSignVector(s,world);
					int[] change = vecs.get(i);
					change[0] += Rand.nextInt(barrageVector[0][0] * 2) - barrageVector[0][0];
					change[1] += Rand.nextInt(barrageVector[0][1] * 2) - barrageVector[0][1];
					change[2] += Rand.nextInt(barrageVector[0][2] * 2) - barrageVector[0][2];
				}
			}catch(Exception e){}
			outcome[i] = vecs.get(i);
		}
		// If the first vector's y part is not a number, its text is passed back through world[0],
		// while y stays 0.
		try{
			if (vecsbuild.get(0)[1] != ""){
				Integer.parseInt(vecsbuild.get(0)[1]);
			}
		}
		catch(NumberFormatException exs){
			world[0] = vecsbuild.get(0)[1];
		}
		// An x value that is not a number is a target name. The vector is read from that sign in
		// the containing ship, and the barrage comes from the sign below this one. Outside a ship,
		// or with no target of that name, the x stays 0.
		try{
			if (vecsbuild.get(0)[0] != ""){
				Integer.parseInt(vecsbuild.get(0)[0]);
			}
		}catch(NumberFormatException exs){
			Spaceship ship = MineSpaceships.Shipyard.InsideShip(sign.getLocation());
			if(ship == null) return outcome;
			ship.ShipData.UpdateUpdateables(ship);
			Sign infSign = ship.ShipData.getTarget(vecsbuild.get(0)[0]);
			if(infSign == null) return outcome;
			// The target sign is read recursively, so it may itself name another target. Its
			// result replaces every vector of this sign, and only its first vector gets this
			// sign's barrage.
			int[][] next = readSignVector(infSign,world);
			Location udLoc = sign.getLocation().clone();
			udLoc.setY(udLoc.getY() - 1);
			try{
				Sign s = (Sign) udLoc.getBlock().getState();
				if(s.getLine(0).contains(Data.Barrage)){
					int[][] barrageVector = readSignVector(s,world);
					int[] change = next[0];
					change[0] += Rand.nextInt(barrageVector[0][0] * 2) - barrageVector[0][0];
					change[1] += Rand.nextInt(barrageVector[0][1] * 2) - barrageVector[0][1];
					change[2] += Rand.nextInt(barrageVector[0][2] * 2) - barrageVector[0][2];
				}
			}catch(Exception e){}
			return next;
		}
		return outcome;
	}
	/**
	 * Unregisters a ship only when b is a sign whose first line contains the Spaceship keyword and
	 * that sign lies inside a registered ship.
	 */
	public void Destroyship(Block b){
		if (b.getType() == Material.SIGN || b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN){
			Sign sign = (Sign) b.getState();
			if(sign.getLine(0).contains(Data.Spaceship)){
				Spaceship ship = MineSpaceships.Shipyard.InsideShip(sign.getLocation());
				if(ship != null){
					MineSpaceships.Shipyard.Ships.remove(ship);
				}
			}
		}
	}
	/**
	 * Returns the empty generator for any world name and id.
	 */
	public static ChunkGenerator getDefaultWorldGenerator(String worldName, String id){
		return new GenerateNothing();
	}
}
