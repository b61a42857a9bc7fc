/*
 * Renders a mob with an ArmedModel and draws the item it holds attached to the model's arm.
 * renderLiving and doRender both route to renderEntity, which rebuilds the model if its Y offset
 * differs from the cached value. It then raises the arms when an item is held and passes control
 * to the superclass renderLiving. The overridden preRenderCallback and renderExtras hooks scale
 * the mob by 15/16 and place the held item by kind: 3D block, bow, full-3D item or flat item. A
 * common final rotation follows, then one or two item render passes.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Held item renderer that extends LivingEntityRenderer for implementing special item rendering
 * around entities.
 */
public class HeldItemRenderer extends LivingEntityRenderer
{
    /**
     * Typed alias of the inherited mainModel; the two must refer to the same object.
     */
    private ArmedModel model;
    /**
     * The getYOffset value seen when the model was built; a different value on a later render
     * triggers a rebuild.
     */
    private int cachedModelHash;

    public HeldItemRenderer()
    {
        super(new ArmedModel(0.0F), 0.5F);
        this.model = (ArmedModel)this.mainModel;
        this.cachedModelHash = this.model.getYOffset();
    }

    public void renderEntity(ShooterMobEntity entLiving, double posX, double posY, double posZ, float yaw, float partialTicks)
    {
        ItemStack heldItem = entLiving.getHeldItem();

        if (this.model.getYOffset() != this.cachedModelHash)
        {
            System.out.println(debugMessage);
            // Both fields are reassigned together so the alias and mainModel stay the same object.
            this.mainModel = this.model = new ArmedModel(0.0F);
            this.cachedModelHash = this.model.getYOffset();
        }

        this.model.armsRaised = heldItem != null;
        // Calls the superclass directly, because this class's own renderLiving forwards to
        // renderEntity and would recurse.
        super.renderLiving(entLiving, posX, posY, posZ, yaw, partialTicks);
    }

