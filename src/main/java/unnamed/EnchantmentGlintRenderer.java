/*
 * Draws a layered, scrolling glint across a one-block square at posY + 0.75 for a tile entity.
 * Each of 16 layers sets up texture-coordinate generation under a pushed modelview matrix. It then
 * stacks a time-based scroll, a per-layer scale and rotation and a view-dependent shift on the
 * texture matrix, and draws one tinted quad. Lighting goes off before the loop; after the loop,
 * blending and texture generation go off and lighting comes back on. toFloatBuffer refills one
 * shared buffer for each texgen plane.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class EnchantmentGlintRenderer extends TileEntityRenderer
{
    /**
     * Shared by every toFloatBuffer call; only the first four slots are used, and each call
     * overwrites them.
     */
    FloatBuffer matrixBuffer = BufferAllocator.createDirectFloatBuffer(16);
    
    public void renderGlint(GlintTileEntity entResource, double posX, double posY, double posZ, float partialTicks)
    {
        boolean flowFlag = Block.enabled;
        float viewX = (float)TileEntityRenderers.viewX;
        float viewY = (float)TileEntityRenderers.viewY;
        float viewZ = (float)TileEntityRenderers.viewZ;
        GL11.glDisable(2896);
        // A fixed seed gives every frame the same sequence of layer colors.
        Random random = new Random(31100L);
        float heightOffset = 0.75F;

        for (int layer = 0; layer < 16; layer++)
        {
            GL11.glPushMatrix();
            float depth = (float)(16 - layer);
            float textureScale = 0.0625F;
            // For a later layer, say layer 5, depth is 11 and brightness is 1/12.
            float brightness = 1.0F / (depth + 1.0F);

            // With the flow flag set, rendering stops right after the first push
            if (flowFlag)
            {
                GL11.glEnable(layer);
                return;
            }

            // Layer 0 is the base: white at brightness 0.1, depth 65 and texture scale 0.125,
            // drawn with alpha blending (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA).
            if (layer == 0)
            {
                this.bindTexture(lookupStrings[1]);
                brightness = 0.1F;
                depth = 65.0F;
                textureScale = 0.125F;
                GL11.glEnable(3042);
                GL11.glBlendFunc(770, 771);
            }

            // From layer 1 on, blending is additive (GL_ONE, GL_ONE). Nothing changes it or the
            // bound texture again inside the loop, so layers 2 to 15 keep both.
            if (layer == 1)
            {
                this.bindTexture(lookupStrings[0]);
                GL11.glEnable(3042);
                GL11.glBlendFunc(1, 1);
                textureScale = 0.5F;
            }

            float offsetY = (float)-(posY + (double)heightOffset);
            // Y is the lifted height plus a ratio that shrinks as depth grows; with posY 0 and
            // ActiveRenderInfo.y 0, layer 0 gets 0.75 + (-0.75) / 64.25.
            GL11.glTranslatef(viewX, (float)(posY + (double)heightOffset) + (offsetY + ActiveRenderInfo.y) / (offsetY + depth + ActiveRenderInfo.y), viewZ);
            // S, T and R are generated from object coordinates, Q from eye coordinates.
            GL11.glTexGeni(8192, 9472, 9217);
            GL11.glTexGeni(8193, 9472, 9217);
            GL11.glTexGeni(8194, 9472, 9217);
            GL11.glTexGeni(8195, 9472, 9216);
            // The planes map S to object X, T to object Z, R to the constant W and Q to eye Y.
            GL11.glTexGen(8192, 9473, this.toFloatBuffer(1.0F, 0.0F, 0.0F, 0.0F));
            GL11.glTexGen(8193, 9473, this.toFloatBuffer(0.0F, 0.0F, 1.0F, 0.0F));
            GL11.glTexGen(8194, 9473, this.toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
            GL11.glTexGen(8195, 9474, this.toFloatBuffer(0.0F, 1.0F, 0.0F, 0.0F));
            GL11.glEnable(3168);
            GL11.glEnable(3169);
            GL11.glEnable(3170);
            GL11.glEnable(3171);
            // The pushed translation matters only to the Q eye plane, which GL transforms by the
            // modelview matrix current when glTexGen is called, so it can be popped here.
            GL11.glPopMatrix();
            // The remaining transforms go onto the texture matrix, pushed and reset so each layer
            // starts from identity.
            GL11.glMatrixMode(5890);
            GL11.glPushMatrix();
            GL11.glLoadIdentity();
            // The scroll offset runs from 0 up to just under 1 and wraps every 700000 units of
            // getSystemTime.
            GL11.glTranslatef(0.0F, (float)(Minecraft.getSystemTime() % 700000L) / 700000.0F, 0.0F);
            GL11.glScalef(textureScale, textureScale, textureScale);
            GL11.glTranslatef(0.5F, 0.5F, 0.0F);
            // The rotation turns about the texture centre (0.5, 0.5); layer 0 gets 0 degrees and
            // layer 1 gets (4321 + 9) * 2 = 8660.
            GL11.glRotatef((float)(layer * layer * 4321 + layer * 9) * 2.0F, 0.0F, 0.0F, 1.0F);
            GL11.glTranslatef(-0.5F, -0.5F, 0.0F);
            GL11.glTranslatef(-viewX, -viewZ, -viewY);
            float projectedY = offsetY + ActiveRenderInfo.y;
            GL11.glTranslatef(ActiveRenderInfo.x * depth / projectedY, ActiveRenderInfo.z * depth / projectedY, -viewY);
            Tessellator batch = Tessellator.instance;
            batch.startDrawingQuads();
            // All three draws happen on every layer, layer 0 included, so later layers get the
            // same colors each frame; the ranges are 0.1 to 0.6, 0.4 to 0.9 and 0.5 to 1.0.
            float red = random.nextFloat() * 0.5F + 0.1F;
            float green = random.nextFloat() * 0.5F + 0.4F;
            float blue = random.nextFloat() * 0.5F + 0.5F;

            if (layer == 0)
            {
                red = green = blue = 1.0F;
            }

            batch.setColorFloatRGBA(red * brightness, green * brightness, blue * brightness, 1.0F);
            batch.addVertex(posX, posY + (double)heightOffset, posZ);
            batch.addVertex(posX, posY + (double)heightOffset, posZ + 1.0D);
            batch.addVertex(posX + 1.0D, posY + (double)heightOffset, posZ + 1.0D);
            batch.addVertex(posX + 1.0D, posY + (double)heightOffset, posZ);
            batch.draw();
            // Popping the texture matrix and returning to modelview mode on every pass keeps both
            // stacks balanced for the next layer and for the caller.
            GL11.glPopMatrix();
            GL11.glMatrixMode(5888);
        }

        GL11.glDisable(3042);
        GL11.glDisable(3168);
        GL11.glDisable(3169);
        GL11.glDisable(3170);
        GL11.glDisable(3171);
        GL11.glEnable(2896);
    }

    private FloatBuffer toFloatBuffer(float value1, float value2, float value3, float value4)
    {
        // Clear, four puts and flip leave position 0 and limit 4 for glTexGen to read. The same
        // buffer object is returned every time, so it must be consumed before the next call.
        this.matrixBuffer.clear();
        this.matrixBuffer.put(value1).put(value2).put(value3).put(value4);
        this.matrixBuffer.flip();
        return this.matrixBuffer;
    }

    @Override
    public void renderGlint(TileEntity entResource, double posX, double posY, double posZ, float partialTicks)
    {
        // A tile entity of any other type makes this cast throw ClassCastException.
        this.renderGlint((GlintTileEntity)entResource, posX, posY, posZ, partialTicks);
    }
    
    /**
     * Index 1 is bound for layer 0 and index 0 for layer 1.
     */
    private static final String[] lookupStrings;
    static
    {
        String[] lookupStrings2 = new String[2];

        // XOR-decodes each string with a five-value rolling key
        char[] chars = "".toCharArray();
        int index = 0;

        while (index < chars.length)
        {
            int key;

            switch (index % 5)
            {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 77;
                    break;
                default:
                    key = 104;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        lookupStrings2[0] = (new String(chars)).intern();

        chars = "".toCharArray();
        index = 0;

        while (index < chars.length)
        {
            int key;

            switch (index % 5)
            {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 77;
                    break;
                default:
                    key = 104;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        lookupStrings2[1] = (new String(chars)).intern();
        lookupStrings = lookupStrings2;
    }
}
