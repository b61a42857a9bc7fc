// Stand-in for the pipeline step chaining two Filters, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChainedStep implements Pipeline {
	private final Filter first;
	private final Filter second;
	public ChainedStep(Filter first, Filter second) {
		this.first = first;
		this.second = second;
	}
	public boolean matches(Object key) {
		return this.first.matches(key) && this.second.matches(this.first.apply(key));
	}
	public Object apply(Object key) {
		return this.second.apply(this.first.apply(key));
	}
	public String describe() {
		return this.first.describe() + this.second.describe();
	}
}
