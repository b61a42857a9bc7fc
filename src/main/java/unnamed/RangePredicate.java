/*
 * Piece weight that, with Block.enabled off, is active only where the parent agrees and the level
 * is above 4, so level 4 is rejected.
 */
package unnamed;

final class RangePredicate extends PieceWeight
{

    RangePredicate(Class VillageComponentClass, int weight, int limit)
    {
        super(VillageComponentClass, weight, limit);
    }

    @Override
    public boolean isActive(int level)
    {
        boolean enabled = Block.enabled;
        boolean ret = super.isActive(level);
        if (!enabled)
        {
            if (!ret)
            {
                return false;
            }

            return level > 4;
        }

        return ret;
    }
}
