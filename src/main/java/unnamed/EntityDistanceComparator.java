/*
 * Orders chunk renderers for a sort relative to one creature. compareEntities ranks a pair first
 * by their visible flags, then by squared distance to the stored target, then by their unused
 * counters. compare casts its arguments, so the class works as a raw Comparator over ChunkRenderer
 * objects.
 */
package unnamed;

import java.util.Comparator;

public class EntityDistanceComparator implements Comparator
{
    /**
     * Creature that every distance in compareEntities is measured from; it is fixed at
     * construction.
     */
    private LivingCreature target;
    
    public EntityDistanceComparator(final LivingCreature par1EntityLivingBase) {
        this.target = par1EntityLivingBase;
    }
    
    // Non-visible renderers come first, then farther ones, then higher indices
    public int compareEntities(final ChunkRenderer par1WorldRenderer, final ChunkRenderer par2WorldRenderer) {
        final boolean x = Block.enabled;
        boolean b = par1WorldRenderer.visible;
        ChunkRenderer worldRenderer;
    Label_0117:
        {
        Label_0100:
            {
                if (!x) {
                    if (b) {
                        b = par2WorldRenderer.visible;
                        if (x) {
                            break Label_0100;
                        }
                        // With par1 visible and par2 hidden, this returns 1, so par2 sorts ahead;
                        // pairs that are both visible or both hidden fall through to the distance
                        // test.
                        if (!b) {
                            return 1;
                        }
                    }
                    worldRenderer = par2WorldRenderer;
                    if (x) {
                        break Label_0117;
                    }
                    b = worldRenderer.visible;
                }
            }
            if (b) {
                worldRenderer = par1WorldRenderer;
                if (!x) {
                    // Reached when par1 is hidden and par2 is visible: -1 puts par1 first.
                    if (!worldRenderer.visible) {
                        return -1;
                    }
                    worldRenderer = par1WorldRenderer;
                }
            }
            else {
                worldRenderer = par1WorldRenderer;
            }
        }
        final double sqrErrorValue = worldRenderer.distanceSq(this.target);
        final double sqrErrorValue2 = par2WorldRenderer.distanceSq(this.target);
        int n2;
        if (sqrErrorValue < sqrErrorValue2) {
            n2 = -1;
        }
        else if (sqrErrorValue == sqrErrorValue2) {
            n2 = 0;
        }
        else {
            n2 = 1;
        }
        if (!x) {
            // Example: squared distances 4.0 and 9.0 give n2 = -1 here, so the nearer par1 gets 1
            // and sorts after par2.
            if (n2 < 0) {
                return 1;
            }
            if (sqrErrorValue > sqrErrorValue2) {
                n2 = 1;
            }
            else if (sqrErrorValue == sqrErrorValue2) {
                n2 = 0;
            }
            else {
                n2 = -1;
            }
        }
        if (!x) {
            if (n2 > 0) {
                return -1;
            }
            // Only equal distances reach here, so the unused counters decide; equal counters also
            // give -1.
            n2 = par1WorldRenderer.unused;
        }
        if (!x) {
            if (n2 < par2WorldRenderer.unused) {
                return 1;
            }
            return -1;
        }
        return n2;
    }
    
    @Override
    public int compare(final Object par1Obj, final Object par2Obj) {
        return this.compareEntities((ChunkRenderer)par1Obj, (ChunkRenderer)par2Obj);
    }
}
