package unnamed;

import java.util.concurrent.Callable;

class PositionStringCallable implements Callable {
    final DataOutput2 owner;

    PositionStringCallable(DataOutput2 owner) {
        this.owner = owner;
    }

    public String getPositionString() {
        return PositionFormatter.format(this.owner.x, this.owner.y, this.owner.z);
    }

    @Override
    public Object call() {
        return this.getPositionString();
    }
}
