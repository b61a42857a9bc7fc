// Stand-in for the base of Version with abstract matches, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class ValueBase {
	abstract boolean matches(ValueBase other);
}
