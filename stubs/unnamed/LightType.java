// Stand-in for the sky or block light, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum LightType {
	SKY(15), BLOCK(0);
	public final int defaultLightValue;
	private LightType(int defaultLightValue) {
		this.defaultLightValue = defaultLightValue;
	}
}
