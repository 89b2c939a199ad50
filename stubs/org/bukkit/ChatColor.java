/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): the chat colours the plug-in names. */
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_RED('4'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public char getChar() {
		return code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
