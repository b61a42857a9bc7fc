package unnamed;

class NeverMatchFilter
    extends SlotContainer
{

    NeverMatchFilter(LivingEntity livingentity)
    {
        super();
        owner = livingentity;
    }

    @Override
    public boolean canInteractWith(Player entityplayer)
    {
        return false;
    }

    final LivingEntity owner;
}
