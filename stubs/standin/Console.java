/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): the console. It
 * starts the server in the folder given (default "server"), loads the plug-in, and reads typed lines,
 * each one action of the last player to join; after each it prints what players were sent (messages,
 * particles by name) and the effects played. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.v1_6_R3.Packet;
import net.minecraft.server.v1_6_R3.Packet63WorldParticles;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class Console {
	private static final String[] USAGE = { "join NAME", "quit", "tp X Y Z [WORLD]", "look X Y Z", "right X Y Z", "left X Y Z",
			"sneak on|off", "creative on|off", "chat TEXT", "cmd LABEL [ARGS]", "console LABEL [ARGS]", "place X Y Z MATERIAL [DATA]",
			"set X Y Z MATERIAL [DATA]", "sign X Y Z MATERIAL DATA L0|L1|L2|L3", "break X Y Z", "explode X Y Z", "power X Y Z",
			"give X Y Z MATERIAL N", "tick [N]", "show X Y Z [WORLD]", "entities [WORLD]", "stop" };

	private final Server server;
	private Player player;
	private final CommandSender console = new CommandSender() {
		public String getName() { return "CONSOLE"; }
		public void sendMessage(String message) { System.out.println("[CONSOLE] " + message); }
	};

	private Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "server"));
		server.load();
		Console c = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (line.trim().isEmpty()) continue;
			System.out.println("> " + line.trim());
			try {
				c.run(line.trim().split("\\s+", 7));
			} catch (RuntimeException e) {
				String hint = "type one of:";
				for (String u : USAGE) hint += " " + u.split(" ")[0];
				for (String u : USAGE) if (u.split(" ")[0].equals(line.trim().split("\\s+")[0])) hint = "usage: " + u;
				System.out.println(c.player == null && !line.trim().startsWith("join") ? "join a player first; " + hint : hint);
			}
			c.report();
		}
		server.disable();
	}

	private void run(String[] w) {
		String rest = w.length > 1 ? String.join(" ", Arrays.copyOfRange(w, 1, w.length)) : "";
		switch (w[0]) {
		case "join": player = server.join(w[1]); break;
		case "quit": server.quit(player); player = server.getOnlinePlayers().length > 0 ? server.getOnlinePlayers()[server.getOnlinePlayers().length - 1] : null; break;
		case "tp": player.teleport(new Location(world(w, 4), Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]))); break;
		case "look": server.look(player, block(w)); break;
		case "right": server.click(player, Action.RIGHT_CLICK_BLOCK, block(w)); break;
		case "left": server.click(player, Action.LEFT_CLICK_BLOCK, block(w)); break;
		case "sneak": player.setSneaking(on(w[1])); break;
		case "creative": player.setGameMode(on(w[1]) ? GameMode.CREATIVE : GameMode.SURVIVAL); break;
		case "chat": server.chat(player, rest); break;
		case "cmd": server.command(player, rest); break;
		case "console": server.command(console, rest); break;
		case "place": server.place(player, block(w), Material.valueOf(w[4]), data(w)); break;
		case "set": block(w).setTypeIdAndData(Material.valueOf(w[4]).getId(), data(w), true); break;
		case "sign": server.sign(player, block(w), Material.valueOf(w[4]), data(w), Arrays.copyOf((w[6] + "|||").split("\\|", -1), 4)); break;
		case "break": server.breakBlock(player, block(w)); break;
		case "explode": server.explode(block(w)); break;
		case "power": server.power(block(w)); break;
		case "give": ((InventoryHolder) block(w).getState()).getInventory().addItem(new ItemStack(Material.valueOf(w[4]), Integer.parseInt(w[5]))); break;
		case "tick": for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) server.tick(); break;
		case "show": show(world(w, 4).getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]))); break;
		case "entities":
			for (Entity e : world(w, 1).getEntities())
				System.out.println((e instanceof Player ? ((Player) e).getName() : e.toString()) + " at " + e.getLocation());
			break;
		default: throw new IllegalArgumentException();
		}
	}

	private static boolean on(String word) {
		if (!word.equals("on") && !word.equals("off")) throw new IllegalArgumentException();
		return word.equals("on");
	}

	private static byte data(String[] w) {
		return w.length > 5 ? Byte.parseByte(w[5]) : 0;
	}

	/** The world named at w[i], else the acting player's, else "world". */
	private World world(String[] w, int i) {
		World world = w.length > i ? server.getWorld(w[i]) : player != null ? player.getWorld() : server.getWorld("world");
		if (world == null) throw new IllegalArgumentException();
		return world;
	}

	private Block block(String[] w) {
		return world(new String[0], 0).getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
	}

	private static void show(Block b) {
		System.out.println(b.getType() + " data " + b.getData());
		if (b.getState() instanceof Sign) System.out.println("lines: " + String.join(" | ", ((Sign) b.getState()).getLines()));
		if (b.getState() instanceof InventoryHolder) {
			StringBuilder s = new StringBuilder("contents:");
			for (ItemStack i : ((InventoryHolder) b.getState()).getInventory().getContents()) if (i != null) s.append(" ").append(i);
			System.out.println(s);
		}
		if (b.getState() instanceof Furnace) System.out.println("burn time " + ((Furnace) b.getState()).getBurnTime());
	}

	/** Prints and forgets what each player was sent, and the effects played in each world. */
	private void report() {
		for (Player p : server.getOnlinePlayers()) {
			for (String m : p.messages) System.out.println("[" + p.getName() + "] " + m);
			p.messages.clear();
			Map<String, Integer> count = new LinkedHashMap<String, Integer>();
			for (Packet packet : ((CraftPlayer) p).getHandle().playerConnection.sent) {
				String name = ((Packet63WorldParticles) packet).getName();
				count.put(name, count.containsKey(name) ? count.get(name) + 1 : 1);
			}
			if (!count.isEmpty()) System.out.println("[" + p.getName() + "] particles " + count);
			((CraftPlayer) p).getHandle().playerConnection.sent.clear();
		}
		for (World w : server.getWorlds()) {
			for (String e : w.effects) System.out.println("[" + w.getName() + "] effect " + e);
			w.effects.clear();
		}
	}
}
