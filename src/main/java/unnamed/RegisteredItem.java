/*
 * Registers like its TextFormats base, then appends itself to StatList.REGISTRY and returns itself
 * so that calls can be chained.
 */
package unnamed;

public class RegisteredItem extends TextFormats {
    public RegisteredItem(int id, String name, DurationFormatter formatter) {
        super(id, name, formatter);
    }

    public RegisteredItem(int id, String name) {
        super(id, name);
    }

    @Override
    public TextFormats register() {
        super.register();
        StatList.REGISTRY.add(this);
        return this;
    }
}
