/*
 * Abstract LivingCreature that also implements ConfigBase; its constructor only forwards the
 * world.
 */
package unnamed;

public abstract class AbstractCreature extends LivingCreature implements ConfigBase {

  public AbstractCreature(World world) {
    super(world);
  }
}
