/*
 * A thrown potion projectile that carries a potion ItemStack and flies with the gravity, speed and
 * pitch offset its overrides give. On impact on the server side, it applies the item's effects to
 * nearby living creatures, plays an event at its position and removes itself. The stack is saved
 * to and loaded from NBT under the keys in nbtKeys, with an integer potion value read as a
 * fallback.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ThrownPotion extends ThrowableEntity {
    private ItemStack potionItem;
    /**
     * Index 0 names the compound tag holding the full stack; index 1 names the integer tag, read
     * only when that compound is absent.
     */
    private static final String[] nbtKeys;

    static {
        String[] keys = new String[2];
        keys[0] = decode("");
        keys[1] = decode("");
        nbtKeys = keys;
    }

    // XOR-decodes a string with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 31;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public ThrownPotion(World world) {
        super(world);
    }

    public ThrownPotion(World world, LivingCreature entity, int potionData) {
        this(world, entity, new ItemStack(Item.potion, 1, potionData));
    }

    public ThrownPotion(World world, LivingCreature entity, ItemStack potionItem) {
        super(world, entity);
        this.potionItem = potionItem;
    }

    public ThrownPotion(World world, double x, double y, double z, int potionData) {
        this(world, x, y, z, new ItemStack(Item.potion, 1, potionData));
    }

    public ThrownPotion(World world, double x, double y, double z, ItemStack potionItem) {
        super(world, x, y, z);
        this.potionItem = potionItem;
    }

    @Override
    protected float getGravity() {
        return 0.05F;
    }

    @Override
    protected float getVelocity() {
        return 0.5F;
    }

    @Override
    protected float getPitchOffset() {
        return -20.0F;
    }

    /**
     * Both accessors create a single potion stack with value 0 when none exists. An entity built
     * with the World-only constructor therefore gets one on first use.
     */
    public void setPotionData(int potionData) {
        if (potionItem == null) {
            potionItem = new ItemStack(Item.potion, 1, 0);
        }
        potionItem.setDamage(potionData);
    }

    public int getPotionData() {
        if (potionItem == null) {
            potionItem = new ItemStack(Item.potion, 1, 0);
        }
        return potionItem.getRawDamage();
    }

    @Override
    protected void onImpact(PathTarget hit) {

        // Only the server side applies effects and removes the entity; a client-side instance does
        // nothing here.
        if (!world.clientSide) {
            List effects = Item.potion.getPotionEffects(potionItem);
            if (effects != null && !effects.isEmpty()) {
                // The search box grows by 4 horizontally and 2 vertically. Only creatures whose
                // squared distance is under 16, meaning closer than 4, are affected.
                AxisAlignedBB bounds = boundingBox.expand(4.0, 2.0, 4.0);
                List entities = world.getEntitiesOfType(LivingCreature.class, bounds);
                if (entities != null) {
                    Iterator entityIter = entities.iterator();

                    while (true) {
                        boolean hasNextEntity = entityIter.hasNext();

                        if (!hasNextEntity) {
                            break;
                        }

                        LivingCreature entity = (LivingCreature) entityIter.next();
                        double distance = getDistanceSqToEntity(entity);

                        if (distance < 16.0) {
                            // Strength falls off linearly with distance: a squared distance of 4
                            // (2 away) gives 1 - 2 / 4 = 0.5. The creature struck directly always
                            // gets the full 1.0.
                            double factor = 1.0 - Math.sqrt(distance) / 4.0;

                            if (entity == hit.entity) {
                                factor = 1.0;
                            }

                            Iterator effectIter = effects.iterator();

                            while (true) {
                                boolean hasNextEffect = effectIter.hasNext();

                                if (!hasNextEffect) {
                                    break;
                                }

                                PotionEffect effect = (PotionEffect) effectIter.next();
                                int potionId = effect.getEffectId();

                                // Instant effects receive the factor directly, with the thrower as
                                // source. Lasting effects are instead rebuilt with a scaled
                                // duration.
                                if (Potion.potionTypes[potionId].isInstant()) {
                                    Potion.potionTypes[potionId].applyInstant(getThrower(), entity, effect.getAmplifier(), factor);
                                } else {
                                    // Adding 0.5 before the cast rounds to nearest, so 3600 at
                                    // factor 0.5 becomes 1800. Any result of 20 or less is
                                    // dropped.
                                    int duration = (int) (factor * (double) effect.getDuration() + 0.5);

                                    if (duration > 20) {
                                        entity.addPotionEffect(new PotionEffect(potionId, duration, effect.getAmplifier()));
                                    }
                                }
                            }
                        }
                    }
                }

                // The same aux event fires in both branches, with the potion value as its data.
                world.playAuxSFXAtEntity(2002, (int) Math.round(posX), (int) Math.round(posY), (int) Math.round(posZ), getPotionData());
            } else {
                world.playAuxSFXAtEntity(2002, (int) Math.round(posX), (int) Math.round(posY), (int) Math.round(posZ), getPotionData());
            }

            setDead();
        }

    }

    @Override
    public void readEntityFromNBT(NBTTagCompound tag) {
        super.readEntityFromNBT(tag);

        // A stored stack takes precedence; otherwise setPotionData builds a fresh stack from the
        // integer tag. Only a null result from loadFromTag leaves potionItem null and removes the
        // entity.
        if (tag.hasKey(nbtKeys[0])) {
            potionItem = ItemStack.loadFromTag(tag.getCompoundTag(nbtKeys[0]));
        } else {
            setPotionData(tag.getInteger(nbtKeys[1]));
        }

        if (potionItem == null) {
            setDead();
        }

    }

    @Override
    public void writeEntityToNBT(NBTTagCompound tag) {
        super.writeEntityToNBT(tag);

        // Only the full stack is written, under nbtKeys[0]. The integer tag is never written here,
        // and a missing stack writes nothing.
        if (potionItem != null) {
            tag.setCompoundTag(nbtKeys[0], potionItem.writeToTag(new NBTTagCompound()));
        }

    }
}
