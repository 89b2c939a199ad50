/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): runs the plug-in's repeating tasks on ticks. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<long[]> times = new ArrayList<long[]>(); // next tick, period
	private long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		times.add(new long[] { tick + delay, Math.max(1, period) });
		return tasks.size();
	}

	/** One server tick: runs the tasks that are due; one that throws is printed and the server goes on. */
	public void tick() {
		for (int i = 0; i < tasks.size(); i++) {
			long[] t = times.get(i);
			if (t[0] > tick) continue;
			t[0] += t[1];
			try {
				tasks.get(i).run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		tick++;
	}
}
