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
}
