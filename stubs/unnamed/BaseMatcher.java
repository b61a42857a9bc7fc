// Stand-in for the base of MapEntryMatcher, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class BaseMatcher {
	public abstract Object apply(Object o);
}
