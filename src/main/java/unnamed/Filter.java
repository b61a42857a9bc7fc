package unnamed;

/**
 * Wraps a {@link Pipeline} that tests and maps values.
 *
 * <p>Compose with {@link #then(Filter)}.
 */
public final class Filter {
	final Pipeline inner;

	Filter(Pipeline inner) {
		this.inner = inner;
	}

	public boolean matches(Object key) {
		return inner.matches(key);
	}

	public Object apply(Object key) {
		return inner.apply(key);
	}

	/**
	 * Returns a new filter that chains {@code this} with {@code next}.
	 */
	public Filter then(Filter next) {
		return new Filter(new ChainedStep(this, next));
	}

	String describe() {
		return inner.describe();
	}

	@Override
	public String toString() {
		return inner.toString();
	}
}
