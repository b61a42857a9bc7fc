/*
 * Draws a living entity with OpenGL. renderLiving copies pose flags onto the models, interpolates
 * body yaw, head yaw, pitch and limb motion by the partial tick, orients the matrix, then draws
 * the main model, up to four overlay passes and colour-tint passes for hurt, death and effect
 * colours. The protected hooks here return neutral defaults, so subclasses decide which extra
 * passes run. GL state changed inside the try block is restored after it, even when an exception
 * is printed. renderNameTag separately draws a bordered, camera-facing label.
 */
package unnamed;

import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.core.GameContext;

public class LivingEntityRenderer extends EntityRenderer {
	/**
	 * Drawn once per frame by renderModel and for the hurt, death and effect tints.
	 */
	protected Model mainModel;
	/**
	 * Drawn only in passes whose hook result asks for it; it gets the same scale, mirror and
	 * detail flags as the main model.
	 */
	protected Model overlayModel;

	public LivingEntityRenderer(Model par1ModelSpider, float par2)
    {
		mainModel = par1ModelSpider;
		shadowSize = par2;
    }
	
    public void setOverlayModel(Model var1)
    {
    	overlayModel = var1;
    }
    
    /**
     * Blends from par1 toward par2 by fraction par3 along the shorter way round. The difference is
     * first wrapped into [-180, 180); e.g. 170 to -170 gives -340, wrapped to 20, so at par3 0.5
     * the result is 180 rather than 0.
     */
    private float interpolateAngle(float par1, float par2, float par3)
    {
        float var4;
        for (var4 = par2 - par1; var4 < -180.0F; var4 += 360.0F) {}
        while (var4 >= 180.0F) {
            var4 -= 360.0F;
        }
        return par1 + par3 * var4;
    }
	
