package unnamed;

import java.util.Random;

public class RandomDropItem extends GenerationState {

	public RandomDropItem(int id, int texture) {
		super(id, texture);
	}

	/**
	 * Returns the id dropped by this block: with a chance that grows with the
	 * bonus (capped at 3) the rare drop item, else this block's id.
	 */
	@Override
	public int idDropped(int data, Random random, int bonus) {

		int dv = bonus;

		if (dv > 3) {
			dv = 3;
		}

		if (random.nextInt(10 - dv * 3) == 0) {
			return Item.flint.itemId;
		}
		return id;
	}

}
