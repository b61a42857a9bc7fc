/*
 * Defines a Chicken subtype with a 0.7 by 0.5 size, 12 maximum health and 0.7 move speed. When an
 * attack-target attempt on a LivingCreature succeeds, it also applies poison with a duration
 * picked from the world's spawnRadius.
 */
package unnamed;

public class CaveSpider extends Chicken {
    private static final String LIVING_SOUND = decode("");

    public CaveSpider(World world) {
        super(world);
        this.entityName = LIVING_SOUND;
        this.setSize(0.7F, 0.5F);
    }

    // Strings are stored XOR-masked with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // i % 5 picks the key, so characters 0, 5 and 10 share one key, and the default branch
            // serves remainder 4. XOR is its own inverse, and the result is interned.
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 48;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 20;
                    break;
                default:
                    key = 71;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public int getMaxHealth() {
        return 12;
    }

    @Override
    public float getMoveSpeed() {
        return 0.7F;
    }

    @Override
    public boolean trySetAttackTarget(Entity entity) {
        boolean flag = super.trySetAttackTarget(entity);
        if (flag && entity instanceof LivingCreature) {
            // i stays 0 unless spawnRadius is 2 or 3, which gives durations of 7 * 20 = 140 or 15
            // * 20 = 300 at amplifier 0. Any other radius adds no effect, and the parent's result
            // is returned unchanged either way.
            int i = 0;
            if (this.world.spawnRadius == 2) {
                i = 7;
            }

            if (this.world.spawnRadius == 3) {
                i = 15;
            }

            if (i > 0) {
                ((LivingCreature)entity).addPotionEffect(new PotionEffect(Potion.poison.id, i * 20, 0));
            }
        }

        return flag;
    }

    /**
     * Empty override, so the inherited spawn hook does nothing for this type.
     */
    @Override
    public void onSpawned() {
    }
}