	public void renderLiving(LivingCreature par1EntityLiving, double par2, double par4, double par6, float par8, float par9)
    {
		// Read once so that every guarded step in this frame sees the same value; when it is true
		// the pose flags, the main model and all overlay and tint passes are skipped, but the
		// matrix and GL state are still restored.
		boolean ModelQuadEntry_D = Block.enabled;
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        // The model's scale field receives the entity's swing progress for this partial tick.
        mainModel.scale = getSwingProgress(par1EntityLiving, par9);

        if (!ModelQuadEntry_D)
        {
            if (overlayModel != null) {
            	overlayModel.scale = mainModel.scale;
            }

            mainModel.mirror = par1EntityLiving.isRiding();

            if (!ModelQuadEntry_D)
            {
                if (overlayModel != null) {
                	overlayModel.mirror = mainModel.mirror;
                }

                mainModel.showHighDetailAlpha = par1EntityLiving.isChild();

                if (!ModelQuadEntry_D)
                {
                    if (overlayModel != null) {
                    	overlayModel.showHighDetailAlpha = mainModel.showHighDetailAlpha;
                    }
                }
            }
        }

        try
        {
            // Body yaw, head yaw and pitch are each interpolated between the previous and current
            // tick by par9.
            float var10 = interpolateAngle(par1EntityLiving.prevRenderYawOffset, par1EntityLiving.renderYawOffset, par9);
            float var11 = interpolateAngle(par1EntityLiving.prevRotationYawHead, par1EntityLiving.rotationYawHead, par9);
            float var12 = par1EntityLiving.prevRotationPitch + (par1EntityLiving.rotationPitch - par1EntityLiving.prevRotationPitch) * par9;
            translateToEntity(par1EntityLiving, par2, par4, par6);
            float var13 = getAgeInTicks(par1EntityLiving, par9);
            // Body yaw and age feed the facing turn and any death tilt applied there.
            rotateEntity(par1EntityLiving, var13, var10, par9);
            float var14 = 0.0625F;
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            // Flips X and Y so model coordinates, which grow downward, map into world space;
            // rescale-normal keeps lighting correct under this scale.
            GL11.glScalef(-1.0F, -1.0F, 1.0F);
            preRenderCallback(par1EntityLiving, par9);
            // Lifts the model by 24 pixels of 1/16 block plus a small bias: -24 * 0.0625 -
            // 0.0078125 = -1.5078125.
            GL11.glTranslatef(0.0F, -24.0F * var14 - 0.0078125F, 0.0F);
            float var15 = par1EntityLiving.prevLimbSwingAmount + (par1EntityLiving.limbSwingAmount - par1EntityLiving.prevLimbSwingAmount) * par9;
            // At par9 1 this is limbSwing; at 0 it backs off by one tick's swing amount.
            float var16 = par1EntityLiving.limbSwing - par1EntityLiving.limbSwingAmount * (1.0F - par9);
            boolean var17 = par1EntityLiving.isChild();
            if (!ModelQuadEntry_D)
            {
                if (var17)
                {
                    // Children swing their limbs three times as fast.
                    var16 *= 3.0F;
                }

                // Caps swing amplitude so limbs never swing wider than at a full stride.
                if (var15 > 1.0F)
                {
                    var15 = 1.0F;
                }

                GL11.glEnable(GL11.GL_ALPHA_TEST);
                mainModel.renderWithItem(par1EntityLiving, var16, var15, par9);
                // Head yaw is passed relative to the body (head minus body), which is what the
                // model rotates the head by.
                renderModel(par1EntityLiving, var16, var15, var13, var11 - var10, var12, var14);
            }
            // Kept outside the loop: after it, var23 is 4, so the hurt-tint overlay loop below
            // runs only when the hurt branch resets it to 0.
            int var23 = 0;

            if (!ModelQuadEntry_D)
            {
                while (var23 < 4)
                {
                    // The result is a bit set: above 0 draws the overlay, high nibble equal to 16
                    // adds a second prepared draw, low nibble 15 adds the scrolling layered
                    // effect. A subclass returning a positive value must have set overlayModel.
                    int var20 = getRenderPassResult(par1EntityLiving, var23, par9);

                    if (!ModelQuadEntry_D)
                    {
                        if (var20 > 0)
                        {
                            overlayModel.renderWithItem(par1EntityLiving, var16, var15, par9);
                            overlayModel.renderWithEntity(par1EntityLiving, var16, var15, var13, var11 - var10, var12, var14);

                            // Only a high nibble of exactly 1 qualifies; 0x20 or 0x30 do not.
                            if ((var20 & 240) == 16)
                            {
                                preparePass(par1EntityLiving, var23, par9);
                                overlayModel.renderWithEntity(par1EntityLiving, var16, var15, var13, var11 - var10, var12, var14);
                            }

                            // Only results whose low four bits are all set take the layered effect
                            // branch.
                            if (!ModelQuadEntry_D && ((var20 & 15) != 15))
                            {
                                ;
                            }
                            else
                            {
                                // Age plus partial tick drives the texture scroll, so the effect
                                // moves smoothly between ticks.
                                float var19 = par1EntityLiving.ticksExisted + par9;
                                loadTexture(lookupStrings[2]);
                                GL11.glEnable(GL11.GL_BLEND);
                                GL11.glColor4f(0.5F, 0.5F, 0.5F, 1.0F);
                                // Equal depth with depth writes off lets the layer colour only
                                // pixels the overlay just wrote, without disturbing the depth
                                // buffer.
                                GL11.glDepthFunc(GL11.GL_EQUAL);
                                GL11.glDepthMask(false);

                                // Two layers, each drawn with additive blending and its own
                                // texture transform.
                                for (int var21 = 0; !ModelQuadEntry_D && var21 < 2; ++var21)
                                {
                                    GL11.glDisable(GL11.GL_LIGHTING);
                                    float var22 = 0.76F;
                                    GL11.glColor4f(var22 * 0.5F, var22 * 0.25F, var22 * 0.8F, 1.0F);
                                    GL11.glBlendFunc(GL11.GL_SRC_COLOR, GL11.GL_ONE);
                                    GL11.glMatrixMode(GL11.GL_TEXTURE);
                                    GL11.glLoadIdentity();
                                    // Scroll speed grows per layer; at age 100, layer 0 scrolls
                                    // 100 * 0.001 * 20 = 2.0 and layer 1 scrolls 100 * 0.004 * 20
                                    // = 8.0, with tilts of +30 and -30 degrees.
                                    float var25 = var19 * (0.001F + var21 * 0.003F) * 20.0F;
                                    float var24 = 0.33333334F;
                                    GL11.glScalef(var24, var24, var24);
                                    GL11.glRotatef(30.0F - var21 * 60.0F, 0.0F, 0.0F, 1.0F);
                                    GL11.glTranslatef(0.0F, var25, 0.0F);
                                    GL11.glMatrixMode(GL11.GL_MODELVIEW);
                                    overlayModel.renderWithEntity(par1EntityLiving, var16, var15, var13, var11 - var10, var12, var14);
                                    if (!ModelQuadEntry_D)
                                    {
                                        continue;
                                    }
                                }

                                // Resets colour, texture matrix, depth mask, lighting, blending
                                // and depth function so later passes and entities draw normally.
                                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                                GL11.glMatrixMode(GL11.GL_TEXTURE);
                                GL11.glDepthMask(true);
                                GL11.glLoadIdentity();
                                GL11.glMatrixMode(GL11.GL_MODELVIEW);
                                GL11.glEnable(GL11.GL_LIGHTING);
                                GL11.glDisable(GL11.GL_BLEND);
                                GL11.glDepthFunc(GL11.GL_LEQUAL);
                            }

                            GL11.glDisable(GL11.GL_BLEND);
                            GL11.glEnable(GL11.GL_ALPHA_TEST);
                        }

                        ++var23;
                    }
                }
            }

            // Re-enabled here because the layered branch, or a subclass hook, may have left depth
            // writes off.
            GL11.glDepthMask(true);
            renderExtras(par1EntityLiving, par9);
            float var13xx = par1EntityLiving.getBrightness(par9);
            // Packed ARGB int: alpha in bits 24-31, then red, green, blue. The default of 0 skips
            // the effect tint.
            int var14xx = getEffectPasses(par1EntityLiving, var13xx, par9);
            // Texturing is turned off on the lightmap unit for the tint passes; it is turned back
            // on after the try block.
            OpenGlHelper.setActiveTexture(OpenGlHelper.lightmapTexUnit);
            GL11.glDisable(3553);
            OpenGlHelper.setActiveTexture(OpenGlHelper.defaultTexUnit);

            if (!ModelQuadEntry_D)
            {
                // No tint is drawn when the effect alpha is zero and the entity is neither hurt
                // nor dying.
                if ((var14xx >> 24 & 255) <= 0 && (par1EntityLiving.hurtTime <= 0) && (par1EntityLiving.deathTime <= 0))
                {
                    ;
                }
                else
                {
                    GL11.glDisable(3553);
                    GL11.glDisable(3008);
                    GL11.glEnable(3042);
                    GL11.glBlendFunc(770, 771);
                    // Untextured, alpha-blended colour is laid over the model with an equal depth
                    // test, so only already-drawn surfaces get tinted.
                    GL11.glDepthFunc(514);

                    if (!ModelQuadEntry_D && (par1EntityLiving.hurtTime > 0 || par1EntityLiving.deathTime > 0))
                    {
                        // Red tint whose strength follows the entity's brightness, at 40% opacity.
                        GL11.glColor4f(var13xx, 0.0F, 0.0F, 0.4F);
                        mainModel.renderWithEntity(par1EntityLiving, var16, var15, var13, var11 - var10, var12, var14);
                        var23 = 0;
                    }

                    // Tints each overlay pass whose hook result is 0 or more, a wider test than
                    // the first overlay loop's above 0.
                    for (; !ModelQuadEntry_D && var23 < 4; ++var23)
                    {
                        if (!ModelQuadEntry_D)
                        {
                            if (getRenderPass(par1EntityLiving, var23, par9) >= 0)
                            {
                                GL11.glColor4f(var13xx, 0.0F, 0.0F, 0.4F);
                                overlayModel.renderWithEntity(par1EntityLiving, var16, var15, var13, var11 - var10, var12, var14);
                            }
                        }
                        else
                        {
                            overlayModel.renderWithEntity(par1EntityLiving, var16, var15, var13, var11 - var10, var12, var14);
                        }
                    }

                    if (!ModelQuadEntry_D && (var14xx >> 24 & 255) > 0)
                    {
                        // Unpacks the effect colour into 0-1 channels; e.g. 0x80FF0000 gives red
                        // 1.0, green 0, blue 0, alpha 128/255 = 0.502.
                        float var15xx = (var14xx >> 16 & 255) / 255.0F;
                        float var16xx = (var14xx >> 8 & 255) / 255.0F;
                        float var17xx = (var14xx & 255) / 255.0F;
                        float var18xx = (var14xx >> 24 & 255) / 255.0F;
                        GL11.glColor4f(var15xx, var16xx, var17xx, var18xx);
                        mainModel.renderWithEntity(par1EntityLiving, var16, var15, var13, var11 - var10, var12, var14);
                        var23 = 0;

                        for (; !ModelQuadEntry_D && var23 < 4; ++var23)
                        {
                            if (!ModelQuadEntry_D)
                            {
                                if (getRenderPass(par1EntityLiving, var23, par9) >= 0)
                                {
                                    GL11.glColor4f(var15xx, var16xx, var17xx, var18xx);
                                    overlayModel.renderWithEntity(par1EntityLiving, var16, var15, var13, var11 - var10, var12, var14);
                                }
                            }
                            else
                            {
                                overlayModel.renderWithEntity(par1EntityLiving, var16, var15, var13, var11 - var10, var12, var14);
                            }
                        }
                    }

                    // Restores the depth function, blending, alpha test and texturing changed for
                    // the tint passes.
                    GL11.glDepthFunc(515);
                    GL11.glDisable(3042);
                    GL11.glEnable(3008);
                    GL11.glEnable(3553);
                }
            }
            else
            {
                ;
            }

            // Turns off rescale-normal, enabled before the flip scale.
            GL11.glDisable(32826);
        }
        catch (Exception var24)
        {
            var24.printStackTrace();
        }

        OpenGlHelper.setActiveTexture(OpenGlHelper.lightmapTexUnit);
        GL11.glEnable(3553);
        OpenGlHelper.setActiveTexture(OpenGlHelper.defaultTexUnit);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
        // Called after the pop, so it works in the caller's untransformed space.
        renderDebug(par1EntityLiving, par2, par4, par6);
    }
	
