// Stand-in for the bundled JSON reader's selector step, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Pipeline {
	boolean matches(Object key);
	Object apply(Object key);
	String describe();
}
