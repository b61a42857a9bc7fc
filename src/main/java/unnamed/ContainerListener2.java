/*
 * Callback contract that receives the creature whose state changed.
 */
package unnamed;

public interface ContainerListener2
{
    void onChanged(LivingCreature livingCreature);
}
