package unnamed;

import java.util.Random;

public class SaplingBlock extends Block {
   public SaplingBlock(int id, int textureIndex) {
      super(id, textureIndex, Material.WOOD_PROPS);
      this.setMaterial(CreativeTab.stone);
   }

   @Override
   public int idDropped(int meta, Random random, int fortune) {
      return this.id == Block.variantA.id?Item.itemA.itemId:(this.id == Block.variantB.id?Item.itemB.itemId:(this.id == Block.variantC.id?Item.itemC.itemId:(this.id == Block.variantD.id?Item.itemD.itemId:this.id)));
   }

   @Override
   public int quantityDropped(Random random) {
      return this.id == Block.variantC.id?4 + random.nextInt(5):1;
   }

   @Override
   public int quantityDroppedWithBonus(int fortune, Random random) {
      if(fortune > 0 && this.id != this.idDropped(0, random, fortune)) {
         int bonus = random.nextInt(fortune + 2) - 1;
         if(bonus < 0) {
            bonus = 0;
         }

         return this.quantityDropped(random) * (bonus + 1);
      } else {
         return this.quantityDropped(random);
      }
   }

   @Override
   public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
      boolean flag = Block.enabled;
      super.dropBlockAsItemWithChance(world, x, y, z, meta, chance, fortune);
      int droppedId = this.idDropped(meta, world.random, fortune);
      if(!flag) {
         if(droppedId == this.id) {
            return;
         }

         droppedId = 0;
      }

      int amount = droppedId;
      int currentId = this.id;
      int targetId = Block.variantA.id;
      if(!flag) {
         if(currentId == targetId) {
            amount = MathHelper.nextIntRange(world.random, 0, 2);
            if(!flag) {
               this.grow(world, x, y, z, amount);
               return;
            }
         }

         currentId = this.id;
         targetId = Block.variantB.id;
      }

      if(!flag) {
         if(currentId == targetId) {
            amount = MathHelper.nextIntRange(world.random, 3, 7);
            if(!flag) {
               this.grow(world, x, y, z, amount);
               return;
            }
         }

         currentId = this.id;
         targetId = Block.variantD.id;
      }

      if(!flag) {
         if(currentId == targetId) {
            amount = MathHelper.nextIntRange(world.random, 3, 7);
            if(!flag) {
               this.grow(world, x, y, z, amount);
               return;
            }
         }

         if(flag) {
            this.grow(world, x, y, z, amount);
            return;
         }

         currentId = this.id;
         targetId = Block.variantC.id;
      }

      if(currentId == targetId) {
         amount = MathHelper.nextIntRange(world.random, 2, 5);
      }

      this.grow(world, x, y, z, amount);
   }

   @Override
   public int damageDropped(int meta) {
      return this.id == Block.variantC.id?4:0;
   }
}
