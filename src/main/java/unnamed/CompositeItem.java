/*
 * Tool-style item whose stats come from a ToolMaterial. The constructor copies the material's max
 * uses into max damage, its efficiency into the mining speed, and the given damage plus the
 * material's bonus into the value that getDurability reports. getDestroySpeed returns that speed
 * only for blocks in the array passed at construction, matched by identity, and 1.0 for all
 * others. Wear is applied through ItemStack.damageItem: 2 points per hit, and 1 per block broken
 * when that block has nonzero hardness.
 */
package unnamed;

public class CompositeItem extends Item
{
    private Block[] blocks;
    protected float speedMultiplier;
    protected ToolMaterial material;
    private int durability;
    
    protected CompositeItem(final int index, final int damage, final ToolMaterial material, final Block[] blocks) {
        super(index);
        // The material's efficiency replaces this 4.0 a few lines below, so the material alone
        // sets the speed.
        this.speedMultiplier = 4.0f;
        this.material = material;
        this.blocks = blocks;
        // One item per stack, so each tool keeps its own damage value.
        this.maxStackSize = 1;
        this.setMaxDamage(material.getMaxUses());
        this.speedMultiplier = material.getEfficiency();
        // Example: damage 4 with a material bonus of 2 makes getDurability return 6.
        this.durability = damage + material.getDamageBonus();
        this.setCreativeTab(CreativeTab.TOOLS);
    }
    
    @Override
    public float getDestroySpeed(final ItemStack stack, final Block block) {
        for (int n = 0; n < this.blocks.length; ++n) {
            if (this.blocks[n] == block) {
                return this.speedMultiplier;
            }
        }
        return 1.0f;
    }
    
    @Override
    public boolean hitEntity(final ItemStack stack, final LivingCreature par2EntityLiving, final LivingCreature par3EntityLiving) {
        stack.damageItem(2, par3EntityLiving);
        return true;
    }
    
    @Override
    public boolean onBlockDestroyed(final ItemStack stack, final World world, final int i, final int j, final int k, final int l, final LivingCreature par7EntityLiving) {
        // The parameter i is used as a block id; blocks with zero hardness break without wearing
        // the tool.
        if (Block.BLOCKS_BY_ID[i].getHardness(world, j, k, l) != 0.0) {
            stack.damageItem(1, par7EntityLiving);
        }
        return true;
    }
    
    @Override
    public int getDurability(final Entity par1Entity) {
        return this.durability;
    }
    
    @Override
    public boolean isHandheld() {
        return true;
    }
    
    @Override
    public int getEnchantability() {
        return this.material.getEnchantability();
    }
    
    public String getMaterialName() {
        return this.material.toString();
    }
    
    @Override
    public boolean canRepairWith(final ItemStack par1ItemStack, final ItemStack par2ItemStack) {
        return this.material.getRepairItemId() == par2ItemStack.itemId || super.canRepairWith(par1ItemStack, par2ItemStack);
    }
}
