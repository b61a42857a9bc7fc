package unnamed;

class PieceWeight {
    public Class type;
    public final int id;
    public int index;
    public int limit;

    public PieceWeight(Class type, int id, int limit) {
        this.type = type;
        this.id = id;
        this.limit = limit;
    }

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
