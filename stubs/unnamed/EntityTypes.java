// Stand-in for the creature type, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum EntityTypes {
	MONSTER(AbstractMonster.class, 16, Material.AIR, false, false),
	/**
	 * Only two kinds with a cap of 16 each exist here, unlike the real creature types: monsters
	 * 70, creatures 15, plus ambient and water kinds.
	 */
	CREATURE(AnimalEntity.class, 16, Material.AIR, true, true);
	private final Class creatureClass;
	private final int maxCount;
	private final Material spawnMaterial;
	private final boolean peaceful;
	private final boolean animal;
	private EntityTypes(Class creatureClass, int maxCount, Material spawnMaterial, boolean peaceful, boolean animal) {
		this.creatureClass = creatureClass;
		this.maxCount = maxCount;
		this.spawnMaterial = spawnMaterial;
		this.peaceful = peaceful;
		this.animal = animal;
	}
	public Class getCreatureClass() {
		return this.creatureClass;
	}
	public int getMaxCount() {
		return this.maxCount;
	}
	public Material getSpawnMaterial() {
		return this.spawnMaterial;
	}
	public boolean isPeaceful() {
		return this.peaceful;
	}
	public boolean isAnimal() {
		return this.animal;
	}
}