	protected void renderModel(LivingCreature par1EntityLiving, float par2, float par3, float par4, float par5, float par6, float par7)
    {
        // Visible entities bind their skin, falling back to the entity's own texture, before
        // drawing; invisible ones use the model's alternate path with no texture bind.
        if (!par1EntityLiving.isInvisible())
        {
            loadDownloadableTexture(par1EntityLiving.skinUrl, par1EntityLiving.getTexture());
            mainModel.renderWithEntity(par1EntityLiving, par2, par3, par4, par5, par6, par7);
        }
        else
        {
            mainModel.renderWithEntityAlt(par2, par3, par4, par5, par6, par7, par1EntityLiving);
        }
    }
	
	protected void translateToEntity(LivingCreature par1EntityLiving, double par2, double par4, double par6)
    {
        GL11.glTranslatef((float)par2, (float)par4, (float)par6);
    }
    
    protected void rotateEntity(LivingCreature par1EntityLiving, float par2, float par3, float par4)
    {
        // Turns the model to face its body yaw; 180 minus yaw because the model faces the opposite
        // way by default.
        GL11.glRotatef(180.0F - par3, 0.0F, 1.0F, 0.0F);

        if (par1EntityLiving.deathTime > 0)
        {
            // Death tilt grows with the square root of elapsed death time and caps at 1. E.g.
            // deathTime 5 at par4 0: 4 / 20 * 1.6 = 0.32, square root 0.566, times 90 is about 51
            // degrees. From 12.5 ticks on it reaches the full angle.
            float var5 = ((par1EntityLiving.deathTime + par4 - 1.0F) / 20.0F) * 1.6F;
            var5 = MathHelper.sqrtFloat(var5);

            if (var5 > 1.0F)
            {
                var5 = 1.0F;
            }

            GL11.glRotatef(var5 * getMaxPitch(par1EntityLiving), 0.0F, 0.0F, 1.0F);
        }
    }
    
