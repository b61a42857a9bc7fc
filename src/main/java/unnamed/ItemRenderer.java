/*
 * Draws item stacks in two places: as dropped item entities in the world, and as icons in GUI
 * slots with a count label, durability bar and enchantment glint. For dropped items, doRender
 * hands off to renderDroppedItem. That method picks one of three branches: a block drawn in 3D, a
 * two-pass item, or a single icon. The icon branches call renderItemModel, which draws thickened
 * cubes under fancy graphics and flat camera-facing quads otherwise. GUI drawing goes through
 * renderInventoryItem; renderInventoryItemWithEffect adds the glint via drawGlintOverlay, and
 * renderStackOverlay draws the text and bar. The shared random seed, zLevel, tintEnabled and the
 * static firstPerson flag shape every path.
 */
package unnamed;

import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class ItemRenderer extends EntityRenderer {

	/**
	 * One block renderer is reused for every 3D block draw; renderInventoryItem briefly changes
	 * its useTint flag and sets it back to true afterwards.
	 */
	private BlockRenderer blockRenderer = new BlockRenderer();
	/**
	 * Jitter source for the extra copies of a stack; it is reseeded to 187 before use, so the
	 * offsets come out the same every frame and the copies hold still.
	 */
	private Random random;
	/**
	 * When false, the per-item colour from getColorFromItemStack is skipped and items draw
	 * untinted.
	 */
	public boolean tintEnabled;
	/**
	 * Depth used by the flat GUI quads in drawTexturedRect and drawGlintOverlay;
	 * renderInventoryItemWithEffect lowers it by 50 while drawing the glint.
	 */
	public float zLevel;
	/**
	 * Static, so it affects every instance; when set, the world-rotation steps are replaced with
	 * fixed turns and a slightly larger scale.
	 */
	public static boolean firstPerson = false;

	public ItemRenderer()
	{
		random = new Random();
		tintEnabled = true;
		zLevel = 0.0F;
		shadowSize = 0.15F;
		shadowOpaque = 0.75F;
	}

	/**
	 * The stack count picks how many copies to draw: 1 stays 1, 2 to 5 gives 2, 6 to 20 gives 3,
	 * 21 to 40 gives 4, and above 40 gives 5. Every branch pops the matrix it pushes and disables
	 * the capability it enabled before returning.
	 */
	public void renderDroppedItem(EntityItem entity, double x, double y, double z, float yaw, float partialTicks)
	{
		random.setSeed(187L);
		ItemStack stack = entity.getEntityItem();
		if(stack.getItem() == null)
			return;
		GL11.glPushMatrix();
		// Vertical bob that swings between 0 and 0.2, driven by age plus the partial tick so
		// motion stays smooth between ticks; hoverStart offsets the phase for each entity.
		float wobbleAmount = MathHelper.sinFast(((float)entity.age + partialTicks) / 10F + entity.hoverStart) * 0.1F + 0.1F;
		// The spin angle in radians (time / 20 + hoverStart), times 180/π to get the degrees
		// glRotatef expects.
		float totalRotMod = (((float)entity.age + partialTicks) / 20F + entity.hoverStart) * 57.295776F;
		int copies = 1;
		if(stack.count > 1) {
			copies = 2;
		}
		if(stack.count > 5) {
			copies = 3;
		}
		if(stack.count > 20) {
			copies = 4;
		}
		if(stack.count > 40) {
			copies = 5;
		}
		GL11.glTranslatef((float)x, (float)y + wobbleAmount, (float)z);
		// 32826 is the OpenGL rescale-normal capability; it keeps lighting normals correct after
		// the glScalef calls below and is disabled on each return path.
		int glCap = 32826;
		GL11.glEnable(glCap);
		Block block = Block.BLOCKS_BY_ID[stack.itemId];
		// Only blocks whose render type asks for 3D item drawing take this branch; other blocks
		// fall through to the flat icon paths.
		if(block != null && BlockRenderer.renderItemIn3d(block.getRenderType()))
		{
			GL11.glRotatef(totalRotMod, 0.0F, 1.0F, 0.0F);
			if(firstPerson)
			{
				GL11.glScalef(1.25F, 1.25F, 1.25F);
				GL11.glTranslatef(0.0F, 0.05F, 0.0F);
				GL11.glRotatef(-90F, 0.0F, 1.0F, 0.0F);
			}
			loadTexture(strings[2]);
			float scale = 0.25F;
			int renderType = block.getRenderType();
			// These four render types get twice the default scale, 0.5 instead of 0.25.
			if(renderType == 1 || renderType == 19 || renderType == 12 || renderType == 2)
				scale = 0.5F;
			GL11.glScalef(scale, scale, scale);
			for(int copyIndex = 0; copyIndex < copies; copyIndex++)
			{
				GL11.glPushMatrix();
				if(copyIndex > 0)
				{
					// The ±0.2 offset is divided by the current scale so that, after glScalef, it
					// is still ±0.2 world units; at scale 0.25 the translate is ±0.8.
					float dx = ((random.nextFloat() * 2.0F - 1.0F) * 0.2F) / scale;
					float dy = ((random.nextFloat() * 2.0F - 1.0F) * 0.2F) / scale;
					float dz = ((random.nextFloat() * 2.0F - 1.0F) * 0.2F) / scale;
					GL11.glTranslatef(dx, dy, dz);
				}
				blockRenderer.renderBlockAsItem(block, stack.getRawDamage(), 1.0F);
				GL11.glPopMatrix();
			}

			GL11.glDisable(glCap);
			GL11.glPopMatrix();
			return;
		}
		// Items that report isFull3D are drawn in two passes, each with its own icon and tint from
		// getIconIndex and getColorFromItemStack for that pass.
		if(stack.getItem().isFull3D())
		{
			if(firstPerson)
			{
				GL11.glScalef(0.5128205F, 0.5128205F, 0.5128205F);
				GL11.glTranslatef(0.0F, -0.05F, 0.0F);
			}
			else
			{
				GL11.glScalef(0.5F, 0.5F, 0.5F);
			}
			loadTexture(strings[1]);
			for(int pass = 0; pass <= 1; pass++)
			{
				// Reseeding on each pass gives both passes identical copy offsets, so the second
				// layer lines up over the first.
				random.setSeed(187L);
				int iconIndex = stack.getItem().getIconIndex(stack.getRawDamage(), pass);
				float drawCopies = 1.0F;
				if(tintEnabled)
				{
					int color = Item.itemsList[stack.itemId].getColorFromItemStack(stack, pass);
					// Unpacks a 0xRRGGBB int into 0–1 floats; for example 0xFF8000 gives r = 1.0,
					// g = 128/255 ≈ 0.502 and b = 0.
					float r = (float)(color >> 16 & 0xff) / 255F;
					float g = (float)(color >> 8 & 0xff) / 255F;
					float b = (float)(color & 0xff) / 255F;
					GL11.glColor4f(r * drawCopies, g * drawCopies, b * drawCopies, 1.0F);
					renderItemModel(entity, iconIndex, copies, partialTicks, r * drawCopies, g * drawCopies, b * drawCopies);
				} else
				{
					renderItemModel(entity, iconIndex, copies, partialTicks, 1.0F, 1.0F, 1.0F);
				}
			}

			GL11.glDisable(glCap);
			GL11.glPopMatrix();
			return;
		}
		if(firstPerson)
		{
			GL11.glScalef(0.5128205F, 0.5128205F, 0.5128205F);
			GL11.glTranslatef(0.0F, -0.05F, 0.0F);
		} else
		{
			GL11.glScalef(0.5F, 0.5F, 0.5F);
		}
		// Plain items use the stack's single icon; the texture is strings[2] when the id maps to a
		// block and strings[1] otherwise.
		int iconIndex = stack.getIconIndex();
		if(block == null)
			loadTexture(strings[1]);
		else
			loadTexture(strings[2]);
		if(tintEnabled)
		{
			int color = Item.itemsList[stack.itemId].getColorFromItemStack(stack, 0);
			float r = (float)(color >> 16 & 0xff) / 255F;
			float g = (float)(color >> 8 & 0xff) / 255F;
			float b = (float)(color & 0xff) / 255F;
			float drawCopies = 1.0F;
			renderItemModel(entity, iconIndex, copies, partialTicks, r * drawCopies, g * drawCopies, b * drawCopies);
		} else
		{
			renderItemModel(entity, iconIndex, copies, partialTicks, 1.0F, 1.0F, 1.0F);
		}
		GL11.glDisable(glCap);
		GL11.glPopMatrix();
	}

	/**
	 * The icon index addresses a 16×16 grid of 16-pixel cells in a 256-pixel atlas; the column is
	 * index % 16 and the row is index / 16. For index 37 that is column 5 and row 2, so U runs
	 * 80/256 to 96/256 and V runs 32/256 to 48/256. The r, g, b values are applied with glColor4f
	 * before each copy is drawn.
	 */
	private void renderItemModel(EntityItem entity, int iconIndex, int copies, float partialTicks, float r, float g, float b)
	{
		Tessellator t = Tessellator.instance;
		float minU = (float)(iconIndex % 16 * 16 + 0) / 256F;
		float maxU = (float)(iconIndex % 16 * 16 + 16) / 256F;
		float minV = (float)(iconIndex / 16 * 16 + 0) / 256F;
		float maxV = (float)(iconIndex / 16 * 16 + 16) / 256F;
		float halfSize = 1.0F;
		float xPivotOffset = 0.5F;
		float yPivotOffset = 0.25F;
		// Fancy graphics draws each copy as a thin cube through ItemInHandRenderer.renderCube. It
		// uses its own copy count: below 2 gives 1, below 16 gives 2, below 32 gives 3, and
		// anything else gives 4.
		if(this.renderManager.gameSettings.fancyGraphics)
		{
			GL11.glPushMatrix();
			if(firstPerson)
				GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
			else
				GL11.glRotatef((((float)entity.age + partialTicks) / 20F + entity.hoverStart) * 57.295776F, 0.0F, 1.0F, 0.0F);
			float thickness = 0.0625F;
			float thicknessSpacing = 0.021875F;
			ItemStack stack = entity.getEntityItem();
			int count = stack.count;
			int renderCopies;
			if(count < 2)
				renderCopies = 1;
			else
			if(count < 16)
				renderCopies = 2;
			else
			if(count < 32)
				renderCopies = 3;
			else
				renderCopies = 4;
			// Moves back by half the stack depth so the copies straddle the pivot; with 2 copies
			// this is -0.084375, and each loop step then advances by 0.084375 before drawing.
			GL11.glTranslatef(-xPivotOffset, -yPivotOffset, -((thickness + thicknessSpacing) * (float)renderCopies) / 2.0F);
			for(int copyIndex = 0; copyIndex < renderCopies; copyIndex++)
			{
				GL11.glTranslatef(0.0F, 0.0F, thickness + thicknessSpacing);
				if(Block.BLOCKS_BY_ID[stack.itemId] != null)
					loadTexture(strings[2]);
				else
					loadTexture(strings[1]);
				GL11.glColor4f(r, g, b, 1.0F);
				// The U bounds are passed as max then min, which flips the texture horizontally on
				// the cube.
				ItemInHandRenderer.renderCube(t, maxU, minV, minU, maxV, thickness);
				if(stack != null && stack.canDisenchant())
				{
					// 514 is GL_EQUAL, so the glint only touches pixels at exactly the depth of
					// the cube just drawn. Lighting is off and blending is additive (GL_SRC_COLOR,
					// GL_ONE) so the glint brightens the item. Every state change is undone at the
					// end of this block.
					GL11.glDepthFunc(514);
					GL11.glDisable(2896);
					this.renderManager.textureManager.bindTexture(this.renderManager.textureManager.loadTexture(strings[0]));
					GL11.glEnable(3042);
					GL11.glBlendFunc(768, 1);
					float ec = 0.76F;
					GL11.glColor4f(0.5F * ec, 0.25F * ec, 0.8F * ec, 1.0F);
					// 5890 is the texture matrix, so the following scale, translate and rotate
					// move the glint texture coordinates, not the geometry; 5888 switches back to
					// modelview afterwards.
					GL11.glMatrixMode(5890);
					GL11.glPushMatrix();
					float scale = 0.125F;
					GL11.glScalef(scale, scale, scale);
					// Two layers scroll at different speeds, one cycling every 3000 ms and the
					// other every 4873 ms in the opposite direction, with different tilts, so the
					// pattern never repeats in step.
					float offx = (Minecraft.getSystemTime() % 3000L) / 3000.0F * 8F;
					GL11.glTranslatef(offx, 0.0F, 0.0F);
					GL11.glRotatef(-50F, 0.0F, 0.0F, 1.0F);
					ItemInHandRenderer.renderCube(t, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
					GL11.glPopMatrix();
					GL11.glPushMatrix();
					GL11.glScalef(scale, scale, scale);
					offx = (Minecraft.getSystemTime() % 4873L) / 4873.0F * 8F;
					GL11.glTranslatef(-offx, 0.0F, 0.0F);
					GL11.glRotatef(10F, 0.0F, 0.0F, 1.0F);
					ItemInHandRenderer.renderCube(t, 0.0F, 0.0F, 1.0F, 1.0F, 0.0625F);
					GL11.glPopMatrix();
					GL11.glMatrixMode(5888);
					GL11.glDisable(3042);
					GL11.glEnable(2896);
					GL11.glDepthFunc(515);
				}
			}

			GL11.glPopMatrix();
		} else
		{
			// Fast graphics draws each copy as a single quad; copies after the first are jittered
			// by up to ±0.3 in each axis.
			for(int copyIndex = 0; copyIndex < copies; copyIndex++)
			{
				GL11.glPushMatrix();
				if(copyIndex > 0)
				{
					float dx = (random.nextFloat() * 2.0F - 1.0F) * 0.3F;
					float dy = (random.nextFloat() * 2.0F - 1.0F) * 0.3F;
					float dz = (random.nextFloat() * 2.0F - 1.0F) * 0.3F;
					GL11.glTranslatef(dx, dy, dz);
				}
				// Turns the quad to face the camera's yaw; in first-person mode the quad keeps the
				// transforms already applied.
				if(!firstPerson)
					GL11.glRotatef(180F - this.renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
				GL11.glColor4f(r, g, b, 1.0F);
				t.startDrawingQuads();
				t.setNormal(0.0F, 1.0F, 0.0F);
				t.addVertexWithUV(0.0F - xPivotOffset, 0.0F - yPivotOffset, 0.0D, minU, maxV);
				t.addVertexWithUV(halfSize - xPivotOffset, 0.0F - yPivotOffset, 0.0D, maxU, maxV);
				t.addVertexWithUV(halfSize - xPivotOffset, 1.0F - yPivotOffset, 0.0D, maxU, minV);
				t.addVertexWithUV(0.0F - xPivotOffset, 1.0F - yPivotOffset, 0.0D, minU, minV);
				t.draw();
				GL11.glPopMatrix();
			}

		}
	}

	/**
	 * Draws a 16×16 slot icon at GUI pixel (x, y). Ids below 256 whose block is drawn in 3D are
	 * rendered as a small isometric block. Full-3D items draw two tinted icon passes. Any other
	 * item draws one icon, but only when its index is non-negative.
	 */
	public void renderInventoryItem(UnicodeFontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y)
	{
		int itemId = stack.itemId;
		int meta = stack.getRawDamage();
		int iconIndex = stack.getIconIndex();
		if(itemId < 256 && BlockRenderer.renderItemIn3d(Block.BLOCKS_BY_ID[itemId].getRenderType()))
		{
			textureManager.bindTexture(textureManager.loadTexture(strings[2]));
			Block block = Block.BLOCKS_BY_ID[itemId];
			GL11.glPushMatrix();
			// The block is scaled by 10 and tilted (210° on X, 45° on Y, with Z flipped) to get
			// the isometric look; zLevel shifts it in depth together with the flat icons.
			GL11.glTranslatef(x - 2, y + 3, -3F + zLevel);
			GL11.glScalef(10F, 10F, 10F);
			GL11.glTranslatef(1.0F, 0.5F, 1.0F);
			GL11.glScalef(1.0F, 1.0F, -1F);
			GL11.glRotatef(210F, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(45F, 0.0F, 1.0F, 0.0F);
			int color = Item.itemsList[itemId].getColorFromItemStack(stack, 0);
			float r = (float)(color >> 16 & 0xff) / 255F;
			float g = (float)(color >> 8 & 0xff) / 255F;
			float b = (float)(color & 0xff) / 255F;
			if(tintEnabled)
				GL11.glColor4f(r, g, b, 1.0F);
			GL11.glRotatef(-90F, 0.0F, 1.0F, 0.0F);
			// Passes tintEnabled through to the block renderer for this one draw, then restores
			// true so other users of blockRenderer keep their default.
			blockRenderer.useTint = tintEnabled;
			blockRenderer.renderBlockAsItem(block, meta, 1.0F);
			blockRenderer.useTint = true;
			GL11.glPopMatrix();
		} else
		if(Item.itemsList[itemId].isFull3D())
		{
			GL11.glDisable(2896);
			textureManager.bindTexture(textureManager.loadTexture(strings[1]));
			for(int pass = 0; pass <= 1; pass++)
			{
				int iconIdx = Item.itemsList[itemId].getIconIndex(meta, pass);
				int color = Item.itemsList[itemId].getColorFromItemStack(stack, pass);
				float r = (float)(color >> 16 & 0xff) / 255F;
				float g = (float)(color >> 8 & 0xff) / 255F;
				float b = (float)(color & 0xff) / 255F;
				if(tintEnabled)
					GL11.glColor4f(r, g, b, 1.0F);
				drawTexturedRect(x, y, (iconIdx % 16) * 16, (iconIdx / 16) * 16, 16, 16);
			}

			GL11.glEnable(2896);
		} else
		if(iconIndex >= 0)
		{
			GL11.glDisable(2896);
			if(itemId < 256)
				textureManager.bindTexture(textureManager.loadTexture(strings[2]));
			else
				textureManager.bindTexture(textureManager.loadTexture(strings[1]));
			int color = Item.itemsList[itemId].getColorFromItemStack(stack, 0);
			float r = (float)(color >> 16 & 0xff) / 255F;
			float g = (float)(color >> 8 & 0xff) / 255F;
			float b = (float)(color & 0xff) / 255F;
			if(tintEnabled)
				GL11.glColor4f(r, g, b, 1.0F);
			drawTexturedRect(x, y, (iconIndex % 16) * 16, (iconIndex / 16) * 16, 16, 16);
			GL11.glEnable(2896);
		}
		// 2884 is face culling, enabled on every path, including when nothing was drawn.
		GL11.glEnable(2884);
	}

	/**
	 * Draws the slot icon and then, for stacks where canDisenchant is true, lays the animated
	 * glint over a 20×20 area offset by 2 pixels on each side.
	 */
	public void renderInventoryItemWithEffect(UnicodeFontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y)
	{
		if(stack == null)
		{
			return;
		} else
		{
			renderInventoryItem(fontRenderer, textureManager, stack, x, y);
			if(stack != null && stack.canDisenchant())
			{
				// 516 is GL_GREATER and depth writes are off, so the glint draws over the icon
				// without changing the depth buffer. zLevel is lowered by 50 for the glint quads
				// and restored afterwards; the other settings are reset at the end of this block.
				GL11.glDepthFunc(516);
				GL11.glDisable(2896);
				GL11.glDepthMask(false);
				textureManager.bindTexture(textureManager.loadTexture(strings[0]));
				zLevel -= 50F;
				GL11.glEnable(3042);
				GL11.glBlendFunc(774, 774);
				GL11.glColor4f(0.5F, 0.25F, 0.8F, 1.0F);
				drawGlintOverlay(x * 431278612 + y * 32178161, x - 2, y - 2, 20, 20);
				GL11.glDisable(3042);
				GL11.glDepthMask(true);
				zLevel += 50F;
				GL11.glEnable(2896);
				GL11.glDepthFunc(515);
			}
			return;
		}
	}

	/**
	 * Draws two scrolling quads over the slot area. The seed argument is not read. The U offset
	 * cycles over 0–256 texels every 3000 ms in pass 0 and every 4873 ms in pass 1. Pass 0 slants
	 * the texture by 4 texels per unit of height and pass 1 by -1, so the two stripes cross.
	 */
	private void drawGlintOverlay(int seed, int x, int y, int width, int height)
	{
		for(int pass = 0; pass < 2; pass++)
		{
			if(pass == 0)
				GL11.glBlendFunc(768, 1);
			if(pass == 1)
				GL11.glBlendFunc(768, 1);
			float tileU = 0.00390625F;
			float tileV = 0.00390625F;
			float texU = (float)(Minecraft.getSystemTime() % (long)(3000 + pass * 1873)) / (3000F + (float)pass * 1873F) * 256F;
			float texV = 0.0F;
			Tessellator t = Tessellator.instance;
			float scale = 4F;
			if(pass == 1)
				scale = -1F;
			t.startDrawingQuads();
			t.addVertexWithUV(x + 0, y + height, zLevel, (texU + (float)height * scale) * tileU, (texV + (float)height) * tileV);
			t.addVertexWithUV(x + width, y + height, zLevel, (texU + (float)width + (float)height * scale) * tileU, (texV + (float)height) * tileV);
			t.addVertexWithUV(x + width, y + 0, zLevel, (texU + (float)width) * tileU, (texV + 0.0F) * tileV);
			t.addVertexWithUV(x + 0, y + 0, zLevel, (texU + 0.0F) * tileU, (texV + 0.0F) * tileV);
			t.draw();
		}
	}

	/**
	 * Draws the count label right-aligned so its text ends at x + 17, and the durability bar below
	 * the icon. Depth testing is off for both so they always show over the icon.
	 */
	public void renderStackOverlay(UnicodeFontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y)
	{
		if(stack == null)
			return;
		if(stack.count > 1)
		{
			String countLabel = "" + stack.count;
			GL11.glDisable(2896);
			GL11.glDisable(2929);
			int globalY = y + 6 + 3;
			fontRenderer.drawStringWithShadow(countLabel, x + 19 - 2 - fontRenderer.getStringWidth(countLabel), globalY, 0xffffff);
			GL11.glEnable(2896);
			GL11.glEnable(2929);
		}
		if(stack.isDamaged())
		{
			// The bar shrinks and shifts from green to red with damage. At 25 damage out of 100,
			// the width is round(9.75) = 10 and the green value is round(191.25) = 191. The colour
			// is (255 − 191) << 16 | 191 << 8, since subtraction binds tighter than the shift.
			int barWidth = (int)Math.round(13D - ((double)stack.getDamage() * 13D) / (double)stack.getMaxDurability());
			int gradientValue = (int)Math.round(255D - ((double)stack.getDamage() * 255D) / (double)stack.getMaxDurability());
			GL11.glDisable(2896);
			GL11.glDisable(2929);
			GL11.glDisable(3553);
			Tessellator t = Tessellator.instance;
			int color = 255 - gradientValue << 16 | gradientValue << 8;
			int backgroundColor = (255 - gradientValue) / 4 << 16 | 0x3f00;
			// Three layers are drawn in order: a black 13×2 backdrop, a dim 12×1 track, then the
			// coloured fill at barWidth.
			drawColoredRect(t, x + 2, y + 13, 13, 2, 0);
			drawColoredRect(t, x + 2, y + 13, 12, 1, backgroundColor);
			drawColoredRect(t, x + 2, y + 13, barWidth, 1, color);
			GL11.glEnable(3553);
			GL11.glEnable(2896);
			GL11.glEnable(2929);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	/**
	 * Untextured solid quad; callers must disable texturing first, as renderStackOverlay does.
	 */
	private void drawColoredRect(Tessellator t, int x, int y, int width, int height, int color)
	{
		t.startDrawingQuads();
		t.setColorOpaque_I(color);
		t.addVertex(x + 0, y + 0, 0.0D);
		t.addVertex(x + 0, y + height, 0.0D);
		t.addVertex(x + width, y + height, 0.0D);
		t.addVertex(x + width, y + 0, 0.0D);
		t.draw();
	}

	/**
	 * Maps a pixel rectangle of the 256-pixel atlas onto screen space. Pixel coordinates are
	 * scaled by 1/256 to get UV, so offset (16, 32) with size 16 covers U 0.0625–0.125 and V
	 * 0.125–0.1875. It draws at zLevel.
	 */
	public void drawTexturedRect(int x, int y, int offsetX, int offsetY, int width, int height)
	{
		float pixelScale = 0.00390625F;
		Tessellator t = Tessellator.instance;
		t.startDrawingQuads();
		t.addVertexWithUV(x + 0, y + height, zLevel, (offsetX + 0) * pixelScale, (offsetY + height) * pixelScale);
		t.addVertexWithUV(x + width, y + height, zLevel, (offsetX + width) * pixelScale, (offsetY + height) * pixelScale);
		t.addVertexWithUV(x + width, y + 0, zLevel, (offsetX + width) * pixelScale, (offsetY + 0) * pixelScale);
		t.addVertexWithUV(x + 0, y + 0, zLevel, (offsetX + 0) * pixelScale, (offsetY + 0) * pixelScale);
		t.draw();
	}

	@Override
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		renderDroppedItem((EntityItem)entity, x, y, z, yaw, partialTicks);
	}

	/**
	 * Texture names: index 0 is the glint texture, index 1 the item atlas, and index 2 the block
	 * atlas.
	 */
	private static final String strings[];

	static {
		String S[] = new String[3];
		S[0] = decode("");
		S[1] = decode("");
		S[2] = decode("");
		strings = S;
	}

	// Reverses the XOR encoding applied to the texture path strings.
	private static String decode(String encoded)
	{
		char C[] = encoded.toCharArray();
		// Each character is XORed with one of five keys chosen by index mod 5. XOR is its own
		// inverse, so the same key cycle both encodes and decodes. The result is interned, so
		// equal names share one instance.
		for(int index = 0; index < C.length; index++)
		{
			int key;
			switch(index % 5)
			{
			case 0:
				key = 69;
				break;
			case 1:
				key = 71;
				break;
			case 2:
				key = 85;
				break;
			case 3:
				key = 35;
				break;
			default:
				key = 116;
				break;
			}
			C[index] = (char)(C[index] ^ key);
		}
		return new String(C).intern();
	}
	
}
