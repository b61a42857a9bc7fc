/*
 * Supplies a ValueBase on each call to provide.
 */
package unnamed;

public interface Provider {
	ValueBase provide();
}
