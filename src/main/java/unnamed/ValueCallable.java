package unnamed;

import java.util.concurrent.Callable;

class ValueCallable implements Callable {

	final DataOutput2 source;

	ValueCallable(DataOutput2 source) {
		this.source = source;
	}

	public String stringValue() {
		return String.valueOf(this.source.value);
	}

	public Object call() {
		return this.stringValue();
	}
}
