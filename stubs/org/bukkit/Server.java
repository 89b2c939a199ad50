/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): the host. It keeps the worlds ("world"
 * exists from the start) and the online players, loads the plug-in named by plugin.yml, dispatches
 * events and commands, runs ticks and carries out what players and the world do. */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final List<Player> online = new ArrayList<Player>();
	private final Map<String, Location> leftAt = new HashMap<String, Location>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;

	public Server(File folder) {
		this.folder = folder;
		worlds.put("world", new World(this, "world", null));
	}

	public Player[] getOnlinePlayers() { return online.toArray(new Player[0]); }
	public World getWorld(String name) { return worlds.get(name); }
	public List<World> getWorlds() { return new ArrayList<World>(worlds.values()); }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	public World createWorld(WorldCreator creator) {
		if (!worlds.containsKey(creator.name())) worlds.put(creator.name(), new World(this, creator.name(), creator.generator()));
		return worlds.get(creator.name());
	}

	/** Reads plugin.yml from the class path, creates its main class, hands it its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null)
			for (Map.Entry<String, Map<String, Object>> c : declared.entrySet())
				commands.put(c.getKey().toLowerCase(), new PluginCommand(c.getKey(), c.getValue() == null ? "/" + c.getKey() : String.valueOf(c.getValue().get("usage"))));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name), commands);
		plugin.onEnable();
		return plugin;
	}

	public void disable() {
		plugin.onDisable();
	}

	/** One tick: the scheduler's due tasks, then the furnaces. */
	public void tick() {
		scheduler.tick();
		for (World w : new ArrayList<World>(worlds.values())) w.burnFurnaces();
	}

	/** A first join is at 0.5 64 0.5 in "world", a later one where the player left. */
	public Player join(String name) {
		Location at = leftAt.remove(name.toLowerCase());
		if (at == null) at = new Location(worlds.get("world"), 0.5, 64, 0.5);
		Player p = new CraftPlayer(name, at);
		at.getWorld().addEntity(p);
		online.add(p);
		pluginManager.callEvent(new PlayerJoinEvent(p));
		return p;
	}

	public void quit(Player p) {
		online.remove(p);
		p.remove();
		leftAt.put(p.getName().toLowerCase(), p.getLocation());
	}

	/** Turns the player's eyes (1.62 above the feet) to the centre of the block. */
	public void look(Player p, Block b) {
		Location l = p.getLocation();
		double dx = b.getX() + 0.5 - l.getX(), dy = b.getY() + 0.5 - l.getY() - 1.62, dz = b.getZ() + 0.5 - l.getZ();
		l.setYaw((float) Math.toDegrees(Math.atan2(-dx, dz)));
		l.setPitch((float) Math.toDegrees(Math.atan2(-dy, Math.sqrt(dx * dx + dz * dz))));
		p.teleport(l);
	}

	public void click(Player p, Action action, Block b) {
		look(p, b);
		pluginManager.callEvent(new PlayerInteractEvent(p, action, null, b));
	}

	public void chat(Player p, String message) {
		pluginManager.callEvent(new PlayerChatEvent(p, message));
	}

	public void command(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand c = commands.get(words[0].toLowerCase());
		if (c == null) sender.sendMessage("Unknown command: " + words[0]);
		else c.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void place(Player p, Block b, Material type, byte data) {
		b.setTypeIdAndData(type.getId(), data, true);
		pluginManager.callEvent(new BlockPlaceEvent(b, p));
	}

	/** Places a sign; the lines of the SignChangeEvent, as its handlers leave them, are written to it. */
	public void sign(Player p, Block b, Material type, byte data, String[] lines) {
		place(p, b, type, data);
		SignChangeEvent event = new SignChangeEvent(b, p, lines);
		pluginManager.callEvent(event);
		if (!(b.getState() instanceof Sign)) return;
		Sign s = (Sign) b.getState();
		for (int i = 0; i < 4; i++) s.setLine(i, event.getLine(i));
		s.update();
	}

	public void breakBlock(Player p, Block b) {
		pluginManager.callEvent(new BlockBreakEvent(b, p));
		b.breakNaturally();
	}

	/** The block and its six neighbours, those not air, are blown up. */
	public void explode(Block b) {
		List<Block> blocks = new ArrayList<Block>();
		for (Block x : new Block[] { b, b.getRelative(BlockFace.UP), b.getRelative(BlockFace.DOWN), b.getRelative(BlockFace.NORTH),
				b.getRelative(BlockFace.EAST), b.getRelative(BlockFace.SOUTH), b.getRelative(BlockFace.WEST) })
			if (x.getTypeId() != 0) blocks.add(x);
		pluginManager.callEvent(new EntityExplodeEvent(blocks));
		for (Block x : blocks) x.breakNaturally();
	}

	public void power(Block b) {
		pluginManager.callEvent(new BlockRedstoneEvent(b, 0, 15));
	}
}
