/*
 * Computes an anvil's output from its two input slots and keeps the level price in repairCost.
 * Changes to the input inventory reach updateRepairOutput through onCraftMatrixChanged, and
 * setItemName reruns it after storing the requested name. The method adds repair, material,
 * enchantment-merge and rename costs on a copy of the left stack, then puts the result or nothing
 * in the single output slot. repairCost is sent to listeners as meta index 0 and written back
 * through updateProgressBar.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class AnvilContainer extends SlotContainer {

	private Inventory outputInventory = new SingleSlotInventory();
	Inventory inputSlots = new InputInventory(this, AnvilContainer.STRINGS[0], 2);
	private World world;
	private int posX;
	private int posY;
	private int posZ;
	public int repairCost = 0;
	/**
	 * Number of right-hand items a unit-by-unit repair would use; reset to zero on each recompute.
	 */
	int materialCount = 0;
	/**
	 * Rename text from setItemName; null or empty means no rename.
	 */
	private String itemName;
	private final Player player;
	private static final String[] STRINGS = { decode(""), decode("") };

	// Strings are stored XOR-masked with a five-character cycle
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for(int index = 0; index < chars.length; index++) {
			int mask;
			switch(index % 5) {
			case 0:
				mask = 37;
				break;
			case 1:
				mask = 81;
				break;
			case 2:
				mask = 126;
				break;
			case 3:
				mask = 10;
				break;
			default:
				mask = 92;
				break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		// Interning lets equal decoded strings share one instance.
		return new String(chars).intern();
	}

	public AnvilContainer(PlayerInventory playerInventory, World world, int posX, int posY, int posZ, Player player) {
		this.world = world;
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		this.player = player;
		
		// Slot indexes 0 and 1 are the inputs and 2 the result; the index ranges in getStackInSlot
		// rely on this order.
		addSlot(new Slot(inputSlots, 0, 27, 47));
		addSlot(new Slot(inputSlots, 1, 76, 47));
		addSlot(new ResultSlot(this, outputInventory, 2, 134, 47, world, posX, posY, posZ));
		
		// Storage rows start at inventory index 9, so row 0 column 0 maps to index 9 at x 8, y 84,
		// with cells 18 pixels apart.
		for(int row = 0; row < 3; ++row) {
			for(int column = 0; column < 9; ++column) {
				addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}

		// Hotbar slots use inventory indices 0 to 8 on their own row at y 142, becoming container
		// slots 30 to 38.
		for(int column = 0; column < 9; ++column) {
			addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
		}
	}

	@Override
	public void onCraftMatrixChanged(Inventory inventory) {
		super.onCraftMatrixChanged(inventory);
		// Only changes to the input inventory trigger a recompute.
		if(inventory == inputSlots) {
			updateRepairOutput();
		}
	}

	public void updateRepairOutput() {
		boolean enabled = Block.enabled;
		ItemStack leftStack = inputSlots.getStackInSlot(0);
		// cost collects the work done this time, extraCost the prior-work and enchantment
		// penalties, and nameCost the rename share; a result is kept only if cost ends above zero.
		repairCost = 0;
		int cost = 0;
		int extraCost = 0;
		int nameCost = 0;
		ItemStack baseStack = leftStack;
		if(!enabled) {
			if(leftStack == null) {
				outputInventory.setInventorySlotContents(0, null);
				repairCost = 0;
				return;
			}
			// The copy keeps edits to damage, name and enchantments off the real input item.
			baseStack = leftStack.copy();
		}
		
		ItemStack resultStack = baseStack;
		ItemStack rightStack = inputSlots.getStackInSlot(1);
		@SuppressWarnings("unchecked")
		Map<Integer, Integer> resultEnchants = (Map<Integer, Integer>)EnchantmentHelper.getEnchantments(resultStack);
		boolean mergeEnchantments = false;
		extraCost += leftStack.getRepairCost() + (rightStack == null ? 0 : rightStack.getRepairCost());
		materialCount = 0;
		if(!enabled) {
			if(rightStack != null) {
				// An enchanted book counts only when it stores at least one enchantment; this flag
				// later halves the weights and the extra cost.
				mergeEnchantments = rightStack.itemId == Item.enchantedBook.itemId ? (Item.enchantedBook.getStoredEnchantments(rightStack).tagCount() > 0) : false;
				if(resultStack.isDamageable() && Item.itemsList[resultStack.itemId].canRepairWith(leftStack, rightStack)) {
					// Each material unit repairs up to a quarter of max durability. Example: max
					// 100 and damage 60 give 25 per unit; two units leave damage 10, add 2 plus
					// twice the enchantment count to cost, and set materialCount to 2.
					int repairAmount = Math.min(resultStack.getDamage(), resultStack.getMaxDurability() / 4);
					if(repairAmount <= 0) {
						outputInventory.setInventorySlotContents(0, null);
						repairCost = 0;
						return;
					}

					int materialsUsed = 0;
					while(repairAmount > 0 && materialsUsed < rightStack.count) {
						resultStack.setDamage(resultStack.getDamage() - repairAmount);
						cost += Math.max(1, repairAmount / 100) + resultEnchants.size();
						repairAmount = Math.min(resultStack.getDamage(), resultStack.getMaxDurability() / 4);
						++materialsUsed;
					}
					materialCount = materialsUsed;
				} else {
					// Without a book, both items must share an id and be damageable, or no result
					// is offered.
					if(!mergeEnchantments) {
						if(resultStack.itemId != rightStack.itemId) {
							outputInventory.setInventorySlotContents(0, null);
							repairCost = 0;
							return;
						}

						if(!resultStack.isDamageable()) {
							outputInventory.setInventorySlotContents(0, null);
							repairCost = 0;
							return;
						}
					}

					if(resultStack.isDamageable() && !mergeEnchantments) {
						// Remaining durability of both plus a 12% bonus comes off the max.
						// Example: max 100, left damage 70 (30 left), right damage 50 (50 left),
						// bonus 12 give damage 8; since 8 < 70, cost rises by max(1, 62/100) = 1.
						int damageDiff1 = leftStack.getMaxDurability() - leftStack.getDamage();
						int damageDiff2 = rightStack.getMaxDurability() - rightStack.getDamage();
						int bonusDurability = resultStack.getMaxDurability() * 12 / 100;
						int damageTotal = resultStack.getMaxDurability() - (damageDiff1 + damageDiff2 + bonusDurability);
						if(damageTotal < 0) {
							damageTotal = 0;
						}

						if(damageTotal < resultStack.getRawDamage()) {
							resultStack.setDamage(damageTotal);
							cost += Math.max(1, (damageDiff2 + bonusDurability) / 100);
						}
					}

					@SuppressWarnings("unchecked")
					Map<Integer, Integer> rightEnchants = (Map<Integer, Integer>)EnchantmentHelper.getEnchantments(rightStack);

					for(int key : rightEnchants.keySet()) {
						int enchantId = key;
						EnchantmentType enchantment = EnchantmentType.REGISTRY[enchantId];
						int currentLevel = resultEnchants.containsKey(enchantId) ? resultEnchants.get(enchantId).intValue() : 0;
						int newLevel = rightEnchants.get(enchantId);
						// Equal levels step up by one, otherwise the higher wins: 2 and 2 give 3,
						// 1 and 3 give 3, and 3 and 1 give 3 with a delta of 0.
						newLevel = currentLevel == newLevel ? currentLevel + 1 : Math.max(currentLevel, newLevel);
						int levelDelta = newLevel - currentLevel;
						boolean canApply = enchantment.canEnchant(leftStack);
						// Creative mode lets an enchantment go on an item it cannot normally take,
						// though a conflict found below still blocks it.
						if(player.abilities.isCreativeMode) {
							canApply = true;
						}

						Iterator<Integer> iter = resultEnchants.keySet().iterator();

						// Each existing enchantment that conflicts blocks this one and adds its
						// level delta to cost once.
						while (iter.hasNext()) {
							int otherId = iter.next().intValue();
							if(otherId == enchantId) {
								continue;
							}
							if(!enchantment.isCompatibleWith(EnchantmentType.REGISTRY[otherId])) {
								canApply = false;
								cost += levelDelta;
							}
						}

						if(canApply) {
							if(newLevel > enchantment.getWeight()) {
								newLevel = enchantment.getWeight();
							}

							resultEnchants.put(Integer.valueOf(enchantId), Integer.valueOf(newLevel));
							int weightCost = 0;

							// A lower max level makes each level dearer: 1 gives 8, 2 gives 4 by
							// falling through to the break, 5 gives 2, 10 gives 1, and any other
							// gives 0.
							switch(enchantment.getMaxLevel()) {
							case 1:
								weightCost = 8;
								break;
							case 2:
								weightCost = 4;
							case 3:
							case 4:
							case 6:
							case 7:
							case 8:
							case 9:
							default:
								break;
							case 5:
								weightCost = 2;
								break;
							case 10:
								weightCost = 1;
							}

							if(mergeEnchantments) {
								weightCost = Math.max(1, weightCost / 2);
							}

							cost += weightCost * levelDelta;
						}
					}
				}
			}
		}

		// Renaming costs only when the name is not empty and differs from the current display
		// name, ignoring case.
		if(itemName != null && !itemName.equalsIgnoreCase(leftStack.getDisplayName())) {
			if(this.itemName.length() > 0) {
				// Damageable items cost 7 and stacks 5 per item, so four items cost 20; an item
				// that already has a name also adds half of that to extraCost.
				int renameCost = leftStack.isDamageable() ? 7 : leftStack.count * 5;
				nameCost = renameCost;
				cost += renameCost;
				if(leftStack.hasDisplayName()) {
					extraCost += renameCost / 2;
				}

				resultStack.setDisplayName(this.itemName);
			}
		}

		int enchantCount = 0;
		Iterator<Integer> iter = resultEnchants.keySet().iterator();

		// The nth enchantment adds n plus level times weight, so a level 3 max-5 enchantment
		// followed by a level 1 max-1 one adds 1+6, then 2+8.
		while (iter.hasNext()) {
			int enchantId = iter.next().intValue();
			EnchantmentType enchantType = EnchantmentType.REGISTRY[enchantId];
			int level = resultEnchants.get(enchantId);
			int weightCost = 0;
			++enchantCount;
			switch(enchantType.getMaxLevel()) {
			case 1:
				weightCost = 8;
				break;
			case 2:
				weightCost = 4;
			case 3:
			case 4:
			case 6:
			case 7:
			case 8:
			case 9:
			default:
				break;
			case 5:
				weightCost = 2;
				break;
			case 10:
				weightCost = 1;
			}

			if(mergeEnchantments) {
				weightCost = Math.max(1, weightCost / 2);
			}

			extraCost += enchantCount + level * weightCost;
		}

		if(mergeEnchantments) {
			extraCost = Math.max(1, extraCost / 2);
		}

		repairCost = extraCost + cost;
		// With no work done this time there is no output, even when the penalty is nonzero.
		if(cost <= 0) {
			resultStack = null;
		}

		// A rename alone is never refused for its price and is clamped to 39; other combinations
		// at 40 or more give nothing outside creative mode.
		if(nameCost == cost && nameCost > 0) {
			if(repairCost >= 40) {
				System.out.println(AnvilContainer.STRINGS[1]);
				repairCost = 39;
			}
		} else if(repairCost >= 40 && !player.abilities.isCreativeMode) {
			resultStack = null;
		}

		if(resultStack != null) {
			// The new penalty is the larger of the result's and the right stack's, 9 less if
			// named, floored at 0, plus 2: 5 and 7 with a name gives 0, then 2.
			int newRepairCost = resultStack.getRepairCost();
			if(rightStack != null && newRepairCost < rightStack.getRepairCost()) {
				newRepairCost = rightStack.getRepairCost();
			}

			if(resultStack.hasDisplayName()) {
				newRepairCost -= 9;
			}

			if(newRepairCost < 0) {
				newRepairCost = 0;
			}

			newRepairCost += 2;
			resultStack.setRepairCost(newRepairCost);
			EnchantmentHelper.setEnchantments(resultEnchants, resultStack);
		}
		
		outputInventory.setInventorySlotContents(0, resultStack);
		detectAndSendChanges();
	}

	@Override
	public void addListener(InventoryListener listener) {
		super.addListener(listener);
		// New listeners get the current cost at once as meta index 0, the index updateProgressBar
		// reads.
		listener.setMeta(this, 0, repairCost);
	}

	@Override
	public void updateProgressBar(int index, int value) {
		if(index == 0) {
			repairCost = value;
		}
	}

	@Override
	public void returnHeldStack(Player entityPlayer) {
		super.returnHeldStack(entityPlayer);
		// Inputs are handed back only on the non-client side, and only the two input slots are
		// emptied.
		if(world.clientSide) {
			return;
		}

		for(int index = 0; index < inputSlots.getSizeInventory(); ++index) {
			ItemStack stack = inputSlots.getStackInSlotOnClosing(index);
			if(stack != null) {
				entityPlayer.dropItem(stack);
			}
		}

	}

	@Override
	public boolean canInteractWith(Player entityPlayer) {
		// The anvil block must still be at the position and the player within 8 blocks (64
		// squared) of its centre.
		return world.getBlockId(posX, posY, posZ) != Block.AnvilBlock.id ? false : entityPlayer.getDistanceSq((double)posX + 0.5D, (double)posY + 0.5D, (double)posZ + 0.5D) <= 64.0D;
	}

	@Override
	public ItemStack getStackInSlot(Player entityPlayer, int index) {
		ItemStack result = null;
		Slot slot = (Slot)slots.get(index);
		if(slot != null && slot.getHasStack()) {
			ItemStack stack = slot.getStack();
			result = stack.copy();
			// The output goes to the player slots, searched from the end; player slots go to the
			// inputs and inputs go to the player slots; null means nothing could move.
			if(index == 2) {
				if(!mergeItemStack(stack, 3, 39, true)) {
					return null;
				}

				slot.onStackChanged(stack, result);
			} else if(index != 0 && index != 1) {
				if(index >= 3 && index < 39 && !mergeItemStack(stack, 0, 2, false)) {
					return null;
				}
			} else if(!mergeItemStack(stack, 3, 39, false)) {
				return null;
			}

			if(stack.count == 0) {
				slot.putStack(null);
			} else {
				slot.onSlotChanged();
			}

			// Returns null when no item moved.
			if(stack.count == result.count) {
				return null;
			}

			slot.onPickupFromSlot(entityPlayer, stack);
		}

		return result;
	}

	public void setItemName(String name) {
		itemName = name;
		// The current output is renamed at once, then the recompute rebuilds it with the new
		// price.
		if(getSlot(2).getHasStack()) {
			getSlot(2).getStack().setDisplayName(itemName);
		}

		updateRepairOutput();
	}
}
