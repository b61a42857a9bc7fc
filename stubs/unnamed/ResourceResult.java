// Stand-in for the resource returned by ResourceRegistry2.lookup, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ResourceResult extends Resource {
}
