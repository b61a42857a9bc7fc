/*
 * A piece weight that, with Block.enabled false, is active only when the superclass check passes
 * and i is greater than 5. For example, i = 5 gives false and i = 6 gives the superclass result.
 */
package unnamed;

final class ClassRangeCheck extends PieceWeight {
   ClassRangeCheck(Class pieceClass, int weight, int limit) {
      super(pieceClass, weight, limit);
   }

   @Override
   public boolean isActive(int i) {
      boolean enabled = Block.enabled;
      int result = super.isActive(i) ? 1 : 0;
      if (!enabled) {
         if (result == 0) {
            return false;
         }
         result = i;
      }

      if (enabled) {
         return result != 0;
      }
      if (result > 5) {
         return true;
      }
      return false;
   }
}
