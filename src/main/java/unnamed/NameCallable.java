package unnamed;

import java.util.concurrent.Callable;

        class NameCallable implements Callable {

            final DataOutput2 output;

            NameCallable(DataOutput2 output) {
                this.output = output;
            }

            public String getName() {
                return output.name;
            }

            public Object call() {
                return getName();
            }
        }
