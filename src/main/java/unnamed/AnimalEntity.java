/*
 * Runs a breeding cycle for passive mobs. Feeding the breeding item through interact sets a
 * 600-tick love timer, and createTarget picks a nearby animal of the same class that is also in
 * love. onTargetTick then counts ticks spent close together until breed spawns a child. The two
 * counters loveTicks and breedTicks are the shared state: onLivingUpdate counts love down and
 * emits particles, while damage or a nonzero growing age clears it. Adults on cooldown seek out
 * young animals, and idle adults turn toward players holding the breeding item.
 */
package unnamed;

import java.util.List;

public abstract class AnimalEntity extends AgeableMob implements ConfigBase {
	/**
	 * Ticks of love left, where a positive value means willing to breed. interact sets it to 600
	 * and onLivingUpdate lowers it by one per call. onTargetTick raises it while near a partner.
	 * It is the only counter saved to NBT.
	 */
	private int loveTicks;
	/**
	 * Counts calls spent within 3.5 of a claimed partner. Breeding fires when it reaches exactly
	 * 60, and it resets whenever the pair separates or love runs out.
	 */
	private int breedTicks = 0;

	public AnimalEntity(World world) {
		super(world);
	}
	
	@Override
	protected void updateAITick() {
		// Only a growing age of zero may stay in love, so both children (negative age) and parents
		// on cooldown (positive age) lose it before the AI runs.
		if(getGrowingAge() != 0)
			loveTicks = 0;
		super.updateAITick();
	}
	
	@Override
	public void onLivingUpdate() {
		super.onLivingUpdate();
		if(getGrowingAge() != 0) {
			loveTicks = 0;
		}
		if(loveTicks > 0) {
			loveTicks--;
			String name = keys[0];
			// The check runs after the decrement, so a fresh 600 emits particles at 590, 580 and
			// so on, once every 10 calls.
			if(loveTicks % 10 == 0) {
				double d = random.nextGaussian() * 0.02D;
				double d1 = random.nextGaussian() * 0.02D;
				double d2 = random.nextGaussian() * 0.02D;
				// posX + [0, 2w) - w spreads the particle over [-w, w) around the centre, and the
				// height is spread from 0.5 above posY up through the entity's height.
				world.spawnParticleAt(name, (posX + random.nextFloat() * width * 2F) - width, posY + 0.5D + random.nextFloat() * height, (posZ + random.nextFloat() * width * 2F) - width, d, d1, d2);
			}
		} else {
			// When love has run out, any partial mating count is dropped.
			breedTicks = 0;
		}
	}
	
	@Override
	protected void onTargetTick(Entity entity, float smthng) {
		if (entity instanceof Player) {
			// When smthng is below 3, the yaw is set toward the player: atan2 gives radians, which
			// are converted to degrees and offset by -90.
			if (smthng < 3F) {
				double d = entity.posX - posX;
				double d1 = entity.posZ - posZ;
				rotationYaw = (float)((Math.atan2(d1, d) * 180D) / 3.1415927410125732D) - 90F;
				passive = true;
			}
			Player e1 = (Player)entity;
			// Drops the player as target once they stop holding the breeding item. The null check
			// must come first because isBreedingItem dereferences the stack.
			if (e1.getCurrentEquippedItem() == null || !isBreedingItem(e1.getCurrentEquippedItem())) {
				target = null;
			}
			return;
		}
		if (!(entity instanceof AnimalEntity))
			return;
		AnimalEntity e = (AnimalEntity) entity;
		// An adult on cooldown next to a child only becomes passive when smthng is below 2.5; no
		// breeding logic runs.
		if (getGrowingAge() > 0 && e.getGrowingAge() < 0) {
			if (smthng < 2.5D)
				passive = true;
			return;
		}
		// The partner is claimed for this animal only if it has no target. Progress counts only
		// when the partner targets this one, so a partner already targeting another animal resets
		// the count.
		if (loveTicks > 0 && e.loveTicks > 0) {
			if (e.target == null)
				e.target = this;
			
			if (e.target == this && smthng < 3.5D) {
				// Each call raises both love timers by one, offsetting the decrement in
				// onLivingUpdate so neither expires during the 60-count.
				e.loveTicks++;
				loveTicks++;
				breedTicks++;
				// Emits a particle every 4th count, which is 15 bursts over the 60 counts.
				if (breedTicks % 4 == 0)
					world.spawnParticleAt(keys[0], posX + random.nextFloat() * width * 2.0F - width, posY + 0.5D + random.nextFloat() * height, posZ + random.nextFloat() * width * 2.0F - width, 0.0D, 0.0D, 0.0D);
				
				// The check uses == so breed fires once, and breed itself resets breedTicks to 0.
				if (breedTicks == 60)
					breed(e);
				return;
			}
			breedTicks = 0;
			return;
		}
		// Reached when not both in love, including when this animal alone is in love.
		breedTicks = 0;
		target = null;
	}
	 
