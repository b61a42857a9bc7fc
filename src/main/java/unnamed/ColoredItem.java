/*
 * Pairs an EnchantmentType with an int meta value and passes the type's maximum level to the
 * IndexHolder constructor.
 */
package unnamed;

public class ColoredItem extends IndexHolder {
    public final EnchantmentType color;
    public final int meta;

    public ColoredItem(EnchantmentType color, int meta) {
        super(color.getMaxLevel());
        this.color = color;
        this.meta = meta;
    }

    public ColoredItem(int colorId, int meta) {
        // Looks the type up by id in EnchantmentType.REGISTRY, so an id outside that array throws
        // ArrayIndexOutOfBoundsException.
        this(EnchantmentType.REGISTRY[colorId], meta);
    }
}
