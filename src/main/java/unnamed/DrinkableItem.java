/*
 * Works as a charged launcher. Right-click starts use only in creative mode or when the player
 * carries arrows. Releasing turns the time held into a power value and spawns an arrow shaped by
 * the stack's enchantments. Each shot costs one durability point of 384 and one arrow, unless the
 * player is in creative mode or has INFINITY.
 */
package unnamed;

public class DrinkableItem extends Item
{
    private static final String useSound = "";

    public DrinkableItem(int i)
    {
        super(i);
        this.maxStackSize = 1;
        this.setMaxDamage(384);
        this.setCreativeTab(CreativeTab.COMBAT);
    }

    @Override
    public void onStoppedUsing(ItemStack v, World world, Player player, int i)
    {
        // flag makes the shot free and, further down, gives the arrow pickupState 2.
        boolean flag = player.abilities.isCreativeMode || EnchantmentHelper.getEnchantmentLevel(EnchantmentType.INFINITY.id, v) > 0;

        if (flag || player.inventory.hasItem(Item.arrow.itemId))
        {
            // i is the number of use ticks left, so j is how many ticks the item was held.
            int j = this.getMaxUseDuration(v) - i;
            float f = j / 20.0F;

            // Example: 10 ticks gives 0.5 and then (0.25 + 1) / 3 ≈ 0.417. 20 ticks gives exactly
            // 1.0, which is full power and a critical. 2 ticks gives 0.07, below the 0.1 cutoff,
            // so a shot needs at least 3 ticks.
            f = (f * f + f * 2.0F) / 3.0F;

            if (f >= 0.1D)
            {
                if (f > 1.0F)
                {
                    f = 1.0F;
                }

                // Speed is f * 2, so at most 2.0.
                EntityArrow entityarrow = new EntityArrow(world, player, f * 2.0F);

                if (f == 1.0F)
                {
                    entityarrow.setCritical(true);
                }

                int k = EnchantmentHelper.getEnchantmentLevel(EnchantmentType.POWER.id, v);

                if (k > 0)
                {
                    // POWER level 1 adds 1.0 damage and level 2 adds 1.5.
                    entityarrow.setDamage(entityarrow.getDamage() + k * 0.5D + 0.5D);
                }

                int l = EnchantmentHelper.getEnchantmentLevel(EnchantmentType.BLAZE.id, v);

                if (l > 0)
                {
                    entityarrow.setKnockbackStrength(l);
                }

                if (EnchantmentHelper.getEnchantmentLevel(EnchantmentType.FLAME.id, v) > 0)
                {
                    entityarrow.setFire(100);
                }

                v.damageItem(1, player);
                // Pitch rises with the shot's power.
                world.playSoundAtEntity((Entity)player, useSound, 1.0F, 1.0F / (Item.random.nextFloat() * 0.4F + 1.2F) + f * 0.5F);

                if (flag)
                {
                    entityarrow.pickupState = 2;
                }
                else
                {
                    player.inventory.consumeItem(Item.arrow.itemId);
                }

                // Durability, sound and arrow use happen on both sides, but only the server spawns
                // the arrow.
                if (!world.clientSide)
                {
                    world.spawnEntity(entityarrow);
                }
            }
        }
    }

    @Override
    public ItemStack onFinishUsing(ItemStack v, World world, Player player)
    {
        return v;
    }

    @Override
    public int getMaxUseDuration(ItemStack v)
    {
        return 72000;
    }

    @Override
    public EnumAction getItemUseAction(ItemStack v)
    {
        return EnumAction.drink;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack v, World world, Player player)
    {
        if (player.abilities.isCreativeMode || player.inventory.hasItem(Item.arrow.itemId))
        {
            player.setItemInUse(v, this.getMaxUseDuration(v));
        }

        return v;
    }

    @Override
    public int getItemStackLimit(ItemStack v)
    {
        return 1;
    }
}
