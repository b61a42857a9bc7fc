// Stand-in for the entity registry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityNames {
	private static final java.util.Map classesById = new java.util.HashMap();
	public static Entity createEntity(int id, World world) {
		Class entityClass = (Class)classesById.get(Integer.valueOf(id));
		if (entityClass == null) {
			return null;
		}
		try {
			return (Entity)entityClass.getConstructor(new Class[]{World.class}).newInstance(new Object[]{world});
		} catch (Exception e) {
			return null;
		}
	}
	private static final java.util.Map namesByClass = new java.util.HashMap();
	private static final java.util.Map idsByClass = new java.util.HashMap();
	// the id a mob spawn packet names the entity's class by, -1 for a class not registered
	public static int getId(Entity entity) {
		Integer id = (Integer)idsByClass.get(entity.getClass());
		return id == null ? -1 : id.intValue();
	}
	public static String getName(Entity entity) {
		return (String)namesByClass.get(entity.getClass());
	}
	public static Entity createEntityFromNBT(NBTTagCompound tag, World world) {
		Class entityClass = (Class)classesByName.get(tag.getString("id"));
		if (entityClass == null) {
			return null;
		}
		try {
			Entity entity = (Entity)entityClass.getConstructor(new Class[]{World.class}).newInstance(new Object[]{world});
			entity.readFromNBT(tag);
			return entity;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static final java.util.Map classesByName = new java.util.HashMap();
	private static void register(Class entityClass, String name, int id) {
		classesById.put(Integer.valueOf(id), entityClass);
		namesByClass.put(entityClass, name);
		classesByName.put(name, entityClass);
		idsByClass.put(entityClass, Integer.valueOf(id));
	}
	static {
		// Only the classes below are registered here, unlike the real registry, which also holds
		// arrows, paintings, minecarts, primed TNT, falling blocks and experience orbs; a class
		// missing here has no name, no id and cannot be built from a tag.
		register(EntityBoat.class, "Boat", 1);
		register(EntitySmoke.class, "Snowball", 2);
		register(EyeOfEnder.class, "EyeSignal", 3);
		register(Fireball.class, "SmallFireball", 4);
		register(ItemEntityCounter.class, "Fireball", 5);
		register(CarrierEntity.class, "ItemFrame", 6);
		register(RandomSpawnEntity.class, "Egg", 7);
		register(Slime.class, "Crystal", 8);
		register(SmallMobEntity.class, "Skull", 9);
		register(ThrownExpBottle.class, "ExpBottle", 10);
		register(ThrownPotion.class, "Potion", 11);
		register(EntityItem.class, "Item", 12);
		register(EntityGhast.class, "Creeper", 50);
		register(SpiderLikeEntity.class, "Skeleton", 51);
		register(Chicken.class, "Spider", 52);
		register(SkeletonLikeEntity.class, "Zombie", 53);
		register(EntityZombie.class, "VillagerZombie", 54);
		register(EntitySlime.class, "Ghast", 55);
		register(PigZombie.class, "PigZombie", 56);
		register(BiomeCreature.class, "EndMonster", 57);
		register(CaveSpider.class, "CaveSpider", 58);
		register(Blaze.class, "Blaze", 59);
		register(BossMob.class, "Dragon", 60);
		register(SpawnedMob.class, "SkullBoss", 61);
		register(HoveringMob.class, "HoveringBoss", 62);
		register(FlyingCreature.class, "Bat", 63);
		register(ShooterMobEntity.class, "Witch", 64);
		register(Pig.class, "Pig", 65);
		register(FarmAnimal.class, "Cow", 66);
		register(PassiveLivestock.class, "Chicken", 67);
		register(SquidEntity.class, "Squid", 68);
		register(AnimalEntity2.class, "Wolf", 69);
		register(MushroomCow.class, "MushroomCow", 70);
		register(RangedMob.class, "SnowGolem", 71);
		register(EntityItem2.class, "IronGolem", 72);
	}
}
