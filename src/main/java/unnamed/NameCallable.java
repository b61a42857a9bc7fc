/*
 * Wraps a RuleSet so that call() returns that rule set's level name as a String, through getName.
 */
package unnamed;

import java.util.concurrent.Callable;

        class NameCallable implements Callable {

            final RuleSet output;

            NameCallable(RuleSet output) {
                this.output = output;
            }

            public String getName() {
                return output.getLevelName();
            }

            public Object call() {
                return getName();
            }
        }
