// Stand-in for the mob-spawner tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityMobSpawner extends TileEntity {
	private String entityType;
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
}
