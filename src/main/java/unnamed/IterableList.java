/*
 * ArrayList filled once, at construction, from an Iterable of Resource items in iteration order;
 * when Block.enabled is set, only the first item is kept.
 */
package unnamed;

import java.util.ArrayList;

final class IterableList extends ArrayList {
    final Iterable source;

    IterableList(Iterable source) {
        super();
        boolean b = Block.enabled;
        this.source = source;

        for (Resource resource : (Iterable<Resource>) this.source) {
            this.add(resource);

            if (b) {
                break;
            }
        }
    }
}
