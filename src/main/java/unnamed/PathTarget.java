/*
 * Describes a path goal either as an entity or as a block position with a radius. kind records
 * which constructor ran, and bounds holds a point taken from a pool at the target's coordinates.
 */
package unnamed;

public class PathTarget {

   public int posX;
   public int posY;
   public int posZ;
   public int radius;
   public PathPoint bounds;
   public Entity entity;
   public BlockTypes kind;


   public PathTarget(Entity entity) {
      this.kind = BlockTypes.ENTITY;
      this.entity = entity;
      this.bounds = entity.world.getVecPool().obtain(entity.posX, entity.posY, entity.posZ);
   }

   public PathTarget(int posX, int posY, int posZ, int radius, PathPoint vec) {
      this.kind = BlockTypes.BLOCK;
      this.posX = posX;
      this.posY = posY;
      this.posZ = posZ;
      this.radius = radius;
      this.bounds = vec.pool.obtain(vec.xCoord, vec.yCoord, vec.zCoord);
   }
}
