/*
 * Defines a block with four metadata variants, 0 to 3. The metadata chooses the texture, is
 * carried into the dropped item, and each variant gets one stack in the creative list.
 */
package unnamed;

import java.util.List;

public class ColoredPlantBlock extends Block {
   public static final String[] names = new String[]{"", "", "", ""};

   public ColoredPlantBlock(int id) {
      super(id, 4, Material.WOOD);
      this.setSoundGroup(CreativeTab.BUILDING);
   }

   @Override
   public int getTexture(int side, int meta) {
      // When Block.enabled is false, metadata 1 to 3 map to fixed texture indices, and any other
      // value, including 0, falls back to 4. When it is true, the metadata itself is the index.
      if(!Block.enabled) {
         switch(meta) {
         case 1:
            return 198;
         case 2:
            return 214;
         case 3:
            return 199;
         default:
            return 4;
         }
      } else {
         return meta;
      }
   }

   @Override
   public int damageDropped(int meta) {
      // The dropped item's damage equals the block's metadata, which matches the damage values 0
      // to 3 added in getSubBlocks.
      return meta;
   }

   @Override
   public void getSubBlocks(int id, CreativeTab group, List list) {
      list.add(new ItemStack(id, 1, 0));
      list.add(new ItemStack(id, 1, 1));
      list.add(new ItemStack(id, 1, 2));
      list.add(new ItemStack(id, 1, 3));
   }
}
