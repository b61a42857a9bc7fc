// Stand-in for the mouse smoothing filter, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Smoother {
	private float target;
	private float current;
	/**
	 * Returns the raw step here; the real filter damps it further before returning it.
	 */
	public float smooth(float delta, float factor) {
		this.target += delta;
		float step = (this.target - this.current) * factor;
		this.current += step;
		return step;
	}
}
