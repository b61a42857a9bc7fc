// Stand-in for a menu particle drawn by ParticleRenderer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GuiParticle {
	public double x;
	public double y;
	public double prevX;
	public double prevY;
	public double red;
	public double green;
	public double blue;
	public double alpha;
	public double prevRed;
	public double prevGreen;
	public double prevBlue;
	public double prevAlpha;
	public boolean isDead;
	public void preUpdate() {
		this.prevX = this.x;
		this.prevY = this.y;
		this.prevRed = this.red;
		this.prevGreen = this.green;
		this.prevBlue = this.blue;
		this.prevAlpha = this.alpha;
	}
	/**
	 * Moves nothing and never sets isDead, unlike the real particle, which adds its velocity each
	 * tick.
	 */
	public void update(ParticleRenderer renderer) {
	}
}