    /**
     * Renders the held item
     */
    protected void renderHeldItem(ShooterMobEntity entity, float partialTicks)
    {
        // The branches described below are the ones taken with this flag clear.
        boolean flowFlag = Block.enabled;
        float brightness = 1.0F;
        // Resets the GL color to white before the superclass extras and the item draw.
        GL11.glColor3f(brightness, brightness, brightness);
        super.renderExtras(entity, partialTicks);
        ItemStack heldItem = entity.getHeldItem();

        if (!flowFlag)
        {
            // Returning before the push means no matrix is left to pop when nothing is held.
            if (heldItem == null)
            {
                return;
            }

            GL11.glPushMatrix();
        }

        // When the model's showHighDetailAlpha is set, the item is moved and drawn at half size.
        int check = this.mainModel.showHighDetailAlpha ? 1 : 0;

        if (!flowFlag)
        {
            if (check != 0)
            {
                float scale = 0.5F;
                GL11.glTranslatef(0.0F, 0.625F, 0.0F);
                GL11.glRotatef(-20.0F, -1.0F, 0.0F, 0.0F);
                GL11.glScalef(scale, scale, scale);
            }

            // postRender with 1/16 moves into the arm's frame; the following shift is (-1, 8.5,
            // 3.5) sixteenths toward the hand.
            this.model.arms.postRender(0.0625F);
            GL11.glTranslatef(-0.0625F, 0.53125F, 0.21875F);
            check = heldItem.itemId;
        }

        // Ids below 256 are looked up in Block.BLOCKS_BY_ID; larger ids skip the block test.
        int limit = 256;

        l1:
        {
            l2:
            {
                if (!flowFlag)
                {
                    if (check < limit)
                    {
                        // A block whose render type renderItemIn3d accepts is shrunk to 0.5 * 0.75
                        // = 0.375 with Y negated. A flat block falls through to the bow and
                        // full-3D checks.
                        check = BlockRenderer.renderItemIn3d(Block.BLOCKS_BY_ID[heldItem.itemId].getRenderType()) ? 1 : 0;

                        if (!flowFlag)
                        {
                            if (check != 0)
                            {
                                float scale = 0.5F;
                                GL11.glTranslatef(0.0F, 0.1875F, -0.3125F);
                                float blockScale = scale * 0.75F;
                                GL11.glRotatef(20.0F, 1.0F, 0.0F, 0.0F);
                                GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
                                GL11.glScalef(blockScale, -blockScale, blockScale);

                                if (!flowFlag)
                                {
                                    // Breaking out of l1 skips every other placement and goes
                                    // straight to the common rotation.
                                    break l1;
                                }
                            }

                            check = heldItem.itemId;
                        }
                    }
                    else
                    {
                        check = heldItem.itemId;
                    }

                    if (flowFlag)
                    {
                        break l2;
                    }

                    // limit is reused to hold the bow's id, so the next comparison selects the bow
                    // transform.
                    limit = Item.bow.itemId;
                }

                if (check == limit)
                {
                    float scale = 0.625F;
                    GL11.glTranslatef(0.0F, 0.125F, 0.3125F);
                    GL11.glRotatef(-20.0F, 0.0F, 1.0F, 0.0F);
                    GL11.glScalef(scale, -scale, scale);
                    GL11.glRotatef(-100.0F, 1.0F, 0.0F, 0.0F);
                    GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);

                    if (!flowFlag)
                    {
                        break l1;
                    }
                }

                // Any item that is neither a 3D block nor the bow is sorted by isFull3D.
                check = Item.itemsList[heldItem.itemId].isFull3D() ? 1 : 0;
            }

            if (check != 0)
            {
                float scale = 0.625F;

                if (!flowFlag)
                {
                    // Items that render rotated are turned 180 degrees about Z and shifted down
                    // before the hand offset.
                    if (Item.itemsList[heldItem.itemId].rendersRotated())
                    {
                        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
                        GL11.glTranslatef(0.0F, -0.125F, 0.0F);
                    }

                    // A protected hook, so a subclass can change the hand offset for full-3D
                    // items.
                    this.translateToHand();
                    GL11.glScalef(scale, -scale, scale);
                    GL11.glRotatef(-100.0F, 1.0F, 0.0F, 0.0F);
                    GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
                }

                if (!flowFlag)
                {
                    break l1;
                }
            }

            // Fallback for flat items and flat blocks: scale 0.375 and three rotations.
            float scale = 0.375F;
            GL11.glTranslatef(0.25F, 0.1875F, -0.1875F);
            GL11.glScalef(scale, scale, scale);
            GL11.glRotatef(60.0F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(20.0F, 0.0F, 0.0F, 1.0F);
        }

        // Applied after whichever placement branch ran.
        GL11.glRotatef(-15.0F, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(40.0F, 0.0F, 0.0F, 1.0F);
        ItemInHandRenderer itemRenderer = this.renderManager.itemRenderer;
        ShooterMobEntity renderedEntity = entity;
        ItemStack renderedStack = heldItem;
        int renderPass = 0;

        if (!flowFlag)
        {
            itemRenderer.renderItem(renderedEntity, renderedStack, renderPass);

            // Items with multiple passes get a second draw, pass 1, over the first.
            if (heldItem.getItem().requiresMultipleRenderPasses())
            {
                itemRenderer = this.renderManager.itemRenderer;
                renderedEntity = entity;
                renderedStack = heldItem;
                renderPass = 1;
                itemRenderer.renderItem(renderedEntity, renderedStack, renderPass);
            }
        }
        else
        {
            itemRenderer.renderItem(renderedEntity, renderedStack, renderPass);
        }

        // Matches the push made after the null check.
        GL11.glPopMatrix();
    }

    protected void translateToHand()
    {
        GL11.glTranslatef(0.0F, 0.1875F, 0.0F);
    }

    protected void scaleHeldItem(ShooterMobEntity entity, float partialTicks)
    {
        // Runs as preRenderCallback, so it scales the whole mob by 15/16, not only the item.
        float scale = 0.9375F;
        GL11.glScalef(scale, scale, scale);
    }

    @Override
    protected void preRenderCallback(LivingCreature entity, float partialTicks)
    {
        this.scaleHeldItem((ShooterMobEntity)entity, partialTicks);
    }

    @Override
    protected void renderExtras(LivingCreature entity, float partialTicks)
    {
        this.renderHeldItem((ShooterMobEntity)entity, partialTicks);
    }

    @Override
    public void renderLiving(LivingCreature entity, double posX, double posY, double posZ, float yaw, float partialTicks)
    {
        // Both render entry points cast and go through renderEntity; any other entity type throws
        // ClassCastException.
        this.renderEntity((ShooterMobEntity)entity, posX, posY, posZ, yaw, partialTicks);
    }

    @Override
    public void doRender(Entity entity, double posX, double posY, double posZ, float yaw, float partialTicks)
    {
        this.renderEntity((ShooterMobEntity)entity, posX, posY, posZ, yaw, partialTicks);
    }
    
    /**
     * Printed each time renderEntity rebuilds the model.
     */
    private static final String debugMessage;
    static
    {
        // XOR-decodes the string with a five-value rolling key
        char[] chars = "".toCharArray();
        int index = 0;

        while (index < chars.length)
        {
            int key;

            switch (index % 5)
            {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 27;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        debugMessage = (new String(chars)).intern();
    }
}