	 private void breed(AnimalEntity entity) {
		// Nothing changes if createChild returns null. Otherwise both parents get age 6000, which
		// is a cooldown the checks here treat as positive. Both lose love, target and count, and
		// the child gets -24000, which counts as young.
		AgeableMob e1 = createChild(entity);
		if (e1 != null) {
			setGrowingAge(6000);
			entity.setGrowingAge(6000);
			target = null;
			loveTicks = 0;
			breedTicks = 0;
			entity.target = null;
			entity.loveTicks = 0;
			entity.breedTicks = 0;
			e1.setGrowingAge(-24000);
			// The child is placed at this parent's position and rotation before it is spawned.
			e1.setLocationAndAngles(posX, posY, posZ, rotationYaw, rotationPitch);
			for (int j = 0; j < 7; j++) {
				double d = random.nextGaussian() * 0.02D;
				double d1 = random.nextGaussian() * 0.02D;
				double d2 = random.nextGaussian() * 0.02D;
				world.spawnParticleAt(keys[0], posX + random.nextFloat() * width * 2.0F - width, posY + 0.5D + random.nextFloat() * height, posZ + random.nextFloat() * width * 2.0F - width, d, d1, d2);
			}
			
			world.spawnEntity(e1);
		}
	}
	
	@Override
	public boolean attackEntityFrom(DamageSource damagesource, int i) {
		if (isInvulnerable())
			return false;

		// Being hurt sets speedBoostTicks to 60, which makes createTarget return null while it
		// stays positive. It also cancels love so the animal stops mating.
		speedBoostTicks = 60;
		target = null;
		loveTicks = 0;
		return super.attackEntityFrom(damagesource, i);
	}
	
	@Override
	public float getPathWeight(int i, int j, int k) {
		// Grass underneath scores 10; otherwise the score is brightness minus 0.5, so dark spots
		// score lower.
		if(world.getBlockId(i, j - 1, k) == Block.GrassBlock.id)
			return 10F;
		return world.getBrightness(i, j, k, 0) - 0.5F;
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound compound) {
		super.writeEntityToNBT(compound);
		// keys[1] is the NBT key. breedTicks is not saved, so it restarts from 0 after loading.
		compound.setInteger(keys[1], loveTicks);
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound compound) {
		super.readEntityFromNBT(compound);
		loveTicks = compound.getInteger(keys[1]);
	}

	@Override
	protected Entity createTarget() {
		if(speedBoostTicks > 0) {
			return null;
		}
		// The search box is the bounding box grown by 8 on every axis.
		float f = 8F;
		// Three exclusive modes follow. In love, it seeks a same-class animal in love; at age
		// zero, a player holding the breeding item; at positive age, a same-class child. A
		// negative age returns null.
		if(loveTicks > 0) {
			List list = world.getEntitiesOfType(getClass(), boundingBox.expand(f, f, f));
			for(int i = 0; i < list.size(); i++) {
				AnimalEntity animal1 = (AnimalEntity)list.get(i);
				// The first match in list order wins, not the nearest one.
				if(animal1 != this && animal1.loveTicks > 0) {
					return animal1;
				}
			}

		} else if(getGrowingAge() == 0) {
			List list = world.getEntitiesOfType(Player.class, boundingBox.expand(f, f, f));
			for(int i = 0; i < list.size(); i++) {
				Player entityplayer = (Player)list.get(i);
				if(entityplayer.getCurrentEquippedItem() != null && isBreedingItem(entityplayer.getCurrentEquippedItem())) {
					return entityplayer;
				}
			}
		} else if(getGrowingAge() > 0) {
			List list = world.getEntitiesOfType(getClass(), boundingBox.expand(f, f, f));
			for(int i = 0; i < list.size(); i++) {
				AnimalEntity animal1 = (AnimalEntity)list.get(i);
				if(animal1 != this && animal1.getGrowingAge() < 0) {
					return animal1;
				}
			}

		}
		return null;
	}

