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
	public PotionEffect(PotionEffect other) {
			this.effectId = other.effectId;
			this.duration = other.duration;
			this.amplifier = other.amplifier;
		}
	public void combine(PotionEffect other) {
			if (other.amplifier > this.amplifier) {
				this.amplifier = other.amplifier;
				this.duration = other.duration;
			} else if (other.amplifier == this.amplifier && this.duration < other.duration) {
				this.duration = other.duration;
			}
		}
	/**
	 * Only counts down here; the game's effect also applies its periodic action, such as poison or
	 * regeneration, to the entity.
	 */
	public boolean onUpdate(LivingCreature entity) {
			if (this.duration > 0) {
				--this.duration;
			}
			return this.duration > 0;
		}
	public NBTTagCompound writeToNBT(NBTTagCompound tag) {
			tag.setByte("Id", (byte) this.effectId);
			tag.setByte("Amplifier", (byte) this.amplifier);
			tag.setInteger("Duration", this.duration);
			return tag;
		}
	public static PotionEffect readFromNBT(NBTTagCompound tag) {
			return new PotionEffect(tag.getByte("Id"), tag.getInteger("Duration"), tag.getByte("Amplifier"));
		}
}
