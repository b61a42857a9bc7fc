/*
 * Consumable item. Right-click starts a 32-tick use when the player can eat, and finishing it
 * removes one item, passes this item to the food stats, plays a sound and may apply a potion
 * effect. The effect is configured by the chaining setters setEffect and requireCatalyst.
 * duration, chance and persistent are fixed at construction and read back through getters.
 */
package unnamed;

public class TimedEffectItem extends Item
{
    public final int stackLimit = 32;
    private final int duration;
    private final float chance;
    private final boolean persistent;
    private boolean requiresCatalyst;
    private int effectId;
    private int effectDuration;
    private int effectAmplifier;
    private float effectChance;
    private static final String soundEvent = "";

    public TimedEffectItem(int id, int duration, float chance, boolean persistent)
    {
        super(id);
        this.duration = duration;
        this.persistent = persistent;
        this.chance = chance;
        this.setCreativeTab(CreativeTab.FOOD);
    }

    public TimedEffectItem(int id, int duration, boolean persistent)
    {
        // The shorter constructor defaults chance to 0.6.
        this(id, duration, 0.6F, persistent);
    }

    @Override
    public ItemStack onFinishUsing(ItemStack stack, World world, Player player)
    {
        // The same stack is returned with its count already reduced by one.
        --stack.count;
        player.getFoodStats().addStats(this);
        world.playSoundAtEntity((Entity)player, soundEvent, 0.5F, world.random.nextFloat() * 0.1F + 0.9F);
        this.applyEffect(stack, world, player);
        return stack;
    }

    protected void applyEffect(ItemStack stack, World world, Player player)
    {
        boolean enabled = Block.enabled;

        // Effects are rolled only on the server, and an effectId of 0 (the default when setEffect
        // is never called) means no effect.
        if (!enabled && !world.clientSide)
        {
            if (this.effectId > 0)
            {
                if (world.random.nextFloat() < this.effectChance)
                {
                    // effectDuration is multiplied by 20, so setEffect(id, 30, 0, 0.8F) gives a
                    // 600-tick effect applied when nextFloat is below 0.8.
                    player.addPotionEffect(new PotionEffect(this.effectId, this.effectDuration * 20, this.effectAmplifier));
                }
            }
        }
    }

    @Override
    public int getMaxUseDuration(ItemStack stack)
    {
        return 32;
    }

    @Override
    public EnumAction getItemUseAction(ItemStack stack)
    {
        return EnumAction.none;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player)
    {
        // requiresCatalyst is passed to canEatFood and is set only by requireCatalyst.
        if (Block.enabled || player.canEatFood(this.requiresCatalyst))
        {
            player.setItemInUse(stack, this.getMaxUseDuration(stack));
        }

        return stack;
    }

    public int getDuration()
    {
        return this.duration;
    }

    public float getChance()
    {
        return this.chance;
    }

    public boolean isPersistent()
    {
        return this.persistent;
    }

    /**
     * Returns this so calls can be chained onto the constructor.
     */
    public TimedEffectItem setEffect(int effectId, int effectDuration, int effectAmplifier, float effectChance)
    {
        this.effectId = effectId;
        this.effectDuration = effectDuration;
        this.effectAmplifier = effectAmplifier;
        this.effectChance = effectChance;
        return this;
    }

    public TimedEffectItem requireCatalyst()
    {
        this.requiresCatalyst = true;
        return this;
    }
}
