// Stand-in for the player food/hunger state, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FoodStats {
	private int foodLevel = 20;
	private float saturation;
	public int getFoodLevel() {
		return this.foodLevel;
	}
	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
	public float getSaturation() {
		return this.saturation;
	}
	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}
	/**
	 * The real stats cap the food level at 20; this stub has no cap, so 18 plus 6 gives 24 here.
	 */
	public void addStats(TimedEffectItem food) {
		this.foodLevel += food.getDuration();
		this.saturation += food.getChance();
	}
	private float exhaustion;
	public void addExhaustion(float amount) {
			this.exhaustion += amount;
		}
	public boolean needFood() {
			return this.foodLevel < 20;
		}
	public void onUpdate(Player player) {
		}
	public void readNBT(NBTTagCompound tag) {
		}
	public void writeNBT(NBTTagCompound tag) {
		}
}
