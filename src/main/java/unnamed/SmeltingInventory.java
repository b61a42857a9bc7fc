/*
 * Runs a three-slot inventory where slots 0 and 1 hold ingredients and slot 2 shows a computed
 * result. decreaseStackSize and setInventorySlotContents on slot 0 or 1, markDirty and setTier all
 * rerun updateRecipeOutput. That method gets a lookup from recipeRegistry.getState(world) and
 * fills slot 2 with a copy of the matched recipe's output. It keeps the match in lastRecipe for
 * getLastRecipe.
 */
package unnamed;

public class SmeltingInventory implements Inventory
{
	private final Player world;
	private final Listener recipeRegistry;
	private ItemStack[] slots = new ItemStack[3];
	/**
	 * Recipe behind the current slot 2 contents; reset to null at the start of every recompute, so
	 * it stays null when nothing matched.
	 */
	private Event2 lastRecipe;
	/**
	 * Passed to every findRecipe call; stays 0 until setTier is called.
	 */
	private int tier;

	private static final String strings;

	public SmeltingInventory(Player world, Listener recipeRegistry)
	{
		this.world = world;
		this.recipeRegistry = recipeRegistry;
	}

	public int getSizeInventory()
	{
		return this.slots.length;
	}

	public ItemStack getStackInSlot(int slot)
	{
		return this.slots[slot];
	}

	public ItemStack decreaseStackSize(int slot, int amount)
	{
		if (slots[slot] != null)
		{
			// The result slot is always handed out whole, whatever amount is requested.
			if (slot == 2)
			{
				ItemStack itemstack = slots[slot];
				slots[slot] = null;
				return itemstack;
			}
			else
			{
				if (slots[slot].count <= amount)
				{
					ItemStack itemstack = slots[slot];
					slots[slot] = null;
					if (isInputSlot(slot))
					{
						this.updateRecipeOutput();
					}
					return itemstack;
				}
				else
				{
					ItemStack itemstack = slots[slot].splitStack(amount);
					// If the stack left behind after the split has a count of 0, it is cleared
					// instead of being kept.
					if (slots[slot].count == 0)
					{
						slots[slot] = null;
					}
					if (isInputSlot(slot))
					{
						this.updateRecipeOutput();
					}
					return itemstack;
				}
			}
		}
		else
		{
			return null;
		}
	}

	private boolean isInputSlot(int slot)
	{
		return slot == 0 || slot == 1;
	}

	public ItemStack getStackInSlotOnClosing(int slot)
	{
		// Empties the slot without recomputing the result, unlike decreaseStackSize.
		if (slots[slot] != null)
		{
			ItemStack itemstack = slots[slot];
			slots[slot] = null;
			return itemstack;
		}
		else
		{
			return null;
		}
	}

	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		slots[slot] = stack;
		// Clamps the passed stack in place, e.g. a stack of 70 is cut to 64.
		if (stack != null && stack.count > this.getInventoryStackLimit())
		{
			stack.count = this.getInventoryStackLimit();
		}
		// Writes to slot 2, including those made by updateRecipeOutput, skip the recompute, which
		// keeps that method from calling itself.
		if (this.isInputSlot(slot))
		{
			this.updateRecipeOutput();
		}
	}

	public String getInventoryName()
	{
		return strings;
	}

	public int getInventoryStackLimit()
	{
		return 64;
	}

	public boolean isUsableByPlayer(Player player)
	{
		// Identity comparison, so only the exact object returned by getEntity passes.
		return this.recipeRegistry.getEntity() == player;
	}

	public void openInventory()
	{
	}

	public void closeInventory()
	{
	}

	public void markDirty()
	{
		this.updateRecipeOutput();
	}

	public void updateRecipeOutput()
	{
		lastRecipe = null;

		ItemStack firstIngredient = slots[0];
		ItemStack secondIngredient = slots[1];

		// A lone ingredient in slot 1 is treated as the first ingredient, so it matches the same
		// way in either slot.
		if (firstIngredient == null)
		{
			firstIngredient = secondIngredient;
			secondIngredient = null;
		}
		if (firstIngredient == null)
		{
			setInventorySlotContents(2, null);
			return;
		}
		RecipeLookup2 furnaceRecipes = recipeRegistry.getState(world);
		// With no lookup, lastRecipe stays null and slot 2 is left as it was.
		if (furnaceRecipes == null)
		{
			return;
		}
		Event2 recipe = furnaceRecipes.findRecipe(firstIngredient, secondIngredient, tier);
		// A recipe that reports itself unavailable counts as no match.
		if (recipe != null && !recipe.isUnavailable())
		{
			lastRecipe = recipe;
			setInventorySlotContents(2, recipe.getOutput().copy());
			return;
		}
		// Only tried when both slots are filled; with A in slot 0 and B in slot 1, findRecipe(A,
		// B) runs first and findRecipe(B, A) second.
		if (secondIngredient != null)
		{
			// try the ingredients in swapped order
			recipe = furnaceRecipes.findRecipe(secondIngredient, firstIngredient, tier);
			if (recipe != null && !recipe.isUnavailable())
			{
				lastRecipe = recipe;
				setInventorySlotContents(2, recipe.getOutput().copy());
				return;
			}
		}
		setInventorySlotContents(2, null);
	}

	public Event2 getLastRecipe()
	{
		return lastRecipe;
	}

	public void setTier(int tier)
	{
		// Stored before recomputing because findRecipe reads it.
		this.tier = tier;
		this.updateRecipeOutput();
	}

	static
	{
		// XOR-decodes the string constant with a repeating five-value key
		char[] cs = "".toCharArray();
		int i = 0;
		while (i < cs.length)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 82;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 27;
					break;
				case 3:
					key = 35;
					break;
				default:
					key = 92;
					break;
			}
			cs[i] ^= key;
			i++;
		}
		strings = String.valueOf(cs).intern();
	}
}
