/*
 * Callable whose call returns the source RuleSet's getDimension result as text, reading it anew on
 * each call.
 */
package unnamed;

import java.util.concurrent.Callable;

class ValueCallable implements Callable {

	final RuleSet source;

	ValueCallable(RuleSet source) {
		this.source = source;
	}

	public String stringValue() {
		return String.valueOf(this.source.getDimension());
	}

	public Object call() {
		return this.stringValue();
	}
}
