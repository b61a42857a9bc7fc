package unnamed;

import java.util.Random;

/**
 * Defines ore-like stone blocks whose drops depend on the block id: coal, diamond, lapis and
 * emerald ids drop their item, and others drop themselves. quantityDroppedWithBonus scales the
 * count by fortune only for blocks whose drop is not themselves. dropBlockAsItemWithChance adds
 * experience after the normal drops.
 */
public class SaplingBlock extends Block {
   public SaplingBlock(int id, int textureIndex) {
      super(id, textureIndex, Material.ROCK);
      this.setSoundGroup(CreativeTab.BUILDING);
   }

   @Override
   public int idDropped(int meta, Random random, int fortune) {
      return this.id == Block.CoalOreBlock.id?Item.coal.itemId:(this.id == Block.DiamondOreBlock.id?Item.diamond.itemId:(this.id == Block.LapisOreBlock.id?Item.dyePowder.itemId:(this.id == Block.EmeraldOreBlock.id?Item.emerald.itemId:this.id)));
   }

   @Override
   public int quantityDropped(Random random) {
      // Lapis drops 4 plus nextInt(5), so 4 to 8 items; every other id drops 1.
      return this.id == Block.LapisOreBlock.id?4 + random.nextInt(5):1;
   }

   @Override
   public int quantityDroppedWithBonus(int fortune, Random random) {
      // Blocks that drop themselves ignore fortune.
      if(fortune > 0 && this.id != this.idDropped(0, random, fortune)) {
         // Example: fortune 3 draws nextInt(5) - 1, from -1 to 3, which is clamped to 0 to 3, so
         // the base count is multiplied by 1 to 4.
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
      // With Block.enabled false, a block that drops itself gives no experience; otherwise coal
      // draws from the range 0 to 2, diamond and emerald from 3 to 7, and lapis from 2 to 5, and
      // any other id gives an amount of 0.
      boolean flag = Block.enabled;
      // Items are dropped through the parent first; experience follows.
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
      int targetId = Block.CoalOreBlock.id;
      if(!flag) {
         if(currentId == targetId) {
            amount = MathHelper.nextIntRange(world.random, 0, 2);
            if(!flag) {
               this.dropXpOnBlockBreak(world, x, y, z, amount);
               return;
            }
         }

         currentId = this.id;
         targetId = Block.DiamondOreBlock.id;
      }

      if(!flag) {
         if(currentId == targetId) {
            amount = MathHelper.nextIntRange(world.random, 3, 7);
            if(!flag) {
               this.dropXpOnBlockBreak(world, x, y, z, amount);
               return;
            }
         }

         currentId = this.id;
         targetId = Block.EmeraldOreBlock.id;
      }

      if(!flag) {
         if(currentId == targetId) {
            amount = MathHelper.nextIntRange(world.random, 3, 7);
            if(!flag) {
               this.dropXpOnBlockBreak(world, x, y, z, amount);
               return;
            }
         }

         if(flag) {
            this.dropXpOnBlockBreak(world, x, y, z, amount);
            return;
         }

         currentId = this.id;
         targetId = Block.LapisOreBlock.id;
      }

      if(currentId == targetId) {
         amount = MathHelper.nextIntRange(world.random, 2, 5);
      }

      this.dropXpOnBlockBreak(world, x, y, z, amount);
   }

   @Override
   public int damageDropped(int meta) {
      // Lapis drops carry damage value 4; every other id uses 0.
      return this.id == Block.LapisOreBlock.id?4:0;
   }
}
