/*
 * Draws what the player sees in their own hand in first person: a held block, an item icon
 * extruded into a thin slab, a held map with both arms, or the bare arm. It also draws full-screen
 * overlays while the player is burning, stuck in an opaque block or under water. updateHeldItem is
 * meant to run once per tick: it moves equipProgress toward 1 while the held stack is unchanged
 * and toward 0 otherwise, and only swaps heldStack once the hand is almost fully lowered.
 * renderFirstPerson blends prevEquipProgress and equipProgress with partialTicks to place the
 * hand, then hands the stack to renderItem, which calls renderCube for icons. Texture names come
 * from decodedStrings, which the static initializer fills once.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class ItemInHandRenderer {

    /**
     * Client instance supplying the player, world, texture manager, font renderer and settings
     * read throughout the class.
     */
    private Minecraft minecraft;
    /**
     * Stack currently drawn in the hand, or null for an empty hand; it can lag behind the
     * inventory's selected item until updateHeldItem finishes lowering the old one.
     */
    private ItemStack heldStack = null;
    /**
     * Raise amount of the hand, 0 fully lowered and 1 fully raised; updateHeldItem changes it by
     * at most 0.4 per call, so starting at 0 it stays within 0 to 1.
     */
    private float equipProgress = 0.0F;
    /**
     * equipProgress as of the start of the latest updateHeldItem call, kept so frames between
     * ticks can interpolate.
     */
    private float prevEquipProgress = 0.0F;
    private BlockRenderer blockRenderer = new BlockRenderer();
    /**
     * Created once in the constructor; renderFirstPerson uses it to draw the contents of a held
     * map.
     */
    public final MapRenderer mapRenderer;
    /**
     * Hotbar index recorded when heldStack was last swapped in; it starts at -1 before the first
     * swap.
     */
    private int lastSlot = -1;
    /**
     * Five texture names, set once by the static initializer and picked by index wherever
     * loadTexture is called.
     */
    private static final String[] decodedStrings;

    /**
     * Reads the client's font renderer, settings and texture manager at once, so these must
     * already exist when this renderer is built.
     */
    public ItemInHandRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.mapRenderer = new MapRenderer(minecraft.fontRenderer, minecraft.gameSettings, minecraft.textureManager);
    }

    /**
     * Draws one stack at the current matrix, pushing and popping the matrix so the caller's
     * transform is left unchanged. A block whose render type renderItemIn3d accepts is drawn as a
     * real 3D block. Anything else becomes a flat icon given depth by renderCube, plus an animated
     * glint on pass 0 for stacks whose canDisenchant returns true.
     */
    public void renderItem(LivingCreature entity, ItemStack stack, int pass) {
        GL11.glPushMatrix();
        Block block = Block.BLOCKS_BY_ID[stack.itemId];
        if (block != null && BlockRenderer.renderItemIn3d(block.getRenderType())) {
            // Target 3553 is GL_TEXTURE_2D; index 0 is the texture used for block models here.
            GL11.glBindTexture((int) 3553, (int) this.minecraft.textureManager.loadTexture(decodedStrings[0]));
            this.blockRenderer.renderBlockAsItem(block, stack.getRawDamage(), 1.0f);
        } else {
            if (block != null) {
                GL11.glBindTexture((int) 3553, (int) this.minecraft.textureManager.loadTexture(decodedStrings[0]));
            } else {
                // Non-block items bind the texture at index 3; blocks drawn flat keep the index 0
                // texture.
                GL11.glBindTexture((int) 3553, (int) this.minecraft.textureManager.loadTexture(decodedStrings[3]));
            }
            Tessellator tessellator = Tessellator.instance;
            // The icon index comes from the entity, so the same stack can show a different icon
            // per pass.
            int textureIndex = entity.getItemIcon(stack, pass);
            // The atlas holds 16 cells of 16 pixels per 256-pixel row. Example: index 37 is column
            // 5, row 2, so u runs from 80/256 = 0.3125 to 95.99/256 and v from 32/256 = 0.125 to
            // 47.99/256. Using 15.99 keeps the far edge just inside the cell.
            float f = (float) (textureIndex % 16 * 16 + 0.0F) / 256.0F;
            float minU = (float) (textureIndex % 16 * 16 + 15.99F) / 256.0F;
            float minV = (float) (textureIndex / 16 * 16 + 0.0F) / 256.0F;
            float f3 = (float) (textureIndex / 16 * 16 + 15.99F) / 256.0F;
            float offsetX = 0.0F;
            float offsetY = 0.3F;
            // 32826 is GL_RESCALE_NORMAL, turned on so the 1.5 scale below does not distort
            // lighting normals.
            GL11.glEnable((int) 32826);
            GL11.glTranslatef((float) (-offsetX), (float) (-offsetY), (float) 0.0F);
            float f5 = 1.5F;
            GL11.glScalef((float) f5, (float) f5, (float) f5);
            // These rotations and the shift by -15/16 and -1/16 turn the slab into its held pose;
            // the bow branch in renderFirstPerson undoes the same 335 and 50 degree rotations to
            // stretch along the icon.
            GL11.glRotatef((float) 50.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
            GL11.glRotatef((float) 335.0F, (float) 0.0F, (float) 0.0F, (float) 1.0F);
            GL11.glTranslatef((float) -0.9375F, (float) -0.0625F, (float) 0.0F);
            // One sixteenth of a unit thick, so the slab is as deep as one icon pixel is wide.
            float depth = 0.0625F;
            // The icon's right edge goes into renderCube's minU and its left edge into maxU, so u
            // runs from right to left as x goes from 0 to 1.
            renderCube(tessellator, minU, minV, f, f3, depth);
            if (stack != null && stack.canDisenchant() && pass == 0) {
                // 514 is GL_EQUAL, so the glint only draws where the icon itself was drawn at
                // exactly that depth; 2896 (lighting) is turned off so the glint is not shaded.
                GL11.glDepthFunc((int) 514);
                GL11.glDisable((int) 2896);
                this.minecraft.textureManager.bindTexture(this.minecraft.textureManager.loadTexture(decodedStrings[2]));
                GL11.glEnable((int) 3042);
                // GL_SRC_COLOR with GL_ONE adds the tinted glint on top of the icon, brightening
                // it without hiding it.
                GL11.glBlendFunc((int) 768, (int) 1);
                float f7 = 0.76F;
                GL11.glColor4f((float) (0.5F * f7), (float) (0.25F * f7), (float) (0.8F * f7), (float) 1.0F);
                // 5890 selects the texture matrix, so the scales, shifts and turns below move the
                // glint pattern across the slab, not the slab itself.
                GL11.glMatrixMode((int) 5890);
                GL11.glPushMatrix();
                float f8 = 0.125F;
                GL11.glScalef((float) f8, (float) f8, (float) f8);
                // Because the 0.125 scale is applied to this shift, a shift of 0 to 8 moves the
                // pattern by 0 to 1 texture unit, one full repeat every 3000 units of
                // getSystemTime; at 1500 the shift is 4, half a repeat.
                float f9 = (float) (Minecraft.getSystemTime() % 3000L) / 3000.0F * 8.0F;
                GL11.glTranslatef((float) f9, (float) 0.0F, (float) 0.0F);
                GL11.glRotatef((float) -50.0F, (float) 0.0F, (float) 0.0F, (float) 1.0F);
                renderCube(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 0.0625F);
                GL11.glPopMatrix();
                GL11.glPushMatrix();
                GL11.glScalef((float) f8, (float) f8, (float) f8);
                // A second layer with a 4873 period, moving the other way and turned +10 degrees
                // instead of -50, so the two bands cross instead of moving in step.
                float f10 = (float) (Minecraft.getSystemTime() % 4873L) / 4873.0F * 8.0F;
                GL11.glTranslatef((float) (-f10), (float) 0.0F, (float) 0.0F);
                GL11.glRotatef((float) 10.0F, (float) 0.0F, (float) 0.0F, (float) 1.0F);
                renderCube(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 0.0625F);
                GL11.glPopMatrix();
                // Back to the model-view matrix (5888), then blending off, lighting on and the
                // depth test back to GL_LEQUAL (515), undoing the glint state in reverse order.
                GL11.glMatrixMode((int) 5888);
                GL11.glDisable((int) 3042);
                GL11.glEnable((int) 2896);
                GL11.glDepthFunc((int) 515);
            }
            GL11.glDisable((int) 32826);
        }
        GL11.glPopMatrix();
    }

    /**
     * Draws a slab over x and y from 0 to 1, from z = 0 back to z = -depth. The front face has
     * normal +Z and the back face -Z. Each of the four edges is built from 16 zero-width strips,
     * each showing a single texel column or row of the icon stretched across the depth. Every face
     * group is a separate draw so that its setNormal applies only to its own quads.
     */
    public static void renderCube(Tessellator tessellator, float minU, float minV, float maxU, float maxV, float depth) {
        float unit = 1.0F;
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 0.0F, 1.0F);
        tessellator.addVertexWithUV(0.0, (double) 0.0, (double) 0.0, (double) minU, (double) maxV);
        tessellator.addVertexWithUV(1.0, (double) 0.0, (double) 0.0, (double) maxU, (double) maxV);
        tessellator.addVertexWithUV(1.0, (double) 1.0, (double) 0.0, (double) maxU, (double) minV);
        tessellator.addVertexWithUV(0.0, (double) 1.0, (double) 0.0, (double) minU, (double) minV);
        tessellator.draw();
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 0.0F, -1.0F);
        tessellator.addVertexWithUV(0.0, (double) 1.0, (double) (0.0F - depth), (double) minU, (double) minV);
        tessellator.addVertexWithUV(1.0, (double) 1.0, (double) (0.0F - depth), (double) maxU, (double) minV);
        tessellator.addVertexWithUV(1.0, (double) 0.0, (double) (0.0F - depth), (double) maxU, (double) maxV);
        tessellator.addVertexWithUV(0.0, (double) 0.0, (double) (0.0F - depth), (double) minU, (double) maxV);
        tessellator.draw();
        tessellator.startDrawingQuads();
        tessellator.setNormal(-1.0F, 0.0F, 0.0F);
        // Left-facing strips sit at x = i/16, from 0 to 0.9375.
        int i = 0;
        while (i < 16) {
            float f5 = (float) i / 16.0F;
            // Subtracting 1/512, half of one 1/256 texel, samples each strip's texel column at its
            // center. Example with u from 0 to 1/16: strip 4 samples 0.015625 - 0.00195 = 0.0137.
            float textureCoordinate = minU + (maxU - minU) * f5 - 0.001953125F;
            float vertexCoordinate = unit * f5;
            tessellator.addVertexWithUV((double) vertexCoordinate, (double) 0.0, (double) (0.0F - depth), (double) textureCoordinate, (double) maxV);
            tessellator.addVertexWithUV((double) vertexCoordinate, (double) 0.0, (double) 0.0, (double) textureCoordinate, (double) maxV);
            tessellator.addVertexWithUV((double) vertexCoordinate, (double) 1.0, (double) 0.0, (double) textureCoordinate, (double) minV);
            tessellator.addVertexWithUV((double) vertexCoordinate, (double) 1.0, (double) (0.0F - depth), (double) textureCoordinate, (double) minV);
            ++i;
        }
        tessellator.draw();
        tessellator.startDrawingQuads();
        tessellator.setNormal(1.0F, 0.0F, 0.0F);
        i = 0;
        while (i < 16) {
            float f5 = (float) i / 16.0F;
            float texCoord = minU + (maxU - minU) * f5 - 0.001953125F;
            // Right-facing strips are shifted by 1/16, so they sit from 1/16 up to x = 1.0 and
            // face outward from the far side of each texel column.
            float vertCoord = unit * f5 + 0.0625F;
            tessellator.addVertexWithUV((double) vertCoord, (double) 1.0, (double) (0.0F - depth), (double) texCoord, (double) minV);
            tessellator.addVertexWithUV((double) vertCoord, (double) 1.0, (double) 0.0, (double) texCoord, (double) minV);
            tessellator.addVertexWithUV((double) vertCoord, (double) 0.0, (double) 0.0, (double) texCoord, (double) maxV);
            tessellator.addVertexWithUV((double) vertCoord, (double) 0.0, (double) (0.0F - depth), (double) texCoord, (double) maxV);
            ++i;
        }
        tessellator.draw();
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        i = 0;
        while (i < 16) {
            float f5 = (float) i / 16.0F;
            // Top and bottom strips step v from maxV at y = 0 toward minV, matching the front
            // face, where y = 0 gets maxV.
            float texCoordV = maxV + (minV - maxV) * f5 - 0.001953125F;
            float vertCoord = unit * f5 + 0.0625F;
            tessellator.addVertexWithUV(0.0, (double) vertCoord, (double) 0.0, (double) minU, (double) texCoordV);
            tessellator.addVertexWithUV(1.0, (double) vertCoord, (double) 0.0, (double) maxU, (double) texCoordV);
            tessellator.addVertexWithUV(1.0, (double) vertCoord, (double) (0.0F - depth), (double) maxU, (double) texCoordV);
            tessellator.addVertexWithUV(0.0, (double) vertCoord, (double) (0.0F - depth), (double) minU, (double) texCoordV);
            ++i;
        }
        tessellator.draw();
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, -1.0F, 0.0F);
        i = 0;
        while (i < 16) {
            float f5 = (float) i / 16.0F;
            float texCoordV = maxV + (minV - maxV) * f5 - 0.001953125F;
            float vertCoord = unit * f5;
            tessellator.addVertexWithUV((double) 1.0, (double) vertCoord, (double) 0.0, (double) maxU, (double) texCoordV);
            tessellator.addVertexWithUV((double) 0.0, (double) vertCoord, (double) 0.0, (double) minU, (double) texCoordV);
            tessellator.addVertexWithUV((double) 0.0, (double) vertCoord, (double) (0.0F - depth), (double) minU, (double) texCoordV);
            tessellator.addVertexWithUV((double) 1.0, (double) vertCoord, (double) (0.0F - depth), (double) maxU, (double) texCoordV);
            ++i;
        }
        tessellator.draw();
    }

    /**
     * Positions and draws the hand for one frame. partialTicks (0 to 1) blends the previous and
     * current tick values of equip progress, pitch, yaw and swing. The flow has three branches: a
     * held map returns early after its own cleanup, any other stack goes through renderItem, and
     * an empty hand draws the player's arm unless the player is invisible.
     */
    public void renderFirstPerson(float partialTicks) {
        // Interpolated equip progress: with prev 0.4, current 0.8 and partialTicks 0.5 this gives
        // 0.6.
        float f1 = this.prevEquipProgress + (this.equipProgress - this.prevEquipProgress) * partialTicks;
        Player entityplayer = this.minecraft.player;
        float f2 = entityplayer.prevRotationPitch + (entityplayer.rotationPitch - entityplayer.prevRotationPitch) * partialTicks;
        GL11.glPushMatrix();
        // The rotation is pushed and popped around enableStandardItemLighting, so the lights take
        // the view direction but the view matrix is unchanged afterwards.
        GL11.glRotatef((float) f2, (float) 1.0F, (float) 0.0F, (float) 0.0F);
        GL11.glRotatef((float) (entityplayer.prevRotationYaw + (entityplayer.rotationYaw - entityplayer.prevRotationYaw) * partialTicks), (float) 0.0F, (float) 1.0F, (float) 0.0F);
        GLState.enableStandardItemLighting();
        GL11.glPopMatrix();
        if (!Block.enabled && !(entityplayer instanceof PlayerEntity)) {
        } else {
            // Turns the hand by one tenth of the gap between the current pitch and yaw and the
            // lagged capeY and capeX values, so fast turns leave the hand slightly behind.
            PlayerEntity entityplayer1 = (PlayerEntity) entityplayer;
            float f3 = entityplayer1.prevCapeY + (entityplayer1.capeY - entityplayer1.prevCapeY) * partialTicks;
            float f4 = entityplayer1.prevCapeX + (entityplayer1.capeX - entityplayer1.prevCapeX) * partialTicks;
            GL11.glRotatef((float) ((entityplayer.rotationPitch - f3) * 0.1F), (float) 1.0F, (float) 0.0F, (float) 0.0F);
            GL11.glRotatef((float) ((entityplayer.rotationYaw - f4) * 0.1F), (float) 0.0F, (float) 1.0F, (float) 0.0F);
        }
        ItemStack itemstack = this.heldStack;
        this.minecraft.world.getBrightness(MathHelper.floorDouble(entityplayer.posX), MathHelper.floorDouble(entityplayer.posY), MathHelper.floorDouble(entityplayer.posZ), 0);
        float f6 = 1.0F;
        // The packed brightness is split into two lightmap coordinates; for example 15728880 gives
        // k = 240 (remainder by 65536) and l = 240 (quotient).
        int j = this.minecraft.world.getBrightnessFor(MathHelper.floorDouble(entityplayer.posX), MathHelper.floorDouble(entityplayer.posY), MathHelper.floorDouble(entityplayer.posZ), 0);
        int k = j % 65536;
        int l = j / 65536;
        OpenGlHelper.setLightmapCoords(OpenGlHelper.lightmapTexUnit, (float) k / 1.0F, (float) l / 1.0F);
        float f7 = 1.0F;
        float f8 = 1.0F;
        float f9 = 1.0F;
        float alpha = 1.0F;
        // When Block.enabled is false the item is tinted with its layer-0 color; otherwise it is
        // drawn in plain white.
        if (!Block.enabled) {
            GL11.glColor4f((float) f7, (float) f8, (float) f9, (float) alpha);
            if (this.heldStack != null) {
                int l1 = Item.itemsList[this.heldStack.itemId].getColorFromItemStack(this.heldStack, 0);
                // Unpacks 0xRRGGBB into 0 to 1 channels; 0xFF8000 gives 1.0, 128/255 ≈ 0.502 and
                // 0.0.
                float f12 = (float) (l1 >> 16 & 255) / 255.0F;
                float f13 = (float) (l1 >> 8 & 255) / 255.0F;
                float f14 = (float) (l1 & 255) / 255.0F;
                GL11.glColor4f((float) (f6 * f12), (float) (f6 * f13), (float) (f6 * f14), (float) 1.0F);
            } else {
                GL11.glColor4f((float) (f6), (float) (f6), (float) (f6), (float) 1.0F);
            }
        } else {
            GL11.glColor4f((float) f7, (float) f8, (float) f9, (float) alpha);
        }
        // The map branch does its own cleanup and returns, so none of the code after it runs for a
        // map.
        if (itemstack != null && itemstack.itemId == Item.map.itemId) {
            // held map: both arms, the map background and its contents
            GL11.glPushMatrix();
            float f5 = 0.8F;
            float swing = entityplayer.getSwingProgress(partialTicks);
            float swingSin = MathHelper.sinFast(swing * (float) Math.PI);
            // The swing shifts the hand left by up to 0.4, moves it up and down over a full sine
            // period and pushes it forward by up to 0.2, peaking mid-swing.
            GL11.glTranslatef((float) (-MathHelper.sinFast(MathHelper.sqrtFloat(swing) * (float) Math.PI) * 0.4F), (float) (MathHelper.sinFast(MathHelper.sqrtFloat(swing) * (float) Math.PI * 2.0F) * 0.2F), (float) (-swingSin * 0.2F));
            // Clamped to 0 to 1: pitch 0 gives 1.1, clamped to 1; pitch 45 gives 0.1; pitch 49.5
            // or more gives 0.
            float pitchFactor = 1.0F - f2 / 45.0F + 0.1F;
            if (pitchFactor < 0.0F) {
                pitchFactor = 0.0F;
            }
            if (pitchFactor > 1.0F) {
                pitchFactor = 1.0F;
            }
            // Maps pitchFactor 0 to 1 onto a cosine ease from 0 to 1: pitchFactor 1 gives lift 1,
            // 0.1 gives about 0.024, 0 gives 0. The map is then lowered by half the lift and
            // tilted by up to -85 degrees.
            float lift = -MathHelper.cosFast(pitchFactor * (float) Math.PI) * 0.5F + 0.5F;
            // With a fully raised hand and lift 1 the vertical offset is 0 - 0 - 0.5 + 0.04 =
            // -0.46; a fully lowered hand sinks a further 1.2.
            GL11.glTranslatef((float) 0.0F, (float) (0.0F * f5 - (1.0F - f1) * 1.2F - lift * 0.5F + 0.04F), (float) (-0.9F * f5));
            GL11.glRotatef((float) 90.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
            GL11.glRotatef((float) (lift * -85.0F), (float) 0.0F, (float) 0.0F, (float) 1.0F);
            GL11.glEnable((int) 32826);
            GL11.glBindTexture((int) 3553, (int) this.minecraft.textureManager.resolveTexture(this.minecraft.player.skinUrl, this.minecraft.player.getTexture()));
            // Two arms share the skin bound just above; each is pushed and popped so one arm's
            // transform does not reach the other.
            for (int arm = 0; arm < 2; ++arm) {
                // side is -1 for the first arm and +1 for the second, mirroring the z offset and
                // the two angled rotations.
                int side = arm * 2 - 1;
                GL11.glPushMatrix();
                GL11.glTranslatef((float) -0.0F, (float) -0.6F, (float) (1.1F * side));
                GL11.glRotatef((float) (-45 * side), (float) 1.0F, (float) 0.0F, (float) 0.0F);
                GL11.glRotatef((float) -90.0F, (float) 0.0F, (float) 0.0F, (float) 1.0F);
                GL11.glRotatef((float) 59.0F, (float) 0.0F, (float) 0.0F, (float) 1.0F);
                GL11.glRotatef((float) (-65 * side), (float) 0.0F, (float) 1.0F, (float) 0.0F);
                HumanoidArmorRenderer renderplayer = (HumanoidArmorRenderer) RenderManager.instance.getRenderer(this.minecraft.player);
                float armScale = 1.0F;
                GL11.glScalef((float) armScale, (float) armScale, (float) armScale);
                renderplayer.renderBodyModel(this.minecraft.player);
                GL11.glPopMatrix();
            }
            // The swing is read again for the map's own turn, using sin(swing²·π) for yaw and
            // sin(√swing·π) for roll and pitch.
            float swing2 = entityplayer.getSwingProgress(partialTicks);
            float swingSquaredSin = MathHelper.sinFast(swing2 * swing2 * (float) Math.PI);
            float swingRootSin = MathHelper.sinFast(MathHelper.sqrtFloat(swing2) * (float) Math.PI);
            GL11.glRotatef((float) (-swingSquaredSin * 20.0F), (float) 0.0F, (float) 1.0F, (float) 0.0F);
            GL11.glRotatef((float) (-swingRootSin * 20.0F), (float) 0.0F, (float) 0.0F, (float) 1.0F);
            GL11.glRotatef((float) (-swingRootSin * 80.0F), (float) 1.0F, (float) 0.0F, (float) 0.0F);
            float mapScale = 0.38F;
            GL11.glScalef((float) mapScale, (float) mapScale, (float) mapScale);
            GL11.glRotatef((float) 90.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
            GL11.glRotatef((float) 180.0F, (float) 0.0F, (float) 0.0F, (float) 1.0F);
            GL11.glTranslatef((float) -1.0F, (float) -1.0F, (float) 0.0F);
            // One sixty-fourth scale makes one unit equal one map pixel for the 128-pixel map
            // drawn below.
            float pixelScale = 0.015625F;
            GL11.glScalef((float) pixelScale, (float) pixelScale, (float) pixelScale);
            this.minecraft.textureManager.bindTexture(this.minecraft.textureManager.loadTexture(decodedStrings[4]));
            Tessellator tessellator = Tessellator.instance;
            GL11.glNormal3f((float) 0.0F, (float) 0.0F, (float) -1.0F);
            tessellator.startDrawingQuads();
            // The background quad reaches 7 pixels past the 128-pixel map on each side, from -7 to
            // 135.
            int border = 7;
            tessellator.addVertexWithUV((double) (0 - border), (double) (128 + border), (double) 0.0, (double) 0.0, (double) 1.0);
            tessellator.addVertexWithUV((double) (128 + border), (double) (128 + border), (double) 0.0, (double) 1.0, (double) 1.0);
            tessellator.addVertexWithUV((double) (128 + border), (double) (0 - border), (double) 0.0, (double) 1.0, (double) 0.0);
            tessellator.addVertexWithUV((double) (0 - border), (double) (0 - border), (double) 0.0, (double) 0.0, (double) 0.0);
            tessellator.draw();
            // The map's contents are drawn only if map data could be found or made for this stack;
            // otherwise only the background shows.
            ItemType mapdata = Item.map.getOrCreateMapData(itemstack, this.minecraft.world);
            if (mapdata != null) {
                this.mapRenderer.renderMap(this.minecraft.player, this.minecraft.textureManager, mapdata);
            }
            // Repeats the closing steps of the method because the return skips them.
            GL11.glPopMatrix();
            GL11.glDisable((int) 32826);
            GLState.disableStandardItemLighting();
            return;
        }
        if (itemstack != null) {
            GL11.glPushMatrix();
            float f16 = 0.8F;
            // A positive use count means the item is being used, and for eating and drinking the
            // hand motion comes from use progress instead of the swing.
            if (entityplayer.getItemInUseCount() > 0) {
                EnumAction enumaction = itemstack.getItemUseAction();
                if (enumaction == EnumAction.eat || enumaction == EnumAction.drink) {
                    // Ticks still to go, counted smoothly between ticks: 30 left with partialTicks
                    // 0 gives 31.
                    float f20 = (float) entityplayer.getItemInUseCount() - partialTicks + 1.0F;
                    // Fraction of use time spent: with a 32-tick duration and 31 to go this is
                    // 1/32 = 0.03125.
                    float f24 = 1.0F - f20 / (float) itemstack.getMaxItemUseDuration();
                    float f27 = 1.0F - f24;
                    // Cubing three times raises 1 - f24 to the 27th power, so f29 climbs quickly.
                    // With f24 = 0.03125, 0.96875^27 ≈ 0.424, so f29 ≈ 0.576. By f24 ≈ 0.47 it is
                    // already about 1.
                    f27 = f27 * f27 * f27;
                    f27 = f27 * f27 * f27;
                    f27 = f27 * f27 * f27;
                    float f29 = 1.0F - f27;
                    float f11 = MathHelper.absFloat(MathHelper.cosFast(f20 / 4.0F * (float) Math.PI) * 0.1F);
                    // The up-and-down bob of up to 0.1 is only applied once more than a fifth of
                    // the use time has passed.
                    GL11.glTranslatef((float) 0.0F, (float) f11 * (f24 > 0.2D ? 1 : 0), (float) 0.0F);
                    // f29 moves the item toward the mouth: up to 0.6 right, 0.5 down and turned
                    // 90, 10 and 30 degrees.
                    GL11.glTranslatef((float) (f29 * 0.6F), (float) (-f29 * 0.5F), (float) 0.0F);
                    GL11.glRotatef((float) (f29 * 90.0F), (float) 0.0F, (float) 1.0F, (float) 0.0F);
                    GL11.glRotatef((float) (f29 * 10.0F), (float) 1.0F, (float) 0.0F, (float) 0.0F);
                    GL11.glRotatef((float) (f29 * 30.0F), (float) 0.0F, (float) 0.0F, (float) 1.0F);
                }
            } else {
                float f17 = entityplayer.getSwingProgress(partialTicks);
                float f21 = MathHelper.sinFast(f17 * (float) Math.PI);
                GL11.glTranslatef((float) (-MathHelper.sinFast(MathHelper.sqrtFloat(f17) * (float) Math.PI) * 0.4F), (float) (MathHelper.sinFast(MathHelper.sqrtFloat(f17) * (float) Math.PI * 2.0F) * 0.2F), (float) (-f21 * 0.2F));
            }
            // Resting position, scaled by 0.8: (0.56, -0.52, -0.72), sunk a further 0.6 when equip
            // progress is 0.
            GL11.glTranslatef((float) (0.7F * f16), (float) (-0.65F * f16 - (1.0F - f1) * 0.6F), (float) (-0.9F * f16));
            GL11.glRotatef((float) 45.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
            GL11.glEnable((int) 32826);
            float f17a = entityplayer.getSwingProgress(partialTicks);
            float f21a = MathHelper.sinFast(f17a * f17a * (float) Math.PI);
            float f11a = MathHelper.sinFast(MathHelper.sqrtFloat(f17a) * (float) Math.PI);
            GL11.glRotatef((float) (-f21a * 20.0F), (float) 0.0F, (float) 1.0F, (float) 0.0F);
            GL11.glRotatef((float) (-f11a * 20.0F), (float) 0.0F, (float) 0.0F, (float) 1.0F);
            GL11.glRotatef((float) (-f11a * 80.0F), (float) 1.0F, (float) 0.0F, (float) 0.0F);
            // Scales the item to 0.4 of its size; all the per-action poses below work at that
            // scale.
            float scale = 0.4F;
            GL11.glScalef((float) scale, (float) scale, (float) scale);
            if (entityplayer.getItemInUseCount() > 0) {
                EnumAction enumaction = itemstack.getItemUseAction();
                // While blocking, the item is set to a fixed pose, and no timing value is used.
                if (enumaction == EnumAction.block) {
                    GL11.glTranslatef((float) -0.5F, (float) 0.2F, (float) 0.0F);
                    GL11.glRotatef((float) 30.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
                    GL11.glRotatef((float) -80.0F, (float) 1.0F, (float) 0.0F, (float) 0.0F);
                    GL11.glRotatef((float) 60.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
                } else if (enumaction == EnumAction.bow) {
                    GL11.glRotatef((float) -18.0F, (float) 0.0F, (float) 0.0F, (float) 1.0F);
                    GL11.glRotatef((float) -12.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
                    GL11.glRotatef((float) -8.0F, (float) 1.0F, (float) 0.0F, (float) 0.0F);
                    GL11.glTranslatef((float) -0.9F, (float) 0.2F, (float) 0.0F);
                    // Ticks spent drawing the bow so far, found by subtracting the smooth
                    // remaining count from the maximum duration.
                    float f2a = (float) itemstack.getMaxItemUseDuration() - ((float) entityplayer.getItemInUseCount() - partialTicks + 1.0F);
                    float f3 = f2a / 20.0F;
                    // Pull strength (t² + 2t)/3 with t = ticks/20, capped at 1: 10 ticks gives
                    // 0.4167, 20 ticks gives 1.
                    f3 = (float) ((f3 * f3) + f3 * 2.0F) / 3.0F;
                    if (f3 > 1.0F) {
                        f3 = 1.0F;
                    }
                    // Above 0.1 strength the bow shakes slightly, with amplitude 0.01 × (strength
                    // - 0.1).
                    if (f3 > 0.1F) {
                        float f2b = MathHelper.sinFast((f2a - 0.1F) * 1.3F) * 0.01F * (f3 - 0.1F);
                        GL11.glTranslatef((float) 0.0F, (float) f2b, (float) 0.0F);
                    }
                    GL11.glTranslatef((float) 0.0F, (float) 0.0F, (float) (f3 * 0.1F));
                    // Reverses renderItem's 335 and 50 degree rotations so the z-scale below
                    // stretches the icon along its own axis by up to 20%, then restores them.
                    GL11.glRotatef((float) -335.0F, (float) 0.0F, (float) 0.0F, (float) 1.0F);
                    GL11.glRotatef((float) -50.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
                    GL11.glTranslatef((float) 0.0F, (float) 0.5F, (float) 0.0F);
                    GL11.glScalef((float) 1.0F, (float) 1.0F, (float) (1.0F + f3 * 0.2F));
                    GL11.glTranslatef((float) 0.0F, (float) -0.5F, (float) 0.0F);
                    GL11.glRotatef((float) 50.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
                    GL11.glRotatef((float) 335.0F, (float) 0.0F, (float) 0.0F, (float) 1.0F);
                }
            }
            // Items that report isFull3D are turned half a turn about Y.
            if (itemstack.getItem().isFull3D()) {
                GL11.glRotatef((float) 180.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
            }
            // Two-pass items draw pass 0 in the color already set, then pass 1 tinted with the
            // layer-1 color.
            if (itemstack.getItem().requiresMultipleRenderPasses()) {
                this.renderItem(entityplayer, this.heldStack, 0);
                int k3 = Item.itemsList[itemstack.itemId].getColorFromItemStack(itemstack, 1);
                float f9a = (float) (k3 >> 16 & 255) / 255.0F;
                float f10 = (float) (k3 >> 8 & 255) / 255.0F;
                float f11b = (float) (k3 & 255) / 255.0F;
                GL11.glColor4f((float) (f6 * f9a), (float) (f6 * f10), (float) (f6 * f11b), (float) 1.0F);
                this.renderItem(entityplayer, this.heldStack, 1);
            } else {
                this.renderItem(entityplayer, this.heldStack, 0);
            }
            GL11.glPopMatrix();
        } else if (!entityplayer.isInvisible()) {
            GL11.glPushMatrix();
            float f5 = 0.8F;
            float f4 = entityplayer.getSwingProgress(partialTicks);
            float f3 = MathHelper.sinFast(f4 * (float) Math.PI);
            // Same swing shape as the item branch but with larger vertical and forward moves, 0.4
            // instead of 0.2, and a smaller sideways move, 0.3 instead of 0.4.
            GL11.glTranslatef((float) (-MathHelper.sinFast(MathHelper.sqrtFloat(f4) * (float) Math.PI) * 0.3F), (float) (MathHelper.sinFast(MathHelper.sqrtFloat(f4) * (float) Math.PI * 2.0F) * 0.4F), (float) (-f3 * 0.4F));
            // Resting position, scaled by 0.8: (0.64, -0.6, -0.72), sunk a further 0.6 when equip
            // progress is 0.
            GL11.glTranslatef((float) (0.8F * f5), (float) (-0.75F * f5 - (1.0F - f1) * 0.6F), (float) (-0.9F * f5));
            GL11.glRotatef((float) 45.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
            GL11.glEnable((int) 32826);
            float f17a = entityplayer.getSwingProgress(partialTicks);
            float f21a = MathHelper.sinFast(f17a * f17a * (float) Math.PI);
            float f11a = MathHelper.sinFast(MathHelper.sqrtFloat(f17a) * (float) Math.PI);
            GL11.glRotatef((float) (f11a * 70.0F), (float) 0.0F, (float) 1.0F, (float) 0.0F);
            GL11.glRotatef((float) (-f21a * 20.0F), (float) 0.0F, (float) 0.0F, (float) 1.0F);
            GL11.glBindTexture((int) 3553, (int) this.minecraft.textureManager.resolveTexture(this.minecraft.player.skinUrl, this.minecraft.player.getTexture()));
            // Fixed offsets and turns that bring the player model's arm into view from the camera.
            GL11.glTranslatef((float) -1.0F, (float) 3.6F, (float) 3.5F);
            GL11.glRotatef((float) 120.0F, (float) 0.0F, (float) 0.0F, (float) 1.0F);
            GL11.glRotatef((float) 200.0F, (float) 1.0F, (float) 0.0F, (float) 0.0F);
            GL11.glRotatef((float) -135.0F, (float) 0.0F, (float) 1.0F, (float) 0.0F);
            GL11.glScalef((float) 1.0F, (float) 1.0F, (float) 1.0F);
            GL11.glTranslatef((float) 5.6F, (float) 0.0F, (float) 0.0F);
            HumanoidArmorRenderer renderplayer = (HumanoidArmorRenderer) RenderManager.instance.getRenderer(this.minecraft.player);
            float f1a = 1.0F;
            GL11.glScalef((float) f1a, (float) f1a, (float) f1a);
            renderplayer.renderBodyModel(this.minecraft.player);
            GL11.glPopMatrix();
        }
        // Ends the rescale-normal and item-lighting state opened earlier in this method.
        GL11.glDisable((int) 32826);
        GLState.disableStandardItemLighting();
    }

    /**
     * Draws screen overlays in a fixed order: burning first, then being inside an opaque block,
     * then water, so later ones are drawn over earlier ones.
     */
    public void renderOverlays(float partialTicks) {
        int i;
        // 3008 is GL_ALPHA_TEST, turned off for all overlays and turned back on at the end.
        GL11.glDisable((int) 3008);
        // While burning, the index 0 texture is bound and renderInsideBlockOverlay draws the two
        // fire-textured quads.
        if (this.minecraft.player.isBurning()) {
            GL11.glBindTexture((int) 3553, (int) this.minecraft.textureManager.loadTexture(decodedStrings[0]));
            this.renderInsideBlockOverlay(partialTicks);
        }
        // When inside an opaque block, the side-2 texture of the block found is drawn darkened
        // through renderFireLayer.
        if (this.minecraft.player.isEntityInsideOpaqueBlock()) {
            i = MathHelper.floorDouble(this.minecraft.player.posX);
            int j = MathHelper.floorDouble(this.minecraft.player.posY);
            int k = MathHelper.floorDouble(this.minecraft.player.posZ);
            GL11.glBindTexture((int) 3553, (int) this.minecraft.textureManager.loadTexture(decodedStrings[0]));
            int l = this.minecraft.world.getBlockId(i, j, k);
            // If the block at the player's feet position is solid, its texture is used at once.
            if (this.minecraft.world.isSolidBlock(i, j, k)) {
                this.renderFireLayer(partialTicks, Block.BLOCKS_BY_ID[l].getTextureFromSide(2));
            } else {
                // Otherwise the eight corners of a box around the player are probed: bits 0, 1 and
                // 2 of i1 choose the minus or plus side in x, y and z.
                for (int i1 = 0; i1 < 8; ++i1) {
                    // Offsets are ±0.45 of the width in x and z and ±0.1 of the height in y; a
                    // width of 0.6 gives ±0.27.
                    float f = ((float) ((i1 >> 0) % 2) - 0.5F) * this.minecraft.player.width * 0.9F;
                    float f1 = ((float) ((i1 >> 1) % 2) - 0.5F) * this.minecraft.player.height * 0.2F;
                    float f2 = ((float) ((i1 >> 2) % 2) - 0.5F) * this.minecraft.player.width * 0.9F;
                    int j1 = MathHelper.floorFloat((float) ((float) i + f));
                    int k1 = MathHelper.floorFloat((float) ((float) j + f1));
                    int l1 = MathHelper.floorFloat((float) ((float) k + f2));
                    // Each solid corner overwrites l, so the highest-numbered solid corner decides
                    // the texture.
                    if (this.minecraft.world.isSolidBlock(j1, k1, l1)) {
                        l = this.minecraft.world.getBlockId(j1, k1, l1);
                    }
                }
            }
            // Draws only if l names a registered block, so an id with no block entry draws
            // nothing.
            if (Block.BLOCKS_BY_ID[l] != null) {
                this.renderFireLayer(partialTicks, Block.BLOCKS_BY_ID[l].getTextureFromSide(2));
            }
        }
        // Under water the texture at index 1 is bound and renderWaterOverlay draws it.
        if (this.minecraft.player.isInsideOfMaterial(Material.WATER)) {
            GL11.glBindTexture((int) 3553, (int) this.minecraft.textureManager.loadTexture(decodedStrings[1]));
            this.renderWaterOverlay(partialTicks);
        }
        GL11.glEnable((int) 3008);
    }

    /**
     * Draws a 2 by 2 quad at z = -0.5 covering the view, using icon i tinted to 0.1 grey at alpha
     * 0.5, then sets the color back to white.
     */
    private void renderFireLayer(float f, int i) {
        Tessellator tessellator = Tessellator.instance;
        this.minecraft.player.getBrightness(f);
        float f1 = 0.1F;
        GL11.glColor4f((float) f1, (float) f1, (float) f1, (float) 0.5F);
        GL11.glPushMatrix();
        float minX = -1.0F;
        float maxX = 1.0F;
        float minY = -1.0F;
        float maxY = 1.0F;
        float z = -0.5F;
        // 1/128 widens the sampled area by that much on every side.
        float f8 = 0.0078125F;

        // Column and row are divided by 256 as given. Example i = 2: u from 2/256 - 1/128 = 0 to
        // 17.99/256 + 1/128 ≈ 0.078.
        float f9 = (float) (i % 16) / 256.0F - f8;
        float f10 = ((float) (i % 16) + 15.99F) / 256.0F + f8;
        float f11 = (float) (i / 16) / 256.0F - f8;
        float f12 = ((float) (i / 16) + 15.99F) / 256.0F + f8;
        tessellator.startDrawingQuads();
        // Left corners take the larger u, so the texture is mirrored across the quad.
        tessellator.addVertexWithUV((double) minX, (double) minY, (double) z, (double) f10, (double) f12);
        tessellator.addVertexWithUV((double) maxX, (double) minY, (double) z, (double) f9, (double) f12);
        tessellator.addVertexWithUV((double) maxX, (double) maxY, (double) z, (double) f9, (double) f11);
        tessellator.addVertexWithUV((double) minX, (double) maxY, (double) z, (double) f10, (double) f11);
        tessellator.draw();
        GL11.glPopMatrix();
        GL11.glColor4f((float) 1.0F, (float) 1.0F, (float) 1.0F, (float) 1.0F);
    }

    /**
     * Draws a blended water quad covering the view that slides as the player turns.
     */
    private void renderWaterOverlay(float partialTick) {
        Tessellator tessellator = Tessellator.instance;
        float brightness = this.minecraft.player.getBrightness(partialTick);
        // Shaded by the player's brightness at half alpha.
        GL11.glColor4f((float) brightness, (float) brightness, (float) brightness, (float) 0.5F);
        GL11.glEnable((int) 3042);
        // Standard alpha blending: source alpha and one minus source alpha.
        GL11.glBlendFunc((int) 770, (int) 771);
        GL11.glPushMatrix();
        // u and v span 4 texture units across the quad.
        float tileSize = 4.0F;
        float left = -1.0F;
        float right = 1.0F;
        float bottom = -1.0F;
        float top = 1.0F;
        float zOffset = -0.5F;
        // Turning 64 degrees shifts the texture by one unit, a quarter of the quad; yaw 32 gives
        // offset -0.5.
        float texOffsetX = -this.minecraft.player.rotationYaw / 64.0F;
        float texOffsetY = this.minecraft.player.rotationPitch / 64.0F;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV((double) left, (double) bottom, (double) zOffset, (double) (tileSize + texOffsetX), (double) (tileSize + texOffsetY));
        tessellator.addVertexWithUV((double) right, (double) bottom, (double) zOffset, (double) (0.0F + texOffsetX), (double) (tileSize + texOffsetY));
        tessellator.addVertexWithUV((double) right, (double) top, (double) zOffset, (double) (0.0F + texOffsetX), (double) (0.0F + texOffsetY));
        tessellator.addVertexWithUV((double) left, (double) top, (double) zOffset, (double) (tileSize + texOffsetX), (double) (0.0F + texOffsetY));
        tessellator.draw();
        GL11.glPopMatrix();
        GL11.glColor4f((float) 1.0F, (float) 1.0F, (float) 1.0F, (float) 1.0F);
        GL11.glDisable((int) 3042);
    }

    /**
     * Draws two fire quads, one per side of the view, blended at alpha 0.9.
     */
    private void renderInsideBlockOverlay(float f) {
        Tessellator tessellator = Tessellator.instance;
        // Set before the loop and reset to white after it, so both quads share this color.
        GL11.glColor4f((float) 1.0F, (float) 1.0F, (float) 1.0F, (float) 0.9F);
        GL11.glEnable((int) 3042);
        GL11.glBlendFunc((int) 770, (int) 771);
        float f1 = 1.0F;
        for (int i = 0; i < 2; ++i) {
            GL11.glPushMatrix();
            // The second quad uses the index one row of 16 further on.
            int j = Block.FireBlock.lightValue + i * 16;
            // Column pixel is the low 4 bits times 16, row pixel is j with the low 4 bits cleared;
            // j = 31 gives k = 240, l = 16.
            int k = (j & 15) << 4;
            int l = j & 240;
            float f2 = (float) k / 256.0F;
            float f3 = ((float) k + 15.99F) / 256.0F;
            float f4 = (float) l / 256.0F;
            float f5 = ((float) l + 15.99F) / 256.0F;
            // A unit quad centered on the origin: x and y each run from -0.5 to 0.5.
            float f6 = (0.0F - f1) / 2.0F;
            float f7 = f6 + f1;
            float f8 = 0.0F - f1 / 2.0F;
            float f9 = f8 + f1;
            float f10 = -0.5F;
            // i = 0 moves right by 0.24 and turns -10 degrees; i = 1 moves left and turns +10.
            // Both move down 0.3.
            GL11.glTranslatef((float) ((float) (-(i * 2 - 1)) * 0.24F), (float) -0.3F, (float) 0.0F);
            GL11.glRotatef((float) ((float) (i * 2 - 1) * 10.0F), (float) 0.0F, (float) 1.0F, (float) 0.0F);
            tessellator.startDrawingQuads();
            tessellator.addVertexWithUV((double) f6, (double) f8, (double) f10, (double) f3, (double) f5);
            tessellator.addVertexWithUV((double) f7, (double) f8, (double) f10, (double) f2, (double) f5);
            tessellator.addVertexWithUV((double) f7, (double) f9, (double) f10, (double) f2, (double) f4);
            tessellator.addVertexWithUV((double) f6, (double) f9, (double) f10, (double) f3, (double) f4);
            tessellator.draw();
            GL11.glPopMatrix();
        }
        GL11.glColor4f((float) 1.0F, (float) 1.0F, (float) 1.0F, (float) 1.0F);
        GL11.glDisable((int) 3042);
    }

    /**
     * Called once per tick; saves the old progress first so renderFirstPerson can interpolate.
     */
    public void updateHeldItem() {
        this.prevEquipProgress = this.equipProgress;
        Player player = this.minecraft.player;
        ItemStack itemstack = player.inventory.getCurrentItem();
        // The hand counts as unchanged only if the slot is the same and the very same stack object
        // is selected.
        boolean flag = this.lastSlot == player.inventory.currentItem && itemstack == this.heldStack;
        // An empty hand that stays empty also counts as unchanged.
        if (this.heldStack == null && itemstack == null) {
            flag = true;
        }
        // A new object with the same item id and raw damage replaces heldStack at once and counts
        // as unchanged, so no lower-and-raise is played.
        if (itemstack != null && this.heldStack != null && itemstack != this.heldStack && itemstack.itemId == this.heldStack.itemId && itemstack.getRawDamage() == this.heldStack.getRawDamage()) {
            this.heldStack = itemstack;
            flag = true;
        }
        // Moves toward 1 if unchanged and 0 if changed, by at most 0.4 per call. From 1 a change
        // gives 0.6, 0.2, 0.0, swapping at 0.0; the next calls give 0.4, 0.8, 1.0.
        float f = 0.4F;
        float f1 = flag ? 1.0F : 0.0F;
        float f2 = f1 - this.equipProgress;
        if (f2 < -f) {
            f2 = -f;
        }
        if (f2 > f) {
            f2 = f;
        }
        this.equipProgress += f2;
        // The new stack and slot are only taken once the hand is below 0.1, so the old item stays
        // drawn until it is out of view.
        if (this.equipProgress < 0.1F) {
            this.heldStack = itemstack;
            this.lastSlot = player.inventory.currentItem;
        }
    }

    /**
     * Drops the hand to fully lowered; prevEquipProgress is kept, so that tick's frames blend from
     * the old height down to 0.
     */
    public void resetEquipProgress() {
        this.equipProgress = 0.0F;
    }

    /**
     * Same effect as resetEquipProgress: progress goes to 0 and later updates raise the hand
     * again.
     */
    public void cancelEquip() {
        this.equipProgress = 0.0F;
    }

    static {
        // Runs once at class load, before any method can read decodedStrings.
        String[] buf = new String[5];
        buf[0] = decode("");
        buf[1] = decode("");
        buf[2] = decode("");
        buf[3] = decode("");
        buf[4] = decode("");
        decodedStrings = buf;
    }

    // Strings are stored XOR-masked with a repeating five-value key.
    private static String decode(String encoded) {
        // Works on a copy of the characters and returns a new string; the argument is not changed.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The position modulo 5 picks the mask, so characters 0, 5, 10 and so on share one
            // mask.
            switch (i % 5) {
                case 0:
                    key = 48;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 126;
                    break;
                default:
                    key = 44;
                    break;
            }
            // XOR is its own inverse, so applying the same mask again gives back the input.
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned so equal results share one instance.
        return new String(chars).intern();
    }
}
