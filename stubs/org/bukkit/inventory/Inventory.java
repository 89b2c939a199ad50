/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a container's slots. The stacks it hands out are
 * the stored ones; a stack at amount 0 is an empty slot. */
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.ListIterator;

import org.bukkit.World;

public class Inventory implements Iterable<ItemStack> {
	protected final ItemStack[] items;

	public Inventory(ItemStack[] items) {
		this.items = items;
	}

	public ListIterator<ItemStack> iterator() {
		return Arrays.asList(getContents()).listIterator();
	}

	public ItemStack[] getContents() {
		ItemStack[] contents = new ItemStack[items.length];
		for (int i = 0; i < items.length; i++) contents[i] = World.live(items, i);
		return contents;
	}

	/** Copies the given stacks into the slots. */
	public void setContents(ItemStack[] contents) {
		for (int i = 0; i < items.length; i++) items[i] = i < contents.length && contents[i] != null ? contents[i].clone() : null;
	}

	/** Fills the slots in order, empty ones and stacks of the same type, up to 64 each; what finds no room is lost. */
	public void addItem(ItemStack stack) {
		int left = stack.getAmount();
		for (int i = 0; i < items.length && left > 0; i++) {
			ItemStack s = World.live(items, i);
			if (s == null) s = items[i] = new ItemStack(stack.getType(), 0);
			if (s.getType() != stack.getType()) continue;
			int add = Math.min(left, 64 - s.getAmount());
			s.setAmount(s.getAmount() + add);
			left -= add;
			World.live(items, i);
		}
	}
}
