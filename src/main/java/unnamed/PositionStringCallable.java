/*
 * Callable whose call() formats the owner RuleSet's spawn X, Y and Z through
 * CrashReportCategory.getLocation and returns that string.
 */
package unnamed;

import java.util.concurrent.Callable;

class PositionStringCallable implements Callable {
    final RuleSet owner;

    PositionStringCallable(RuleSet owner) {
        this.owner = owner;
    }

    public String getPositionString() {
        return CrashReportCategory.getLocation(this.owner.getSpawnX(), this.owner.getSpawnY(), this.owner.getSpawnZ());
    }

    @Override
    public Object call() {
        return this.getPositionString();
    }
}
