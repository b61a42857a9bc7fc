package unnamed;

import java.util.concurrent.Callable;

class PositionStringCallable implements Callable {
    final RuleSet owner;

    PositionStringCallable(RuleSet owner) {
        this.owner = owner;
    }

    public String getPositionString() {
        return CrashReportCategory.format(this.owner.x, this.owner.y, this.owner.z);
    }

    @Override
    public Object call() {
        return this.getPositionString();
    }
}