    protected float getSwingProgress(LivingCreature par1EntityLiving, float par2)
    {
        return par1EntityLiving.getSwingProgress(par2);
    }
    
    protected float getAgeInTicks(LivingCreature par1EntityLiving, float par2)
    {
        // Ticks existed plus the partial tick; subclasses may return another value, which then
        // drives the death tilt and the model's age argument.
        return  par1EntityLiving.ticksExisted + par2;
    }
    
    protected void renderExtras(LivingCreature par1EntityLiving, float par2) {}
    
    protected void renderSparkles(LivingCreature par1EntityLiving, float par2)
    {
        // Draws one arrow per arrow counted in the body, each placed on a random box of the model.
        int var3 = par1EntityLiving.getArrowsInBody();

        if (var3 > 0)
        {
            EntityArrow var4 = new EntityArrow(par1EntityLiving.world, par1EntityLiving.posX, par1EntityLiving.posY, par1EntityLiving.posZ);
            // Seeded from the entity so every frame picks the same boxes and points, keeping
            // arrows still.
            Random var5 = new Random(par1EntityLiving.uniqueSeed);
            GLState.disableStandardItemLighting();

            for (int var6 = 0; var6 < var3; ++var6)
            {
                GL11.glPushMatrix();
                ModelRenderer var7 = mainModel.randomBox(var5);
                // Chooses a part, then one of its boxes at random; the part must have at least one
                // box, since nextInt needs a positive bound.
                ModelBox var8 = (ModelBox)var7.cubeList.get(var5.nextInt(var7.cubeList.size()));
                // Moves into the chosen part's pose, so the point below is in that part's space.
                var7.postRender(0.0625F);
                float var9 = var5.nextFloat();
                float var10 = var5.nextFloat();
                float var11 = var5.nextFloat();
                // A random point inside the box, converted from model pixels to blocks by dividing
                // by 16.
                float var12 = (var8.minX + (var8.maxX - var8.minX) * var9) / 16.0F;
                float var13 = (var8.minY + (var8.maxY - var8.minY) * var10) / 16.0F;
                float var14 = (var8.minZ + (var8.maxZ - var8.minZ) * var11) / 16.0F;
                GL11.glTranslatef(var12, var13, var14);
                // The same three randoms become a direction in [-1, 1], then are negated so the
                // arrow points back through the point; e.g. 0.75 becomes 0.5, then -0.5.
                var9 = var9 * 2.0F - 1.0F;
                var10 = var10 * 2.0F - 1.0F;
                var11 = var11 * 2.0F - 1.0F;
                var9 *= -1.0F;
                var10 *= -1.0F;
                var11 *= -1.0F;
                float var15 = MathHelper.sqrtFloat(var9 * var9 + var11 * var11);
                // Yaw comes from the horizontal components and pitch from the vertical over the
                // horizontal length, both in degrees.
                var4.prevRotationYaw = var4.rotationYaw = (float)(Math.atan2((double)var9, (double)var11) * 180.0D / Math.PI);
                var4.prevRotationPitch = var4.rotationPitch = (float)(Math.atan2((double)var10, (double)var15) * 180.0D / Math.PI);
                renderManager.renderEntityAt(var4, 0.0D, 0.0D, 0.0D, 0.0F, par2);
                GL11.glPopMatrix();
            }

            GLState.enableStandardItemLighting();
        }
    }
    
