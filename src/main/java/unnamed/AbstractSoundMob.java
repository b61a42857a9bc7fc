/*
 * Base for pathfinding mobs that answer every sound request with one shared string, decoded once
 * when the class loads. Falls are ignored, air supply is reported as 120 ticks, and despawning is
 * refused. Subclasses inherit all of this unless they override it.
 */
package unnamed;

public abstract class AbstractSoundMob extends PathfindingMob implements ConfigBase {
    private static final String sound = decode("");

    public AbstractSoundMob(final World world) {
        super(world);
    }

    /**
     * Each char is XORed with a mask chosen by its index modulo 5, so the five masks repeat every
     * five chars. The result is interned, so equal decoded strings share one instance.
     */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            final int mask;
            switch (i % 5) {
                case 0:
                    mask = 119;
                    break;
                case 1:
                    mask = 112;
                    break;
                case 2:
                    mask = 39;
                    break;
                case 3:
                    mask = 68;
                    break;
                default:
                    mask = 85;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * The body is empty, so subclasses take no fall handling from this method.
     */
    @Override
    protected void fall(final float f) {
    }

    @Override
    protected String getLivingSound() {
        return sound;
    }

    @Override
    protected String getHurtSound() {
        return sound;
    }

    @Override
    protected String getDeathSound() {
        return sound;
    }

    @Override
    public int getMaxAirTicks() {
        return 120;
    }

    @Override
    protected boolean canDespawn() {
        // Every subclass that does not override this reports that it cannot despawn.
        return false;
    }
}