	@Override
	public boolean getCanSpawnHere() {
		int i = MathHelper.floorDouble(posX);
		int j = MathHelper.floorDouble(boundingBox.minY);
		int k = MathHelper.floorDouble(posZ);
		// Spawning needs grass under the feet, a light level above 8 at foot height, and the
		// superclass checks to pass.
		return world.getBlockId(i, j - 1, k) == Block.GrassBlock.id && world.getLightValue(i, j, k) > 8 && super.getCanSpawnHere();
	}

	@Override
	public int getMaxAirTicks() {
		return 120;
	}

	@Override
	protected boolean canDespawn() {
		// These animals are never despawned automatically.
		return false;
	}

	@Override
	protected int getExperience(Player Player2) {
		// Gives 1 to 3 experience, since nextInt(3) yields 0..2.
		return 1 + world.random.nextInt(3);
	}

	public boolean isBreedingItem(ItemStack itemstack) {
		// The stack must be non-null, because this reads itemId directly.
		return itemstack.itemId == Item.wheat.itemId;
	}

	@Override
	public boolean interact(Player Player2) {
		ItemStack itemstack = Player2.inventory.getCurrentItem();
		// Without the breeding item, or at a nonzero age, handling falls back to the superclass.
		if( !(itemstack != null && isBreedingItem(itemstack)) || getGrowingAge() != 0) 
			return super.interact(Player2);
		// Creative mode keeps the item. Otherwise one item is consumed and the slot is cleared
		// when the stack reaches 0.
		if(!Player2.abilities.isCreativeMode) {
			itemstack.count--;
			if(itemstack.count <= 0)
				Player2.inventory.setInventorySlotContents(Player2.inventory.currentItem, null);
		}
		loveTicks = 600;
		// Clearing the target lets createTarget choose afresh with the new love state.
		target = null;
		for(int i = 0; i < 7; i++) {
			double d = random.nextGaussian() * 0.02D;
			double d1 = random.nextGaussian() * 0.02D;
			double d2 = random.nextGaussian() * 0.02D;
			world.spawnParticleAt(keys[0], (posX + (random.nextFloat() * width * 2.0F)) - width, posY + 0.5D + (random.nextFloat() * height), (posZ + (random.nextFloat() * width * 2.0F)) - width, d, d1, d2);
		}

		return true;
	}
	
	public boolean isInLove()
	{
		return loveTicks > 0;
	}
	
	public void resetLove()
	{
		loveTicks = 0;
	}
	
	public boolean canMate(AnimalEntity entityanimal)
	{
		if (entityanimal == this)
		{
			return false;
		}

		// Requires the exact same runtime class, so a subclass and its parent class cannot mate.
		if (entityanimal.getClass() != getClass())
		{
			return false;
		}

		return isInLove() && entityanimal.isInLove();
	}
	
	/**
	 * keys[0] is the particle name used for every love effect, and keys[1] is the NBT key for
	 * loveTicks.
	 */
	private static final String[] keys;
	
	static {
		String[] strings = new String[2];
		strings[0] = decode("");
		strings[1] = decode("");
		keys = strings;
	}

	// Decodes an obfuscated string constant with a cycling XOR key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 78;
					break;
				case 1:
					key = 84;
					break;
				case 2:
					key = 94;
					break;
				case 3:
					key = 86;
					break;
				default:
					key = 118;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}
	
}
