/*
 * Looks a key up through the inherited apply and, when Block.enabled is false and that lookup
 * gives null, returns the default stored at construction instead.
 */
package unnamed;

public class DefaultingFunction extends LookupFunction {
    private final Object defaultValue;

    public DefaultingFunction(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object apply(Object key) {
        Object object = super.apply(key);

        if (!Block.enabled && object == null) {
            object = this.defaultValue;
        }

        return object;
    }
}
