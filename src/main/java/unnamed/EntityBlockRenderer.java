/*
 * Draws a block-mounted entity as a thin wooden panel with four border strips, then draws the item
 * it carries in front of it, with special drawing for maps and compasses. doRender casts to
 * CarrierEntity and calls renderAt, which opens one outer matrix, calls renderModel and then
 * renderHeldItem, and closes the matrix. renderModel pushes and pops its own matrices in pairs.
 * renderHeldItem returns at once when nothing is carried, and its map branch returns early so the
 * generic item render is skipped.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class EntityBlockRenderer extends EntityRenderer {
    private final BlockRenderer batch = new BlockRenderer();
    private static final String[] STRINGS;

    // Decodes the string table.
    static {
        String[] encoded = new String[] {"", ""};
        String[] decoded = new String[encoded.length];

        for (int n = 0; n < encoded.length; ++n) {
            char[] chars = encoded[n].toCharArray();
            int index = 0;

            while (index < chars.length) {
                int key;

                switch (index % 5) {
                    case 0:
                        key = 82;
                        break;

                    case 1:
                        key = 49;
                        break;

                    case 2:
                        key = 50;
                        break;

                    case 3:
                        key = 97;
                        break;

                    default:
                        key = 67;
                }

                chars[index] = (char) (chars[index] ^ key);
                ++index;
            }

            decoded[n] = new String(chars).intern();
        }

        STRINGS = decoded;
    }

    public void renderAt(CarrierEntity frame, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        // Subtracting (pos - render pos) moves the tile coordinates into the renderer's space, and
        // the 0.5 shift moves from the block centre to its corner: with posX 10.5, x 2.5, tileX 10
        // and offsetX 1, f is 7.5 and the X translation is 10 + 1 - 7.5 = 3.5.
        float f = (float) (frame.posX - x) - 0.5F;
        float f1 = (float) (frame.posY - y) - 0.5F;
        float f2 = (float) (frame.posZ - z) - 0.5F;
        // Only X and Z get the facing offset, so the model sits in the neighbouring tile
        // horizontally but at the entity's own tile height.
        GL11.glTranslatef(frame.tileX + Direction.offsetX[frame.facing] - f, frame.tileY - f1, frame.tileZ + Direction.offsetZ[frame.facing] - f2);
        this.renderModel(frame);
        this.renderHeldItem(frame);
        GL11.glPopMatrix();
    }

    private void renderModel(CarrierEntity frame) {
        GL11.glPushMatrix();
        GL11.glBindTexture(3553, this.renderManager.textureManager.loadTexture(EntityBlockRenderer.STRINGS[1]));
        GL11.glRotatef(frame.rotationYaw, 0.0F, 1.0F, 0.0F);
        Block block = Block.WoodBlock;
        // f is one sixteenth of a block; f1 is 0.375, so the shapes below span 0.125 to 0.875
        // around the centre 0.5, a square 0.75 wide.
        float f = 0.0625F;
        float f1 = 0.75F / 2.0F;
        GL11.glPushMatrix();
        // Back panel: inset one sixteenth on each side (0.1875 to 0.8125) and half of f (0.03125)
        // deep.
        this.batch.setRenderBounds(0.0D, 0.5F - f1 + 0.0625F, 0.5F - f1 + 0.0625F, f * 0.5F, 0.5F + f1 - 0.0625F, 0.5F + f1 - 0.0625F);
        this.batch.begin(185);
        this.batch.renderBlockAsItem(block, 0, 1.0F);
        this.batch.reset();
        this.batch.beginQuads();
        GL11.glPopMatrix();
        this.batch.begin(214);
        GL11.glPushMatrix();
        // Bottom strip, 0.125 to 0.1875 high across the full width; the extra 1.0E-4 in depth
        // makes it stick out slightly past the side strips.
        this.batch.setRenderBounds(0.0D, 0.5F - f1, 0.5F - f1, f + 1.0E-4F, f + 0.5F - f1, 0.5F + f1);
        this.batch.renderBlockAsItem(block, 0, 1.0F);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        // Top strip, 0.8125 to 0.875 high across the full width.
        this.batch.setRenderBounds(0.0D, 0.5F + f1 - f, 0.5F - f1, f + 1.0E-4F, 0.5F + f1, 0.5F + f1);
        this.batch.renderBlockAsItem(block, 0, 1.0F);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        // The two side strips are f deep without the extra 1.0E-4 and cover the remaining edges at
        // 0.125 to 0.1875 and 0.8125 to 0.875.
        this.batch.setRenderBounds(0.0D, 0.5F - f1, 0.5F - f1, f, 0.5F + f1, f + 0.5F - f1);
        this.batch.renderBlockAsItem(block, 0, 1.0F);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        this.batch.setRenderBounds(0.0D, 0.5F - f1, 0.5F + f1 - f, f, 0.5F + f1, 0.5F + f1);
        this.batch.renderBlockAsItem(block, 0, 1.0F);
        GL11.glPopMatrix();
        this.batch.beginQuads();
        this.batch.reset();
        GL11.glPopMatrix();
    }

    /**
     * When Block.enabled is false, one matrix is pushed once an item is present and popped either
     * in the map branch or at the end.
     */
    private void renderHeldItem(CarrierEntity frame) {
        boolean b = Block.enabled;
        ItemStack itemStack = frame.getHeldItem();

        if (itemStack == null) {
            return;
        }

        // A temporary EntityItem at the origin lets the shared entity renderer draw the stack.
        EntityItem entityItem = new EntityItem(frame.world, 0.0D, 0.0D, 0.0D, itemStack);
        // The count on the stack this EntityItem holds is set to 1.
        entityItem.getEntityItem().count = 1;

        if (!b) {
            // Setting hoverStart to 0 gives the drawn item a fixed starting pose.
            entityItem.hoverStart = 0.0F;
            GL11.glPushMatrix();
            // 0.453125 is 29/64 of a block, moved opposite the facing offset.
            GL11.glTranslatef(-0.453125F * Direction.offsetX[frame.facing], -0.18F, -0.453125F * Direction.offsetZ[frame.facing]);
            GL11.glRotatef(180.0F + frame.rotationYaw, 0.0F, 1.0F, 0.0F);
            // The carried variant turns the item in 90-degree steps about Z; variants 1 to 3 then
            // get a translation to re-centre it, and any other value gets none.
            GL11.glRotatef(-90 * frame.getCarriedVariant(), 0.0F, 0.0F, 1.0F);

            switch (frame.getCarriedVariant()) {
                case 1:
                    GL11.glTranslatef(-0.16F, -0.16F, 0.0F);
                    break;

                case 2:
                    GL11.glTranslatef(0.0F, -0.32F, 0.0F);
                    break;

                case 3:
                    GL11.glTranslatef(0.16F, -0.16F, 0.0F);
                    break;
            }
        }

        Item item = entityItem.getEntityItem().getItem();
        Item expected = Item.map;

        if (!b) {
            if (item == expected) {
                this.renderManager.textureManager.bindTexture(this.renderManager.textureManager.loadTexture(EntityBlockRenderer.STRINGS[0]));
                Tessellator vertexBatch = Tessellator.instance;
                GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
                GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
                // 0.00390625 is 1/256, so the 128-unit map quad comes out as half a block wide.
                float f = 0.00390625F;
                GL11.glScalef(f, f, f);
                GL11.glTranslatef(-65.0F, -107.0F, -3.0F);
                GL11.glNormal3f(0.0F, 0.0F, -1.0F);
                vertexBatch.startDrawingQuads();
                // A margin of 7 makes the quad run from -7 to 135 in map units, a border around
                // the 128 by 128 map drawn on top of it.
                int margin = 7;
                vertexBatch.addVertexWithUV(0 - margin, 128 + margin, 0.0D, 0.0D, 1.0D);
                vertexBatch.addVertexWithUV(128 + margin, 128 + margin, 0.0D, 1.0D, 1.0D);
                vertexBatch.addVertexWithUV(128 + margin, 0 - margin, 0.0D, 1.0D, 0.0D);
                vertexBatch.addVertexWithUV(0 - margin, 0 - margin, 0.0D, 0.0D, 0.0D);
                vertexBatch.draw();
                // The map picture is drawn only when map data exists; the background quad is drawn
                // either way.
                ItemType mapData = Item.map.getOrCreateMapData(entityItem.getEntityItem(), frame.world);

                if (mapData != null) {
                    this.renderManager.itemRenderer.mapRenderer.renderMap(null, this.renderManager.textureManager, mapData);
                }

                // Pops the matrix pushed before the translation and returns, so a map never goes
                // through the generic item render below.
                GL11.glPopMatrix();
                return;
            }

            item = entityItem.getEntityItem().getItem();
            expected = Item.compass;
        }

        if (!b) {
            if (item == expected) {
                // The shared compass texture's angle and velocity are saved and zeroed, the
                // texture is updated for this entity's position and a heading derived from its
                // facing (180 + facing * 90, wrapped), then both values are put back, so the
                // shared animation state is left as it was.
                double angle = CompassTexture.instance.angle;
                double angularVelocity = CompassTexture.instance.angularVelocity;
                CompassTexture.instance.angle = 0.0D;
                CompassTexture.instance.angularVelocity = 0.0D;
                CompassTexture.updateCompass(frame.posX, frame.posZ, MathHelper.wrapDegreesFloat(180 + frame.facing * 90), false, true);
                CompassTexture.instance.angle = angle;
                CompassTexture.instance.angularVelocity = angularVelocity;
                this.renderManager.textureManager.uploadSprite(CompassTexture.instance, -1);
            }

            // firstPerson is set only around this one renderEntityAt call and cleared right after
            // it.
            ItemRenderer.firstPerson = true;
            RenderManager.instance.renderEntityAt(entityItem, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            ItemRenderer.firstPerson = false;
            item = entityItem.getEntityItem().getItem();
            expected = Item.compass;
        }

        // After the compass has been drawn with this entity's heading, the shared compass sprite
        // is updated from its restored state and uploaded again.
        if (item == expected) {
            CompassTexture.instance.update();
            this.renderManager.textureManager.uploadSprite(CompassTexture.instance, -1);
        }

        GL11.glPopMatrix();
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderAt((CarrierEntity) entity, x, y, z, yaw, partialTicks);
    }
}