    /**
     * Tint passes ask here; it just forwards to getRenderPassResult.
     */
    protected int getRenderPass(LivingCreature par1EntityLiving, int par2, float par3)
    {
        return getRenderPassResult(par1EntityLiving, par2, par3);
    }
    
    protected int getRenderPassResult(LivingCreature par1EntityLiving, int par2, float par3)
    {
        // The default of -1 means no overlay pass is drawn.
        return -1;
    }
    
    protected void preparePass(LivingCreature par1EntityLiving, int par2, float par3) {}
    
    protected float getMaxPitch(LivingCreature par1EntityLiving)
    {
        // Full tilt angle at the end of the death animation.
        return 90.0F;
    }
    
    protected int getEffectPasses(LivingCreature par1EntityLiving, float par2, float par3)
    {
        return 0;
    }
    
    protected void preRenderCallback(LivingCreature par1EntityLiving, float par2) {}
    
    protected void renderDebug(LivingCreature par1, double par2, double par3, double par4)
    {
        if (Minecraft.isDebugInfoEnabled()) {}
    }
    
    /**
     * Draws the label only when the view entity is within par9 blocks, compared squared: par9 64
     * means a squared distance up to 4096.
     */
    protected void renderNameTag(LivingCreature par1EntityLiving, String par2Str, double par3, double par5, double par7, int par9)
    {
        if (par1EntityLiving.getDistanceSqToEntity((Entity) renderManager.viewEntity) <= (par9 * par9))
        {
            UnicodeFontRenderer var10 = getFontRenderer();
            float var11 = 1.6F;
            // Text scale of 1.6 / 60, about 0.0267 blocks per font unit.
            float var12 = 0.016666668F * var11;
            GL11.glPushMatrix();
            // Places the label 2.3 blocks above the given position, then turns it to face the
            // camera.
            GL11.glTranslatef((float)par3 + 0.0F, (float)par5 + 2.3F, (float)par7);
            GL11.glNormal3f(0.0F, 1.0F, 0.0F);
            GL11.glRotatef(-renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
            // Negative X and Y flip the font, drawn with Y downward, upright and readable.
            GL11.glScalef(-var12, -var12, var12);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDepthMask(false);
            // With depth test off the border and first text pass show through blocks.
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(770, 771);
            Tessellator var14 = Tessellator.instance;
            int var15 = 0;

            // The label matching lookupStrings[0] is raised by 10 font units.
            if (par2Str.equals(lookupStrings[0]))
            {
                var15  = -10;
            }

            GL11.glDisable(GL11.GL_TEXTURE_2D);
            // Key-binding lookups use the name after Translator.removeMatches, not the raw string.
            String name = Translator.removeMatches(par2Str);

            // Half the width of the shown text: the key-binding text when the name has a binding,
            // otherwise the name itself.
            int wBorder = UnicodeFontRenderer.getUnicodeStringWidth(ModuleRegistry.getKeyBindings().bindings.containsKey(name) ? (lookupStrings[1] + (String) ModuleRegistry.getKeyBindings().bindings.get(name)) : name) / 2;
            // The border's horizontal extent differs for bound and unbound names; its height spans
            // from 1 above the text top to 10 below it.
            GameContext.getDrawHelper().drawBorderedRect(ModuleRegistry.getKeyBindings().bindings.containsKey(name) ? -wBorder + 4 : -wBorder - 1, var15 - 1, ModuleRegistry.getKeyBindings().bindings.containsKey(name) ? wBorder - 7 : wBorder - 2, var15 + 10, 1, -1351125129, -1348892672);

            GL11.glEnable(GL11.GL_TEXTURE_2D);
            // Centring uses the width of the binding value alone, without the prefix.
            var10.drawString(ModuleRegistry.getKeyBindings().bindings.containsKey(name) ? (lookupStrings[1] + (String) ModuleRegistry.getKeyBindings().bindings.get(name)) : name, -UnicodeFontRenderer.getUnicodeStringWidth(ModuleRegistry.getKeyBindings().bindings.containsKey(name) ? (String) ModuleRegistry.getKeyBindings().bindings.get(name) : name) / 2, var15, 553648127);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(true);
            // Second draw with depth restored, in white, so the visible part of the label draws
            // sharp over the first pass.
            var10.drawString(ModuleRegistry.getKeyBindings().bindings.containsKey(name) ? (lookupStrings[1] + (String) ModuleRegistry.getKeyBindings().bindings.get(name)) : name, -UnicodeFontRenderer.getUnicodeStringWidth(ModuleRegistry.getKeyBindings().bindings.containsKey(name) ? (String) ModuleRegistry.getKeyBindings().bindings.get(name) : name) / 2, var15, -1);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glPopMatrix();
        }
    }
    
    /**
     * Entry point from the render manager; the entity must be a LivingCreature or the cast fails.
     */
    @Override
    public void doRender(Entity par1Entity, double par2, double par4, double par6, float par8, float par9)
    {
        renderLiving((LivingCreature)par1Entity, par2, par4, par6, par8, par9);
    }
    
	/**
	 * Three entries built by the static block: index 0 selects the raised label, 1 prefixes a
	 * key-binding label, 2 is the texture for the layered overlay effect.
	 */
	private static final String[] lookupStrings;
	// XOR-decoded string table
	static
	{
	String[] decoded = new String[3];
	char[] chars;
	chars = ("").toCharArray();
	// Each character is XORed with a key that repeats every five positions.
	for(int i = 0, len = chars.length; i < len; ++i)
		chars[i] ^= (i % 5 == 0 ? 73 : (i % 5 == 1 ? 90 : (i % 5 == 2 ? 95 : (i % 5 == 3 ? 80 : 111))));
	decoded[1] = new String(chars).intern();
	
	chars = ("").toCharArray();
	for(int i = 0, len = chars.length; i < len; ++i)
		chars[i] ^= (i % 5 == 0 ? 73 : (i % 5 == 1 ? 90 : (i % 5 == 2 ? 95 : (i % 5 == 3 ? 80 : 111))));
	decoded[2] = new String(chars).intern();
	chars = ("").toCharArray();
	for(int i = 0, len = chars.length; i < len; ++i)
		chars[i] ^= (i % 5 == 0 ? 73 : (i % 5 == 1 ? 90 : (i % 5 == 2 ? 95 : (i % 5 == 3 ? 80 : 111))));
	decoded[0] = new String(chars).intern();
	lookupStrings = decoded;
	}
}
