/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a sign's lines, a snapshot written back by update. */
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	Sign(Block block) {
		super(block);
		lines = tile.lines.clone();
	}

	public String getLine(int i) { return lines[i]; }
	public String[] getLines() { return lines; }
	public void setLine(int i, String line) { lines[i] = line; }

	@Override
	public boolean update() {
		if (!super.update()) return false;
		tile.lines = lines.clone();
		return true;
	}
}
