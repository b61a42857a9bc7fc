/*
 * Draws a fishing hook entity as a camera-facing textured sprite and, when the hook has an angler,
 * a sagging black line from the hook to the rod. doRender casts the entity and forwards to
 * doRenderFishHook. That method draws the sprite inside its own pushed matrix, then finds the rod
 * end from the angler's interpolated position, look angles and arm swing. Last, it emits the line
 * as a 17-point strip in coordinates relative to the hook's render position.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class FishingLineRenderer extends EntityRenderer
{
    /**
     * Texture loaded for the hook sprite, built once when the class loads.
     */
    private static final String TEXTURE_PATH;

    static {
        // Each character is XORed with a key that cycles through five values by position, and the
        // result is interned.
        final char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 35;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 76;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        }
        TEXTURE_PATH = new String(chars).intern();
    }
    
    public void doRenderFishHook(final EntityFishHook par2EntityFishHook, double par8, double par3, double par10, final float par5, final float par6) {
        final boolean x = Block.enabled;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)par8, (float)par3, (float)par10);
        // GL_RESCALE_NORMAL keeps normals unit length under the 0.5 scale that follows.
        GL11.glEnable(32826);
        final float f2 = 0.5f;
        GL11.glScalef(f2, f2, f2);
        final byte b0 = 1;
        final byte b2 = 2;
        this.loadTexture(FishingLineRenderer.TEXTURE_PATH);
        final Tessellator vertexbatch = Tessellator.instance;
        // The UVs select one 8-pixel cell of a 128-pixel atlas: column 1 spans u 0.0625 to 0.125
        // and row 2 spans v 0.125 to 0.1875.
        final float f3 = (b0 * 8 + 0) / 128.0f;
        final float f4 = (b0 * 8 + 8) / 128.0f;
        final float f5 = (b2 * 8 + 0) / 128.0f;
        final float f6 = (b2 * 8 + 8) / 128.0f;
        final float f7 = 1.0f;
        final float f8 = 0.5f;
        final float f9 = 0.5f;
        // Turning by the view yaw and then the pitch makes the quad face the camera; the quad
        // spans -0.5 to 0.5 around the hook before the 0.5 scale.
        GL11.glRotatef(180.0f - this.renderManager.playerViewY, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(-this.renderManager.playerViewX, 1.0f, 0.0f, 0.0f);
        vertexbatch.startDrawingQuads();
        vertexbatch.setNormal(0.0f, 1.0f, 0.0f);
        vertexbatch.addVertexWithUV(0.0f - f8, 0.0f - f9, 0.0, f3, f6);
        vertexbatch.addVertexWithUV(f7 - f8, 0.0f - f9, 0.0, f4, f6);
        vertexbatch.addVertexWithUV(f7 - f8, 1.0f - f9, 0.0, f4, f5);
        vertexbatch.addVertexWithUV(0.0f - f8, 1.0f - f9, 0.0, f3, f5);
        vertexbatch.draw();
        GL11.glDisable(32826);
        GL11.glPopMatrix();
        Player entityplayer = par2EntityFishHook.angler;
    Label_0907:
        {
            // Without an angler, the line is skipped and only the sprite is drawn.
            if (!x) {
                if (entityplayer == null) {
                    break Label_0907;
                }
                entityplayer = par2EntityFishHook.angler;
            }
            final float f10 = entityplayer.getSwingProgress(par6);
            // f11 is sin(pi*sqrt(swing)), which is zero at rest and at the end of a swing; it
            // bends the rod offset while the arm moves.
            final float f11 = MathHelper.sinFast(MathHelper.sqrtFloat(f10) * 3.1415927f);
            // Offset from the angler to the rod tip, turned by the pitch and yaw interpolated with
            // par6 and converted from degrees to radians.
            final PathPoint vec3 = par2EntityFishHook.world.getVecPool().obtain(-0.5, 0.03, 0.8);
            vec3.rotatePitch(-(par2EntityFishHook.angler.prevRotationPitch + (par2EntityFishHook.angler.rotationPitch - par2EntityFishHook.angler.prevRotationPitch) * par6) * 3.1415927f / 180.0f);
            vec3.rotateYaw(-(par2EntityFishHook.angler.prevRotationYaw + (par2EntityFishHook.angler.rotationYaw - par2EntityFishHook.angler.prevRotationYaw) * par6) * 3.1415927f / 180.0f);
            vec3.rotateYaw(f11 * 0.5f);
            vec3.rotatePitch(-f11 * 0.7f);
            double n = entityplayer.prevPosX + (entityplayer.posX - entityplayer.prevPosX) * par6 + vec3.xCoord;
            double n2 = entityplayer.prevPosY + (entityplayer.posY - entityplayer.prevPosY) * par6 + vec3.yCoord;
            double n3 = entityplayer.prevPosZ + (entityplayer.posZ - entityplayer.prevPosZ) * par6 + vec3.zCoord;
            final double n4 = 0.0;
            double n5;
            if (!x) {
                // The local player adds no eye height; other anglers add theirs, which only the
                // body-side position below uses.
                if (entityplayer == Minecraft.getMinecraft().player) {
                    n5 = n4;
                }
                else {
                    final Player entityplayer2 = par2EntityFishHook.angler;
                    n5 = entityplayer2.getEyeHeight();
                }
            }
            else {
                n5 = entityplayer.getEyeHeight();
            }
            final double n6 = n5;
            // The line starts at the rod in first person for the local player, otherwise beside the angler's body
            Label_0619: {
                if (this.renderManager.gameSettings.thirdPersonView <= 0) {
                    if (x || par2EntityFishHook.angler == Minecraft.getMinecraft().player) {
                        break Label_0619;
                    }
                }
                // Body-side rod position: 0.35 along (-cos, -sin) and 0.85 along (-sin, cos) of
                // the interpolated body yaw, and 0.45 below the eye-height-adjusted y.
                final float f12 = (entityplayer.prevRenderYawOffset + (entityplayer.renderYawOffset - entityplayer.prevRenderYawOffset) * par6) * 3.1415927f / 180.0f;
                final double n7 = MathHelper.sinFast(f12);
                final double n8 = MathHelper.cosFast(f12);
                final double n9 = 0.35;
                n = entityplayer.prevPosX + (entityplayer.posX - entityplayer.prevPosX) * par6 - n8 * n9 - n7 * 0.85;
                n2 = entityplayer.prevPosY + n6 + (entityplayer.posY - entityplayer.prevPosY) * par6 - 0.45;
                n3 = entityplayer.prevPosZ + (entityplayer.posZ - entityplayer.prevPosZ) * par6 - n7 * n9 + n8 * 0.85;
            }
            final double n12 = par2EntityFishHook.prevPosX + (par2EntityFishHook.posX - par2EntityFishHook.prevPosX) * par6;
            // The hook end is raised 0.25; n15 to n17 are rod minus hook, narrowed to float
            // precision.
            final double n13 = par2EntityFishHook.prevPosY + (par2EntityFishHook.posY - par2EntityFishHook.prevPosY) * par6 + 0.25;
            final double n14 = par2EntityFishHook.prevPosZ + (par2EntityFishHook.posZ - par2EntityFishHook.prevPosZ) * par6;
            final double n15 = (float)(n - n12);
            final double n16 = (float)(n2 - n13);
            final double n17 = (float)(n3 - n14);
            // Texturing (GL_TEXTURE_2D) and lighting (GL_LIGHTING) are turned off so the line
            // draws flat black; both are enabled again after the strip.
            GL11.glDisable(3553);
            GL11.glDisable(2896);
            final Tessellator vertexbatch2 = Tessellator.instance;
            // Mode 3 is GL_LINE_STRIP.
            vertexbatch2.startDrawing(3);
            vertexbatch2.setColorOpaque_I(0);
        Label_0890:
            {
                for (int l = 0; l <= 16; ++l) {
                    final float f13 = l / 16.0f;
                    // x and z move linearly toward the rod, while y follows (f*f + f)/2. That
                    // reaches 1 at the rod but gives 0.375 at f = 0.5 instead of 0.5, so the line
                    // sags.
                    vertexbatch2.addVertex(par8 + n15 * f13, par3 + n16 * (f13 * f13 + f13) * 0.5 + 0.25, par10 + n17 * f13);
                    if (x) {
                        break Label_0890;
                    }
                }
                vertexbatch2.draw();
                GL11.glEnable(2896);
            }
            GL11.glEnable(3553);
        }
    }
    
    @Override
    public void doRender(final Entity par1Entity, final double par2, final double par4, final double par6, final float par8, final float par9) {
        this.doRenderFishHook((EntityFishHook)par1Entity, par2, par4, par6, par8, par9);
    }
}
