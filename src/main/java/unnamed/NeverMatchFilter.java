/*
 * A slot container tied to a creature that refuses every player, since canInteractWith always
 * returns false.
 */
package unnamed;

class NeverMatchFilter
    extends SlotContainer
{

    NeverMatchFilter(LivingCreature livingentity)
    {
        super();
        owner = livingentity;
    }

    @Override
    public boolean canInteractWith(Player entityplayer)
    {
        return false;
    }

    final LivingCreature owner;
}
