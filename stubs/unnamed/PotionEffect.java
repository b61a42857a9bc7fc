// Stand-in for a potion effect, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PotionEffect {
	private int effectId;
	private int duration;
	private int amplifier;
	public PotionEffect(int effectId, int duration, int amplifier) {
		this.effectId = effectId;
		this.duration = duration;
		this.amplifier = amplifier;
	}
	public int getEffectId() {
		return this.effectId;
	}
	public int getDuration() {
		return this.duration;
	}
	public int getAmplifier() {
		return this.amplifier;
	}
}
