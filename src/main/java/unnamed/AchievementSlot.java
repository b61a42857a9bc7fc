/*
 * Limits a container slot to one item of an accepted kind and credits a stat to the player given
 * at construction when such a stack is taken out. isItemValid delegates to the static
 * isAcceptedItem, which can also be called without a slot instance.
 */
package unnamed;

class AchievementSlot extends Slot
{
    private Player player;

    public AchievementSlot(Player player, Inventory inventory, int index, int x, int y)
    {
        super(inventory, index, x, y);
        this.player = player;
    }

    @Override
    public boolean isItemValid(ItemStack stack)
    {
        return isAcceptedItem(stack);
    }

    @Override
    public int getSlotStackLimit()
    {
        return 1;
    }

    @Override
    public void onPickupFromSlot(Player taker, ItemStack stack)
    {
        // With Block.enabled false, only specialItemOne can earn the stat, and its raw damage
        // decides it: raw damage 0 awards nothing, 3 awards it once. Every other id goes straight
        // to the base pickup.
        int value = stack.itemId;
        boolean enabled = Block.enabled;

        if (!enabled)
        {
            if (value != Item.specialItemOne.itemId)
            {
                super.onPickupFromSlot(taker, stack);
                return;
            }

            value = stack.getRawDamage();
        }

        if (value > 0)
        {
            // The stat goes to the player stored at construction, not to taker.
            this.player.addStat(AchievementList.specialItemTaken, 1);
        }

        super.onPickupFromSlot(taker, stack);
    }

    public static boolean isAcceptedItem(ItemStack stack)
    {
        boolean enabled = Block.enabled;

        // With Block.enabled false, a null stack is rejected and exactly the two special items are
        // accepted.
        if (!enabled && stack == null)
        {
            return false;
        }

        int itemId = stack.itemId;

        if (enabled)
        {
            return (itemId & 1) != 0;
        }

        return itemId == Item.specialItemOne.itemId || itemId == Item.specialItemTwo.itemId;
    }
}
