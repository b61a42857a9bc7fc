/*
 * Callbacks for a player being added or removed, plus a getter for an array of names.
 */
package unnamed;

public interface CallbackListener {

    public abstract void onAdded(Player player);

    public abstract void onRemoved(Player player);

    public abstract String[] getNames();
}
