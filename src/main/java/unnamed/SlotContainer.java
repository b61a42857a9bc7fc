/*
 * Tracks a container's slots and moves item stacks between them, the player's cursor and the
 * player's inventory in response to clicks. Each slot added through addSlot gets a matching entry
 * in cachedStacks, and detectAndSendChanges compares live stacks against those cached copies to
 * tell listeners which slots changed. slotClick is the main entry point: it dispatches on mode and
 * mouse button, and its shift-click path loops back into itself through handleSlotClick.
 * mergeItemStack is a helper for moving a stack into a range of slots, first topping up matching
 * stacks and then using an empty slot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SlotContainer {
	/**
	 * Holds a copy of each slot's last reported stack, at the same index as slots, so that changes
	 * made in place to live stacks can still be detected.
	 */
	public List cachedStacks = new ArrayList();

	/**
	 * a list of all the slots in this container
	 */
	public List slots = new ArrayList();
	public int dragMode = 0;
	private short transactionCounter = 0;
	protected List listeners = new ArrayList();
	private Set suppressedPlayers = new HashSet();
	/**
	 * The slot number is the list size before adding, so slot numbers match list indexes; the null
	 * cache entry means a slot that starts with a stack is reported on the next
	 * detectAndSendChanges.
	 */
	protected Slot addSlot(Slot slot) {
		slot.slotNumber = this.slots.size();
		this.slots.add(slot);
		this.cachedStacks.add((Object)null);
		return slot;
	}

	/**
	 * Adds a listener that will be notified when any item in this container changes.
	 */
	public void addListener(InventoryListener listener) {
		// A listener may be registered only once; a second add throws with addListenerError.
		if(this.listeners.contains(listener)) {
			throw new IllegalArgumentException(addListenerError);
		} else {
			this.listeners.add(listener);
			// The new listener first gets a full snapshot, and then any slot whose stack differs
			// from its cached copy is reported to every listener.
			listener.listItems(this, this.getItemStacks());
			this.detectAndSendChanges();
		}
	}
	public void removeListener(InventoryListener listener) {
		this.listeners.remove(listener);
	}
	public List getItemStacks() {
		ArrayList list = new ArrayList();

		for(int i = 0; i < this.slots.size(); ++i) {
			list.add(((Slot)this.slots.get(i)).getStack());
		}

		return list;
	}
	public void detectAndSendChanges() {
		for(int i = 0; i < this.slots.size(); ++i) {
			ItemStack thisStack = ((Slot)this.slots.get(i)).getStack();
			ItemStack previousStack = (ItemStack)this.cachedStacks.get(i);
			if(!ItemStack.areStacksEqual(previousStack, thisStack)) {
				// The cache stores a copy rather than the live stack, because otherwise later
				// in-place count changes would compare equal and never be sent.
				ItemStack copyStack = thisStack == null?null:thisStack.copy();
				this.cachedStacks.set(i, copyStack);

				for(int j = 0; j < this.listeners.size(); ++j) {
					((InventoryListener)this.listeners.get(j)).setSlot(this, i, copyStack);
				}
			}
		}

	}
	/**
	 * Whether the player may use the slot at the given index; always false here.
	 * 
	 * @param player
	 *            the player
	 * @param index
	 *            the slot index
	 * @return false
	 */
	public boolean isSlotAccessible(Player player, int index) {
		return false;
	}

	/**
	 * Finds the slot with the provided inventory and index.
	 * 
	 * @param inventory
	 *            the inventory of the slot
	 * @param index
	 *            the index in the inventory of this slot
	 */
	public Slot findSlot(Inventory inventory, int index) {
		for(int j = 0; j < this.slots.size(); ++j) {
			Slot slot = (Slot)this.slots.get(j);
			if(slot.isHere(inventory, index)) {
				return slot;
			}
		}
		return null;
	}

	public Slot getSlot(int index) {
		return (Slot)this.slots.get(index);
	}

	/**
	 * Called when shift clicking a slot. Returns the stack in that slot, or
	 * null if there is none.
	 */
	public ItemStack getStackInSlot(Player player, int index) {
		Slot slot = (Slot)this.slots.get(index);
		return slot != null?slot.getStack():null;
	}
	/**
	 * Subclasses decide whether the player may keep using this container.
	 */
	public abstract boolean canInteractWith(Player player);

	/**
	 * Merge an ItemStack into a range of slots
	 * 
	 * @param stack
	 *            the ItemStack to merge
	 * @param start
	 *            first index of the range
	 * @param end
	 *            last index of the range + 1
	 * @param reverse
	 *            if true, iterate in reverse
	 */
	protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse) {
		boolean merged = false;
		int index = start;
		if(reverse) {
			index = end - 1;
		}

		Slot slot;
		ItemStack slotStack;

		if(stack.isStackable()) {
			// The first pass only tops up existing stacks of the same item, damage (when the item
			// has subtypes) and tags. For example, with a maximum of 64, a slot holding 60 and an
			// incoming 10 gives a total of 70, so 4 move, the slot becomes 64 and 6 remain.
			while(stack.count > 0 && (!reverse && index < end || reverse && index >= start)) {
				slot = (Slot)this.slots.get(index);
				slotStack = slot.getStack();

				if(slotStack != null && slotStack.itemId == stack.itemId && (!stack.hasSubtypes() || stack.getRawDamage() == slotStack.getRawDamage()) && ItemStack.areTagsEqual(stack, slotStack)) {
					int total = slotStack.count + stack.count;

					if(total <= stack.getMaxStackSize()) {
						stack.count = 0;
						slotStack.count = total;
						slot.onSlotChanged();
						merged = true;
					} else if(slotStack.count < stack.getMaxStackSize()) {
						stack.count -= stack.getMaxStackSize() - slotStack.count;
						slotStack.count = stack.getMaxStackSize();
						slot.onSlotChanged();
						merged = true;
					}
				}

				if(reverse) {
					--index;
				} else {
					++index;
				}
			}
		}

		// Any remainder is copied whole into the first empty slot in scan order, and the loop then
		// stops.
		if(stack.count > 0) {
			if(reverse) {
				index = end - 1;
			} else {
				index = start;
			}

			while(!reverse && index < end || reverse && index >= start) {
				slot = (Slot)this.slots.get(index);
				slotStack = slot.getStack();

				if(slotStack == null) {
					slot.putStack(stack.copy());
					slot.onSlotChanged();
					stack.count = 0;
					merged = true;
					break;
				}

				if(reverse) {
					--index;
				} else {
					++index;
				}
			}
		}

		return merged;
	}
	/**
	 * The message for the exception that addListener throws on a duplicate listener; it is set
	 * once in the static initializer.
	 */
	private static final String addListenerError;

	static {
		char[] cc = "".toCharArray();
		for (int i = 0, s = cc.length; i < s; ++i) {
			cc[i] ^= ((i % 5 == 0) ? 102 : (i % 5 == 1) ? 55
					: (i % 5 == 2) ? 28 : (i % 5 == 3) ? 118
							: 72);
		}
		addListenerError = (new String(cc)).intern();
	}
	public void updateProgressBar(int id, int value) {
	}
	public short nextTransactionId(PlayerInventory inventory) {
		// Increments before returning, so the first id is 1; past 32767 the short wraps to
		// negative values.
		++this.transactionCounter;
		return this.transactionCounter;
	}
	public boolean canSync(Player player) {
		// Players present in suppressedPlayers are excluded from syncing.
		return !this.suppressedPlayers.contains(player);
	}
	public void setPlayerSuppressed(Player player, boolean suppressed) {
		if (suppressed) {
			this.suppressedPlayers.remove(player);
		} else {
			this.suppressedPlayers.add(player);
		}
	}
	public ItemStack slotClick(int slotId, int mouseButton, int mode, Player player) {
		ItemStack result = null;
		PlayerInventory inventory = player.inventory;
		Slot slot;
		int amount;
		ItemStack otherStack;
		// Modes 0 and 1 cover plain clicks and shift clicks with button 0 or 1, mode 2 swaps with
		// a hotbar slot chosen by mouseButton 0 to 8, and mode 3 clones a stack in creative mode.
		if((mode == 0 || mode == 1) && (mouseButton == 0 || mouseButton == 1)) {
			// Slot id -999 drops the cursor stack: button 0 drops all of it, button 1 drops one
			// item.
			if(slotId == -999) {
				if(inventory.getCursorItem() == null) {
					return null;
				}

				if(mouseButton == 0) {
					player.dropItem(inventory.getCursorItem());
					inventory.setCursorItem((ItemStack)null);
				}

				if(mouseButton == 1) {
					player.dropItem(inventory.getCursorItem().splitStack(1));
					if(inventory.getCursorItem().count == 0) {
						inventory.setCursorItem((ItemStack)null);
					}
				}
				return null;
			}
			// The copy is taken before the repeat, so the returned stack shows what was first in
			// the slot. The repeat runs only while the slot still holds the same item id, so it
			// ends only once the slot's contents change.
			if(mode == 1) {
				slot = (Slot)this.slots.get(slotId);
				if(slot == null) {
					return null;
				}

				if(slot.canTakeStack(player)) {
					ItemStack shiftStack = this.getStackInSlot(player, slotId);
					if(shiftStack == null) {
						return null;
					}
					int itemId = shiftStack.itemId;
					result = shiftStack.copy();
					if(slot.getStack() != null && slot.getStack().itemId == itemId) {
						this.handleSlotClick(slotId, mouseButton, true, player);
					}
					return result;
				}
				return null;
			}
			if(slotId < 0) {
				return null;
			}
			slot = (Slot)this.slots.get(slotId);
			if(slot == null) {
				return null;
			}
			ItemStack slotStack = slot.getStack();
			ItemStack cursorStack = inventory.getCursorItem();
			if(slotStack != null) {
				// For a plain click, the result is a copy of the slot's contents before the click.
				result = slotStack.copy();
			}
			if(slotStack == null && cursorStack != null && slot.isItemValid(cursorStack)) {
				amount = mouseButton == 0?cursorStack.count:1;
				if(amount > slot.getSlotStackLimit()) {
					amount = slot.getSlotStackLimit();
				}
				slot.putStack(cursorStack.splitStack(amount));
				if(cursorStack.count == 0) {
					inventory.setCursorItem((ItemStack)null);
				}
			} else if(slotStack != null && slot.canTakeStack(player)) {
				if(cursorStack == null) {
					// A right click picks up half rounded up; for example, 5 items gives (5+1)/2 =
					// 3 on the cursor and 2 left.
					amount = mouseButton == 0?slotStack.count:(slotStack.count + 1) / 2;
					inventory.setCursorItem(slot.decrStackSize(amount));
					if(slotStack.count == 0) {
						slot.putStack((ItemStack)null);
					}

					slot.onPickupFromSlot(player, inventory.getCursorItem());
				} else if(slot.isItemValid(cursorStack)) {
					if(slotStack.itemId == cursorStack.itemId && slotStack.getRawDamage() == cursorStack.getRawDamage() && ItemStack.areTagsEqual(slotStack, cursorStack)) {
						amount = mouseButton == 0?cursorStack.count:1;
						// The amount added is capped by both the slot limit and the item's maximum
						// stack size; for example, with 60 in the slot, 10 on the cursor and both
						// limits at 64, 4 move.
						if(amount > slot.getSlotStackLimit() - slotStack.count) {
							amount = slot.getSlotStackLimit() - slotStack.count;
						}
						if(amount > cursorStack.getMaxStackSize() - slotStack.count) {
							amount = cursorStack.getMaxStackSize() - slotStack.count;
						}
						cursorStack.splitStack(amount);
						if(cursorStack.count == 0) {
							inventory.setCursorItem((ItemStack)null);
						}
						slotStack.count += amount;
					} else if(cursorStack.count <= slot.getSlotStackLimit()) {
						slot.putStack(cursorStack);
						inventory.setCursorItem(slotStack);
					}
				} else if(slotStack.itemId == cursorStack.itemId && cursorStack.getMaxStackSize() > 1 && (!slotStack.hasSubtypes() || slotStack.getRawDamage() == cursorStack.getRawDamage()) && ItemStack.areTagsEqual(slotStack, cursorStack)) {
					amount = slotStack.count;
					if(amount > 0 && amount + cursorStack.count <= cursorStack.getMaxStackSize()) {
						cursorStack.count += amount;
						slotStack = slot.decrStackSize(amount);
						if(slotStack.count == 0) {
							slot.putStack((ItemStack)null);
						}

						slot.onPickupFromSlot(player, inventory.getCursorItem());
					}
				}
			}
			slot.onSlotChanged();
		} else if(mode == 2 && mouseButton >= 0 && mouseButton < 9) {
			slot = (Slot)this.slots.get(slotId);
			if(slot.canTakeStack(player)) {
				otherStack = inventory.getStackInSlot(mouseButton);
				// A swap is possible directly if the hotbar slot is empty, or if this slot belongs
				// to the player's inventory and accepts the hotbar stack. Otherwise it needs a
				// free inventory slot, and amount is reused to hold that slot's index.
				boolean canSwap = otherStack == null || slot.inventory == inventory && slot.isItemValid(otherStack);
				amount = -1;
				if(!canSwap) {
					amount = inventory.findEmptySlot();
					canSwap |= amount > -1;
				}
				if(slot.getHasStack() && canSwap) {
					ItemStack movedStack = slot.getStack();
					inventory.setInventorySlotContents(mouseButton, movedStack);
					// When the hotbar stack cannot go into this slot, it is moved to a free
					// inventory slot and this slot is emptied; without a free slot this branch
					// does nothing.
					if((slot.inventory != inventory || !slot.isItemValid(otherStack)) && otherStack != null) {
						if(amount > -1) {
							inventory.addItemStack(otherStack);
							slot.decrStackSize(movedStack.count);
							slot.putStack((ItemStack)null);
							slot.onPickupFromSlot(player, movedStack);
						}
					} else {
						slot.decrStackSize(movedStack.count);
						slot.putStack(otherStack);
						slot.onPickupFromSlot(player, movedStack);
					}
				} else if(!slot.getHasStack() && otherStack != null && slot.isItemValid(otherStack)) {
					inventory.setInventorySlotContents(mouseButton, (ItemStack)null);
					slot.putStack(otherStack);
				}
			}
		} else if(mode == 3 && player.abilities.isCreativeMode && inventory.getCursorItem() == null && slotId >= 0) {
			slot = (Slot)this.slots.get(slotId);
			if(slot != null && slot.getHasStack()) {
				otherStack = slot.getStack().copy();
				// The clone is always a full stack at the item's maximum size, whatever count the
				// slot holds.
				otherStack.count = otherStack.getMaxStackSize();
				inventory.setCursorItem(otherStack);
			}
		}

		return result;
	}
	/**
	 * Repeats a shift click on the given slot.
	 * 
	 * @param slotId
	 *            the slot clicked on
	 * @param button
	 *            the button the user clicked with
	 * @param sprinting
	 *            not used here
	 * @param player
	 *            the player clicking in the slot
	 */
	protected void handleSlotClick(int slotId, int button, boolean sprinting, Player player) {
		// Forwards to slotClick in mode 1.
		this.slotClick(slotId, button, 1, player);
	}
	/**
	 * Drops the stack the player holds on the cursor, if any.
	 * 
	 * @param player
	 *            the player holding the stack
	 */
	public void returnHeldStack(Player player) {
		PlayerInventory inventory = player.inventory;

		if(inventory.getCursorItem() != null) {
			player.dropItem(inventory.getCursorItem());
			inventory.setCursorItem((ItemStack)null);
		}

	}
	/**
	 * Called when the given inventory has changed.
	 */
	public void onCraftMatrixChanged(Inventory inventory) {
		// Re-sends every slot change since the last sync, not only the changes in the given
		// inventory.
		this.detectAndSendChanges();
	}

	public void putStackInSlot(int index, ItemStack stack) {
		this.getSlot(index).putStack(stack);
	}

	public void putStacks(ItemStack[] stacks) {
		for(int i = 0; i < stacks.length; ++i) {
			// Array index i goes to slot i, so an array longer than the slot list fails in
			// getSlot.
			this.getSlot(i).putStack(stacks[i]);
		}

	}
}
