/*
 * Movement task that makes a creature chase whatever last attacked it. shouldExecute picks the
 * target; updateTask paths toward it, or stops once the target is close and has stayed in sight.
 * Every recalcInterval ticks, while the target is close and visible, it passes the target to the
 * host's onChanged. The follower is held twice, as a ContainerListener2 for that callback and as a
 * LivingCreature for navigation, so it must be both.
 */
package unnamed;

public class AIFollowTarget extends EntityAIBase
{
	private final LivingCreature	pathOwner;
	private final ContainerListener2		host;
	private LivingCreature				target;
	private int						recalcTimer	= 0;
	private float					speed;
	private int						unseenTicks	= 0;
	private int						recalcInterval;
	private float					maxDistanceSq;
	private static final String		ERROR_MESSAGE	= decode("");

	/**
	 * XORs each character with one of five keys chosen by its index modulo 5, then interns the
	 * result.
	 */
	private static String decode (final String encoded)
	{
		final char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			final int key;
			switch (i % 5)
			{
				case 0:
					key = 105;
					break;
				case 1:
					key = 121;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 118;
					break;
				default:
					key = 102;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public AIFollowTarget(final ContainerListener2 follower, final float speed, final int recalcInterval, final float maxDistance)
	{
		if (!(follower instanceof LivingCreature))
		{
			throw new IllegalArgumentException(ERROR_MESSAGE);
		}
		this.host = follower;
		this.pathOwner = (LivingCreature) follower;
		this.speed = speed;
		this.recalcInterval = recalcInterval;
		// Squared once so updateTask can compare against getDistanceSq without a square root; a
		// maxDistance of 8 gives 64.
		this.maxDistanceSq = maxDistance * maxDistance;
		// Start halfway through the interval
		this.recalcTimer = recalcInterval / 2;
		this.setMutexBits(1 + 2);
	}

	@Override
	public boolean shouldExecute ()
	{
		final LivingCreature attacker = this.pathOwner.getLastAttacker();
		if (attacker == null)
			return false;

		this.target = attacker;
		return true;
	}

	@Override
	public boolean shouldContinueExecuting ()
	{
		// Keeps running while an attacker exists, or while a path is still unfinished; in that
		// second case target keeps its last value.
		return this.shouldExecute() || !this.pathOwner.getNavigator().isPathFinished();
	}

	@Override
	public void resetTask ()
	{
		this.target = null;
		this.unseenTicks = 0;
		this.recalcTimer = this.recalcInterval / 2;
	}

	@Override
	public void updateTask ()
	{
		final double dSq = this.pathOwner.getDistanceSq(this.target.posX, this.target.boundingBox.minY, this.target.posZ);
		final boolean canSee = this.pathOwner.getSenses().canSee(this.target);

		// unseenTicks counts consecutive ticks in which the target is visible and drops to zero on
		// any tick it is not.
		if (canSee)
			this.unseenTicks++;
		else
			this.unseenTicks = 0;

		// Stands still only when within range and the target has been seen for 20 straight ticks;
		// otherwise a path toward the target is requested again each tick.
		if (dSq <= this.maxDistanceSq && this.unseenTicks >= 20)
			this.pathOwner.getNavigator().clearPathEntity();
		else
			this.pathOwner.getNavigator().tryMoveToEntityLiving(this.target, this.speed);

		this.pathOwner.getMoveHelper().faceEntity(this.target, 30.0F, 30.0F);

		// Count the timer down to zero
		this.recalcTimer = Math.max(this.recalcTimer - 1, 0);

		// With recalcInterval 40 the timer starts at 20, so onChanged can first fire on the 20th
		// update and then at most once every 40; if the target is out of range or hidden, the
		// timer waits at zero.
		if (this.recalcTimer > 0 || dSq > this.maxDistanceSq || !canSee)
			return;

		this.host.onChanged(this.target);
		this.recalcTimer = this.recalcInterval;
	}
}
