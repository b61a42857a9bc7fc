// Stand-in for the resource returned by ResourceRegistry2.lookup, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ResourceResult extends Resource {
	private final String value;
	public ResourceResult(String value) {
		this.value = value;
	}
	public String getValue() {
		return this.value;
	}
}
