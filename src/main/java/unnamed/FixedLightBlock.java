/*
 * An IRON-material block whose every side shows the texture index held in lightValue, which comes
 * from the constructor's textureOffset.
 */
package unnamed;

public class FixedLightBlock extends Block {

   public FixedLightBlock(int id, int textureOffset) {
      super(id, Material.IRON);
      this.lightValue = textureOffset;
      this.setSoundGroup(CreativeTab.BUILDING);
   }

   @Override
   public int getTextureFromSide(int side) {
      return this.lightValue;
   }
}
