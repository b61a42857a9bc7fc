/*
 * Defines a hostile mob with AI tasks that prepares a potion on itself, drinks it after a
 * countdown, and throws potions at a creature when not charged. A single byte in data-watcher slot
 * 21 is the shared "charged" flag. onLivingUpdate sets and clears it, getSpeedModifier slows the
 * mob while it is set, and onChanged refuses to throw while it is set. Its name, sounds and
 * particle name come from the soundNames table, built once when the class loads.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ShooterMobEntity extends AbstractMonster implements ContainerListener2 {

	public ShooterMobEntity(World world) {
		super(world);
		entityName = soundNames[1];
		this.aiTasks.addTask(1, new FloatGoal(this));
		// moveSpeed is assigned inline here, so the RandomStrollGoal on the next line reads the
		// same 0.25.
		this.aiTasks.addTask(2, new AIFollowTarget(this, this.moveSpeed = 0.25F, 60, 10.0F));
        this.aiTasks.addTask(2, new RandomStrollGoal(this, moveSpeed));
		this.aiTasks.addTask(3, new NearestEntityTargetGoal(this, Player.class, 8.0F));
		this.aiTasks.addTask(3, new ParticleEmitter(this));
        this.targetTasks.addTask(1, new NearestTargetGoal(this, false));
        this.targetTasks.addTask(2, new NearestAttackableTargetGoal(this, Player.class, 16.0F, 0, true));
	}

    /**
     * Ticks left before a held potion is used, loaded from the potion stack's enchantability when
     * charging starts.
     */
    private int burstCounter = 0;
    /**
     * stick appears twice, so each pick lands on it 2 times in 8.
     */
    private static final int[] dropItemIds = new int[] {
        Item.glowstoneDust.itemId, Item.sugar.itemId, Item.redstone.itemId, Item.spiderEye.itemId, Item.glassBottle.itemId, Item.gunpowder.itemId, Item.stick.itemId, Item.stick.itemId
    };
    /**
     * Indexes used: 0 particle name, 1 entity name, 2 death, 3 hurt, 4 living sound.
     */
    private static final String[] soundNames;

    static {
        String[] encoded = new String[] {"", "", "", "", ""};
        soundNames = new String[encoded.length];
        for(int i = 0; i < encoded.length; i++) {
            soundNames[i] = decode(encoded[i]);
        }
    }

    // XOR-decodes an obfuscated string literal with a repeating 5-value key
    private static String decode(String s) {
        // The key repeats every five characters, so index 6 uses the key at position 6 % 5 = 1,
        // which is 95. XOR with the same key reverses itself.
        char[] chars = s.toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 43;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Registers slot 21 with 0 so the mob starts uncharged and later updates and reads of that
        // slot have an entry.
        getDataWatcher().addObject(21, Byte.valueOf((byte)0));
    }

    @Override
    protected String getLivingSound() {
        return soundNames[4];
    }

    @Override
    protected String getHurtSound() {
        return soundNames[3];
    }
    @Override
    protected String getDeathSound() {
        return soundNames[2];
    }

    public void setCharged(boolean flag) {
        getDataWatcher().updateObject(21, (byte)(flag ? 1 : 0));
    }

    public boolean isCharged() {
        // Only the value 1 counts as charged.
        return getDataWatcher().getWatchableObjectByte(21) == 1;
    }

    @Override
    public int getMaxHealth() {
        return 26;
    }

    @Override
    public boolean isAIEnabled() {
        return true;
    }

    @Override
    public void onLivingUpdate() {
        if(!Block.enabled) {
            // Potion logic runs only on the server. super.onLivingUpdate still runs on every side
            // and when Block.enabled is set.
            if(!world.clientSide) {
                if(isCharged()) {
                    // Post-decrement: from 3, the checks see 3, 2, 1, then 0, so the potion is
                    // used on the fourth tick.
                    if(burstCounter-- <= 0) {
                        setCharged(false);
                        ItemStack heldItem = getHeldItem();
                        // Empties the hand before applying effects. The local heldItem still holds
                        // the stack.
                        setEquipment(0, null);
                        if(heldItem != null && heldItem.itemId == Item.potion.itemId) {
                            List effects = Item.potion.getPotionEffects(heldItem);
                            if(effects != null) {
                                for(Iterator it = effects.iterator(); it.hasNext();) {
                                    PotionEffect pe = (PotionEffect)it.next();
                                    addPotionEffect(new PotionEffect(pe));
                                }
                            }
                        }
                    }
                } else {
                    // -1 means no potion chosen. Each branch rolls a new float, and later branches
                    // are tried only if earlier ones fail. 121 is 11 squared, so the attacker must
                    // be more than 11 blocks away.
                    int state = -1;
                    if(random.nextFloat() < 0.15F && isBurning() && !isPotionActive(Potion.fireResistance)) {
                        state = 16307;
                    } else if(random.nextFloat() < 0.05F && health < getMaxHealth()) {
                        state = 16341;
                    } else if(random.nextFloat() < 0.25F && getLastAttacker() != null && !isPotionActive(Potion.blindness) && getLastAttacker().getDistanceSqToEntity(this) > 121D) {
                        state = 16274;
                    } else if(random.nextFloat() < 0.25F && getLastAttacker() != null && !isPotionActive(Potion.blindness) && getLastAttacker().getDistanceSqToEntity(this) > 121D) {
                        state = 16274;
                    }
                    if(state > -1) {
                        // state becomes the third ItemStack argument of the prepared potion.
                        setEquipment(0, new ItemStack(Item.potion, 1, state));
                        burstCounter = getHeldItem().getEnchantability();
                        setCharged(true);
                    }
                }
                // A chance of 0.00075 per server tick sends byte 15, which handleHealthUpdate
                // turns into particles.
                if(random.nextFloat() < 0.00075F) {
                    world.setAnimalsAndRaining(this, (byte)15);
                }
            }
        }
        super.onLivingUpdate();
    }

    @Override
    public void handleHealthUpdate(byte i) {
        if(i == 15) {
            for(int j = 0; j < random.nextInt(35) + 10; j++) {
                // Gaussian offsets scaled by about 0.13 scatter particles around the mob's x and
                // z, half a block above the top of its box.
                world.spawnParticleAt(soundNames[0], posX + random.nextGaussian() * 0.12999999523162841D, boundingBox.maxY + 0.5D + random.nextGaussian() * 0.12999999523162841D, posZ + random.nextGaussian() * 0.12999999523162841D, 0.0D, 0.0D, 0.0D);

            }
        } else {
            super.handleHealthUpdate(i);
        }
    }

    @Override
    protected int applyPotionDamageCalculations(DamageSource damagesource, int i) {
        int damage = super.applyPotionDamageCalculations(damagesource, i);
        // Damage the mob causes itself is zeroed. Explosion damage is then cut to 15% and
        // truncated, so 10 becomes 1.
        if(damagesource.getEntity() == this) {
            damage = 0;
        }
        if(damagesource.isExplosion()) {
            damage = (int)(damage * 0.15D);
        }
        return damage;
    }

    @Override
    public float getSpeedModifier() {
        float speed = super.getSpeedModifier();
        if(isCharged()) {
            // While charged, speed is 75% of the base, so 1.0 becomes 0.75.
            speed *= 0.75F;
        }
        return speed;
    }

    @Override
    protected void dropItems(boolean hit, int loot) {
        // One to three picks. Each gives 0–2 items plus up to loot more, e.g. loot 2 allows 0–4,
        // each dropped singly.
        int stacks = random.nextInt(3) + 1;
        for(int j = 0; j < stacks; j++) {
            int count = random.nextInt(3);
            int id = dropItemIds[random.nextInt(dropItemIds.length)];
            if(loot > 0) {
                count += random.nextInt(loot + 1);
            }
            for(int k = 0; k < count; k++) {
                dropItem(id, 1);
            }
        }
    }

    public void onChanged(LivingCreature entityliving) {
        if(isCharged()) {
            return;
        }
        // 0x7FdC stays the potion data unless one of the branches below replaces it.
        ThrownPotion entitypotion = new ThrownPotion(world, this, 0x7FdC);
        entitypotion.rotationPitch -= -20F;
        // Aims at the target's next x/z by adding one tick of motion, and vertically at eye height
        // less 1.1.
        double d = (entityliving.posX + entityliving.motionX) - posX;
        double d1 = (entityliving.posY + (double)entityliving.getEyeHeight()) - 1.1000000238418579D - posY;
        double d2 = (entityliving.posZ + entityliving.motionZ) - posZ;
        float f = MathHelper.sqrtDouble(d * d + d2 * d2);
        // Branches in order: horizontal distance at least 8 without strength, then health at least
        // 8 without weakness, then within 3 without water breathing at a 25% chance.
        if(f >= 8F && !entityliving.isPotionActive(Potion.strength)) {
            entitypotion.setPotionData(0x7FBA);
        } else
        if(entityliving.getHealth() >= 8 && !entityliving.isPotionActive(Potion.weakness)) {
            entitypotion.setPotionData(0x7F94);
        } else
        if(f <= 3F && !entityliving.isPotionActive(Potion.waterBreathing) && random.nextFloat() < 0.25F) {
            entitypotion.setPotionData(0x7FB8);
        }
        // Raises the vertical aim by a fifth of the horizontal distance, so 10 blocks adds 2. The
        // throw uses speed 0.75 and spread 8.
        entitypotion.setThrowableHeading(d, d1 + (double)(f * 0.2F), d2, 0.75F, 8F);
        world.spawnEntity(entitypotion);
    }

}
