/*
 * Records a structure piece class with an id, a use count in index and a limit, and answers
 * whether another of that piece may be placed. A limit of 0 means unlimited; otherwise the piece
 * stays available while index < limit, so limit 2 with index 2 gives false. While Block.enabled is
 * set, availability depends only on whether limit is odd.
 */
package unnamed;

class PieceWeight {
    public Class type;
    public final int id;
    public int index;
    public int limit;
    public boolean allowAdjacent;

    public PieceWeight(Class type, int id, int limit) {
        this.type = type;
        this.id = id;
        this.limit = limit;
    }

    public PieceWeight(Class type, int id, int limit, boolean allowAdjacent) {
        this(type, id, limit);
        this.allowAdjacent = allowAdjacent;
    }

    /**
     * tick is ignored; the body matches isActiveNow.
     */
    public boolean isActive(int tick) {
        if (Block.enabled) {
            return (limit & 1) != 0;
        }
        if (limit == 0) {
            return true;
        }
        if (index < limit) {
            return true;
        }
        return false;
    }

    public boolean isActiveNow() {
        if (Block.enabled) {
            return (limit & 1) != 0;
        }
        if (limit == 0) {
            return true;
        }
        if (index < limit) {
            return true;
        }
        return false;
    }
}
