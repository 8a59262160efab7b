// Stand-in for the Minecraft server's Bukkit API: numbered slots that items are added to
// and removed from by type.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class Inventory {
	private final ItemStack[] contents;

	public Inventory(int size) {
		contents = new ItemStack[size];
	}

	/** The live slots, null where empty. */
	public ItemStack[] getContents() {
		return contents;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	/**
	 * Tops up similar stacks to the max stack size, then fills the first free slots. Returns what
	 * did not fit, by the index of the item given.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = new ItemStack(items[i]);
			int max = item.getType().getMaxStackSize();
			for (ItemStack stack : contents) {
				if (item.isSimilar(stack) && stack.getAmount() < max) {
					int moved = Math.min(max - stack.getAmount(), item.getAmount());
					stack.setAmount(stack.getAmount() + moved);
					item.setAmount(item.getAmount() - moved);
				}
			}
			for (int slot = 0; slot < contents.length && item.getAmount() > 0; slot++) {
				if (contents[slot] == null) {
					contents[slot] = new ItemStack(item);
					contents[slot].setAmount(Math.min(max, item.getAmount()));
					item.setAmount(item.getAmount() - contents[slot].getAmount());
				}
			}
			if (item.getAmount() > 0) {
				leftover.put(i, item);
			}
		}
		return leftover;
	}

	/** Takes each amount from similar stacks. Returns the shortfall, by the index of the item given. */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> shortfall = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = new ItemStack(items[i]);
			for (int slot = 0; slot < contents.length && item.getAmount() > 0; slot++) {
				if (item.isSimilar(contents[slot])) {
					int taken = Math.min(contents[slot].getAmount(), item.getAmount());
					contents[slot].setAmount(contents[slot].getAmount() - taken);
					item.setAmount(item.getAmount() - taken);
					if (contents[slot].getAmount() == 0) {
						contents[slot] = null;
					}
				}
			}
			if (item.getAmount() > 0) {
				shortfall.put(i, item);
			}
		}
		return shortfall;
	}

	public void clear() {
		Arrays.fill(contents, null);
	}
}
