/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a plug-in. */
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	Server getServer();
	FileConfiguration getConfig();
	void saveConfig();
}
