/*
 * Wraps a chunk provider so that each call returns the canonical class name of the provider.
 */
package unnamed;

import java.util.concurrent.Callable;

class ClassNameCallable2 implements Callable {
	final ChunkProvider2 target;

	ClassNameCallable2(ChunkProvider2 provider) {
		this.target = provider;
	}

	public String getClassName() {
		return this.target.getClass().getCanonicalName();
	}

	public Object call() {
		return this.getClassName();
	}
}
