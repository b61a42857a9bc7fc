/*
 * Callable whose call() returns the owner RuleSet's seed as a decimal string via String.valueOf.
 */
package unnamed;

import java.util.concurrent.Callable;

class ValueStringCallable implements Callable {
    final RuleSet owner;

    ValueStringCallable(RuleSet owner) {
        this.owner = owner;
    }

    public String getValueString() {
        return String.valueOf(this.owner.getSeed());
    }

    @Override
    public Object call() {
        return this.getValueString();
    }
}
