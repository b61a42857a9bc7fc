/*
 * Draws a humanoid player model together with its worn armor, helmet or skull, ears, cape, held
 * item and name tag, overriding the hooks of a living-entity renderer. doRender fires module
 * render events, copies pose flags (held item, bow aim, sneak) onto the body model and both armor
 * models, calls the parent's renderLiving, then clears those flags. Each hook override below casts
 * its entity to Player and forwards to a player-specific method. Armor passes pick a model and
 * texture by pass index, and renderEquipment draws the attachments under pushed and popped GL
 * matrices.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.dalmerix.doritos.Event.Render.PlayerEvent;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.events.ModuleEvents;

public class HumanoidArmorRenderer extends LivingEntityRenderer {
	/**
	 * The inherited main model cast to DefaultModel; its parts serve as anchors for the helmet,
	 * right arm and cape, and its pose flags are set with the armor models'.
	 */
	private DefaultModel bodyModel = (DefaultModel) mainModel;
	/**
	 * Armor model used for passes 0, 1 and 3.
	 */
	private DefaultModel armorModel = new DefaultModel(1.0F);
	/**
	 * Armor model used only for pass 2, the one whose texture carries digit 2.
	 */
	private DefaultModel legArmorModel = new DefaultModel(0.5F);

	public HumanoidArmorRenderer() {
		super(new DefaultModel(0.0F), 0.5F);
	}

	/**
	 * Chooses and sets up the armor model for one pass and returns a code: -1 when the slot is
	 * empty or holds no ItemArmor, 1 for plain armor, 15 for plain armor that canDisenchant, 16
	 * for dyeable armor and 31 for dyeable armor that canDisenchant.
	 */
	protected int shouldRenderArmorPass(Player par1EntityPlayer, int par2,
			float par3) {
		// Passes run in reverse slot order: pass 0 reads slot 3 and pass 3 reads slot 0.
		ItemStack var4 = par1EntityPlayer.inventory.getArmorStack(3 - par2);

		if (var4 != null) {
			Item var5 = var4.getItem();

			if (var5 instanceof ItemArmor) {
				ItemArmor var6 = (ItemArmor) var5;
				// The texture path is the prefix string, the key picked by renderIndex, digit 2
				// for pass 2 or 1 otherwise, then a suffix; lookupKeys has five entries, so a
				// renderIndex outside 0..4 throws.
				loadTexture(encodedStrings[4] + HumanoidArmorRenderer.lookupKeys[var6.renderIndex] + ""
						+ (par2 == 2 ? 2 : 1) + encodedStrings[3]);
				DefaultModel var7 = par2 == 2 ? this.legArmorModel : this.armorModel;
				// Only the parts for this pass stay visible: pass 0 shows head and headwear, pass
				// 1 shows body and both arms, pass 2 shows body and legs, and pass 3 shows legs
				// only.
				var7.head.showModel = par2 == 0;
				var7.headwear.showModel = par2 == 0;
				var7.body.showModel = par2 == 1 || par2 == 2;
				var7.rightArm.showModel = par2 == 1;
				var7.leftArm.showModel = par2 == 1;
				var7.rightLeg.showModel = par2 == 2 || par2 == 3;
				var7.leftLeg.showModel = par2 == 2 || par2 == 3;
				// Scale, mirror and alpha detail are copied from the main model so the armor
				// matches the body drawn under it.
				setOverlayModel(var7);

				if (var7 != null) {
					var7.scale = this.mainModel.scale;
				}

				if (var7 != null) {
					var7.mirror = this.mainModel.mirror;
				}

				if (var7 != null) {
					var7.showHighDetailAlpha = this.mainModel.showHighDetailAlpha;
				}

				float var8 = 1.0F;

				if (var6.getEquipmentSlot() == EquipmentSlot.dyeable) {
					// The color is packed as 0xRRGGBB; for 0xA06540 the shifts give 160, 101 and
					// 64, so the tint is about 0.627, 0.396 and 0.251.
					int var9 = var6.getColor(var4);
					GL11.glColor3f(var8 * (var9 >> 16 & 255) / 255.0F, var8
							* (var9 >> 8 & 255) / 255.0F, var8 * (var9 & 255)
							/ 255.0F);

					if (var4.canDisenchant()) {
						return 31;
					}

					return 16;
				}

				// Armor that is not dyeable is drawn untinted, in white.
				GL11.glColor3f(var8, var8, var8);

				if (var4.canDisenchant()) {
					return 15;
				}

				return 1;
			}
		}

		return -1;
	}

	/**
	 * Loads the same armor texture as shouldRenderArmorPass for this pass, but with the other
	 * suffix, and resets the color to white.
	 */
	protected void prepareArmorPass(Player par1EntityPlayer, int par2, float par3) {
		ItemStack var4 = par1EntityPlayer.inventory.getArmorStack(3 - par2);

		if (var4 != null) {
			Item var5 = var4.getItem();

			if (var5 instanceof ItemArmor) {
				ItemArmor var6 = (ItemArmor) var5;
				loadTexture(encodedStrings[4] + HumanoidArmorRenderer.lookupKeys[var6.renderIndex] + ""
						+ (par2 == 2 ? 2 : 1) + encodedStrings[5]);
				float var7 = 1.0F;
				GL11.glColor3f(var7, var7, var7);
			}
		}
	}

	public void doRender(Player par1EntityPlayer, double par2, double par3, double par5,
			float par7, float par8) {
		GameContext.getSettingsStore();
		// Module hooks and the PlayerEvent run before any model state is set for this draw.
		ModuleEvents.firePlayerRender(par1EntityPlayer, par2, par3, par5, par7);
		GameContext.getEventManager().callEvent(
				new PlayerEvent(par2, par3, par5, par1EntityPlayer));
		float var8 = 1.0F;
		GL11.glColor3f(var8, var8, var8);
		ItemStack var9 = par1EntityPlayer.inventory.getCurrentItem();
		// heldItemRight is 1 when anything is held and is raised to 3 while a blocking item is in
		// use; an in-use bow sets aimedBow instead.
		this.armorModel.heldItemRight = this.legArmorModel.heldItemRight = this.bodyModel.heldItemRight = var9 != null ? 1
				: 0;
		if (var9 != null && par1EntityPlayer.getItemInUseCount() > 0) {
			EnumAction var10 = var9.getItemUseAction();

			if (var10 == EnumAction.block) {
				this.armorModel.heldItemRight = this.legArmorModel.heldItemRight = this.bodyModel.heldItemRight = 3;
			} else if (var10 == EnumAction.bow) {
				this.armorModel.aimedBow = this.legArmorModel.aimedBow = this.bodyModel.aimedBow = true;
			}
		}

		this.armorModel.isSneak = this.legArmorModel.isSneak = this.bodyModel.isSneak = par1EntityPlayer
				.isSneaking();
		// Feet height is y minus yOffset; a sneaking player that is not a PlayerEntity is lowered
		// a further 0.125.
		double var11 = par3 - par1EntityPlayer.yOffset;

		if (par1EntityPlayer.isSneaking()
				&& !(par1EntityPlayer instanceof PlayerEntity)) {
			var11 -= 0.125D;
		}

		// Calls the parent directly because this class's renderLiving override routes back into
		// doRender and would recurse.
		super.renderLiving(par1EntityPlayer, par2, var11, par5, par7, par8);
		// The three models are shared by every player this renderer draws, so the pose flags are
		// cleared to keep them from carrying over to the next one.
		this.armorModel.aimedBow = this.legArmorModel.aimedBow = this.bodyModel.aimedBow = false;
		this.armorModel.isSneak = this.legArmorModel.isSneak = this.bodyModel.isSneak = false;
		this.armorModel.heldItemRight = this.legArmorModel.heldItemRight = this.bodyModel.heldItemRight = 0;
	}

	/**
	 * Renders the player's helmet, ears, cape and held item.
	 * Args: entity, partialTickTime
	 */
	protected void renderEquipment(Player par1EntityPlayer, float par2) {
		float var3 = 1.0F;
		GL11.glColor3f(var3, var3, var3);
		// Calls super.renderExtras because the renderExtras override below forwards here, and a
		// non-super call would loop.
		super.renderExtras(par1EntityPlayer, par2);
		super.renderSparkles(par1EntityPlayer, par2);
		// Slot 3 is the head slot, read by armor pass 0.
		ItemStack var4 = par1EntityPlayer.inventory.getArmorStack(3);

		if (var4 != null) {
			GL11.glPushMatrix();
			this.bodyModel.head.postRender(0.0625F);

			// Ids below 256 are looked up in Block.BLOCKS_BY_ID; blocks whose render type draws in
			// 3D are shifted, turned 90 degrees and scaled by 0.625, with y and z flipped.
			if (var4.getItem().itemId < 256) {
				if (BlockRenderer.renderItemIn3d(
						Block.BLOCKS_BY_ID[var4.itemId].getRenderType())) {
					float var5 = 0.625F;
					GL11.glTranslatef(0.0F, -0.25F, 0.0F);
					GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
					GL11.glScalef(var5, -var5, -var5);
				}

				renderManager.itemRenderer.renderItem(par1EntityPlayer, var4, 0);
			} else if (var4.getItem().itemId == Item.skull.itemId) {
				// A skull is scaled by 1.0625, with y and z negated.
				float var6 = 0.0625F + 1.0F;
				GL11.glScalef(var6, -var6, -var6);
				String var7 = "";

				// The skull owner stays "" unless the stack's tag has the stored key.
				if (var4.hasTag()
						&& var4.getTag().hasKey(
								encodedStrings[1])) {
					NBTTagCompound var8 = var4.getTag();
					var7 = var8.getString(encodedStrings[1]);
				}

				SkullRenderer.instance.renderSkull(-0.5F, 0.0F, -0.5F, 1, 180.0F, var4.getDamage(), var7);
			}

			GL11.glPopMatrix();
		}

		// Ears are drawn only for a player whose name equals the stored string and only after the
		// skin texture loads.
		if (par1EntityPlayer.name.equals(encodedStrings[2])
				&& loadDownloadableTexture(par1EntityPlayer.skinUrl, (String) null)) {
			for (int var62 = 0; var62 < 2; ++var62) {
				// Head yaw relative to the body, with both values interpolated by the partial
				// tick.
				float var52 = par1EntityPlayer.prevRotationYaw
						+ (par1EntityPlayer.rotationYaw - par1EntityPlayer.prevRotationYaw) * par2
						- (par1EntityPlayer.prevRenderYawOffset + (par1EntityPlayer.renderYawOffset - par1EntityPlayer.prevRenderYawOffset)
								* par2);
				float var7 = par1EntityPlayer.prevRotationPitch + (par1EntityPlayer.rotationPitch - par1EntityPlayer.prevRotationPitch) * par2;
				GL11.glPushMatrix();
				GL11.glRotatef(var52, 0.0F, 1.0F, 0.0F);
				GL11.glRotatef(var7, 1.0F, 0.0F, 0.0F);
				// The two passes shift by -0.375 and +0.375 on x, one ear on each side of the
				// head.
				GL11.glTranslatef(0.375F * (var62 * 2 - 1), 0.0F, 0.0F);
				GL11.glTranslatef(0.0F, -0.375F, 0.0F);
				// Undoing pitch and yaw after the shift makes each ear follow the head's position,
				// while the 4/3 scale that comes next sizes it.
				GL11.glRotatef(-var7, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(-var52, 0.0F, 1.0F, 0.0F);
				float var8 = 1.3333334F;
				GL11.glScalef(var8, var8, var8);
				this.bodyModel.renderEars(0.0625F);
				GL11.glPopMatrix();
			}
		}

		if (loadDownloadableTexture(par1EntityPlayer.cloakUrl, (String) null)
				&& !par1EntityPlayer.isInvisible()
				&& !par1EntityPlayer.isCtrlKeyDown()) {
			GL11.glPushMatrix();
			GL11.glTranslatef(0.0F, 0.0F, 0.125F);
			// Three differences between the smoothed cape position and the interpolated player
			// position drive the cape's swing.
			double var72 = par1EntityPlayer.prevSmoothX
					+ (par1EntityPlayer.smoothX - par1EntityPlayer.prevSmoothX) * par2
					- (par1EntityPlayer.prevPosX + (par1EntityPlayer.posX - par1EntityPlayer.prevPosX) * par2);
			double var9 = par1EntityPlayer.prevSmoothZ + (par1EntityPlayer.smoothZ - par1EntityPlayer.prevSmoothZ) * par2 - (par1EntityPlayer.prevPosY + (par1EntityPlayer.posY - par1EntityPlayer.prevPosY) * par2);
			double var13 = par1EntityPlayer.prevSmoothY
					+ (par1EntityPlayer.smoothY - par1EntityPlayer.prevSmoothY) * par2
					- (par1EntityPlayer.prevPosZ + (par1EntityPlayer.posZ - par1EntityPlayer.prevPosZ) * par2);
			float var15 = par1EntityPlayer.prevRenderYawOffset + (par1EntityPlayer.renderYawOffset - par1EntityPlayer.prevRenderYawOffset) * par2;
			double var16 = MathHelper.sinFast(var15 * 3.1415927F / 180.0F);
			double var18 = -MathHelper.cosFast(var15 * 3.1415927F / 180.0F);
			// The first swing term is scaled by 10 and held to -6..32; for example 0.5 gives 5,
			// and -1 gives -10, which is clamped to -6.
			float var20 = (float) var9 * 10.0F;

			if (var20 < -6.0F) {
				var20 = -6.0F;
			}

			if (var20 > 32.0F) {
				var20 = 32.0F;
			}

			// The x/z difference is projected onto and across the body's facing direction, then
			// scaled by 100.
			float var21 = (float) (var72 * var16 + var13 * var18) * 100.0F;
			float var22 = (float) (var72 * var18 - var13 * var16) * 100.0F;
			float var8 = var21;

			// The forward swing is held at zero or above.
			if (var8 < 0.0F) {
				var21 = 0.0F;
			}

			float var23 = par1EntityPlayer.prevBob + (par1EntityPlayer.bob - par1EntityPlayer.prevBob) * par2;
			// The walking bob and the +25 for sneaking are added after the clamp, so the total can
			// pass 32.
			var20 += MathHelper.sinFast((par1EntityPlayer.prevDistanceWalkedModified + (par1EntityPlayer.distanceWalkedModified - par1EntityPlayer.prevDistanceWalkedModified) * par2) * 6.0F) * 32.0F * var23;

			if (par1EntityPlayer.isSneaking()) {
				var20 += 25.0F;
			}

			// For example, var21 = 20 and var20 = 5 tilt the cape 6 + 10 + 5 = 21 degrees about x.
			GL11.glRotatef(6.0F + var21 / 2.0F + var20, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(var22 / 2.0F, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(-var22 / 2.0F, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
			this.bodyModel.renderCloak(0.0625F);
			GL11.glPopMatrix();
		}

		ItemStack var27 = par1EntityPlayer.inventory.getCurrentItem();

		if (var27 != null) {
			GL11.glPushMatrix();
			this.bodyModel.rightArm.postRender(0.0625F);
			float var10 = 0.5F;
			GL11.glTranslatef(-0.0625F, 0.4375F, 0.0625F);

			// While openContainer is set, a stick stack is drawn in place of the real item.
			if (par1EntityPlayer.openContainer != null) {
				var27 = new ItemStack(Item.stick);
			}

			EnumAction var28 = null;

			// The use action is read only while the item is in use; otherwise it stays null and
			// the blocking pose is skipped.
			if (par1EntityPlayer.getItemInUseCount() > 0) {
				var28 = var27.getItemUseAction();
			}

			// 3D blocks end at scale 0.5 * 0.75 = 0.375, turned 20 degrees about x and 45 degrees
			// about y.
			if (var27.itemId < 256
					&& BlockRenderer.renderItemIn3d(Block.BLOCKS_BY_ID[var27.itemId].getRenderType())) {
				var10 *= 0.75F;
				GL11.glTranslatef(0.0F, 0.1875F, -0.3125F);
				GL11.glRotatef(20.0F, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
				GL11.glScalef(-var10, -var10, var10);
			} else if (var27.itemId == Item.bow.itemId) {
				var10 = 0.625F;
				GL11.glTranslatef(0.0F, 0.125F, 0.3125F);
				GL11.glRotatef(-20.0F, 0.0F, 1.0F, 0.0F);
				GL11.glScalef(var10, -var10, var10);
				GL11.glRotatef(-100.0F, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
			} else if (Item.itemsList[var27.itemId].isFull3D()) {
				var10 = 0.625F;

				if (Item.itemsList[var27.itemId].rendersRotated()) {
					GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
					GL11.glTranslatef(0.0F, -0.125F, 0.0F);
				}

				if (par1EntityPlayer.getItemInUseCount() > 0 && var28 == EnumAction.block) {
					GL11.glTranslatef(0.05F, 0.0F, -0.1F);
					GL11.glRotatef(-50.0F, 0.0F, 1.0F, 0.0F);
					GL11.glRotatef(-10.0F, 1.0F, 0.0F, 0.0F);
					GL11.glRotatef(-60.0F, 0.0F, 0.0F, 1.0F);
				}

				GL11.glTranslatef(0.0F, 0.1875F, 0.0F);
				GL11.glScalef(var10, -var10, var10);
				GL11.glRotatef(-100.0F, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
			} else {
				// All other items are drawn flat at scale 0.375.
				var10 = 0.375F;
				GL11.glTranslatef(0.25F, 0.1875F, -0.1875F);
				GL11.glScalef(var10, var10, var10);
				GL11.glRotatef(60.0F, 0.0F, 0.0F, 1.0F);
				GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(20.0F, 0.0F, 0.0F, 1.0F);
			}

			// Multi-pass items draw passes 0 and 1, each with its own tint; the matrix is popped
			// here because the return skips the pop below.
			if (var27.getItem().requiresMultipleRenderPasses()) {
				for (int var12 = 0; var12 <= 1; ++var12) {
					int var29 = var27.getItem().getColorFromItemStack(var27, var12);
					float var14 = (var29 >> 16 & 255) / 255.0F;
					float var15 = (var29 >> 8 & 255) / 255.0F;
					float var30 = (var29 & 255) / 255.0F;
					GL11.glColor4f(var14, var15, var30, 1.0F);
					renderManager.itemRenderer.renderItem(par1EntityPlayer, var27, var12);
				}

				GL11.glPopMatrix();
				return;
			}

			int var29 = var27.getItem().getColorFromItemStack(var27, 0);
			float var14 = (var29 >> 16 & 255) / 255.0F;
			float var15 = (var29 >> 8 & 255) / 255.0F;
			float var30 = (var29 & 255) / 255.0F;
			GL11.glColor4f(var14, var15, var30, 1.0F);
			renderManager.itemRenderer.renderItem(par1EntityPlayer, var27, 0);
			GL11.glPopMatrix();
		}
	}

	protected void applyScale(Player par1EntityPlayer, float par2) {
		// Shrinks the player to 0.9375, or 15/16, of model size.
		float var3 = 0.9375F;
		GL11.glScalef(var3, var3, var3);
	}

	public void renderBodyModel(Player par1EntityPlayer) {
		float var2 = 1.0F;
		GL11.glColor3f(var2, var2, var2);
		// Draws the body with every angle at zero and a part scale of 1/16, then draws the right
		// arm on its own.
		this.bodyModel.scale = 0.0F;
		this.bodyModel
				.renderWithEntityAlt(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, par1EntityPlayer);
		this.bodyModel.rightArm.render(0.0625F);
	}

	protected void renderRidingOffset(Player par1EntityPlayer, double par2,
			double par4, double par6) {
		// Only a live, sleeping player is moved by the sleep offsets.
		if (par1EntityPlayer.isEntityAlive() && par1EntityPlayer.isSleeping()) {
			super.translateToEntity(par1EntityPlayer, par2 + par1EntityPlayer.sleepOffsetX, par4
					+ par1EntityPlayer.sleepOffsetY, par6 + par1EntityPlayer.sleepOffsetZ);
		} else {
			super.translateToEntity(par1EntityPlayer, par2, par4, par6);
		}
	}

	protected void applyRotations(Player par1EntityPlayer, float par2, float par3,
			float par4) {
		// A live, sleeping player is turned to the bed orientation, tilted by getMaxPitch about z,
		// then turned 270 degrees about y.
		if (par1EntityPlayer.isEntityAlive() && par1EntityPlayer.isSleeping()) {
			GL11.glRotatef(par1EntityPlayer.getBedOrientation(), 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(getMaxPitch((LivingCreature) par1EntityPlayer), 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(270.0F, 0.0F, 1.0F, 0.0F);
		} else {
			super.rotateEntity(par1EntityPlayer, par2, par3, par4);
		}
	}

	protected void renderNameTag(Player par1EntityPlayer, double par2, double par4,
			double par6) {
		// No tag is drawn while the GUI is hidden, for the view entity itself, or for an invisible
		// player.
		if (Minecraft.isGuiEnabled() && par1EntityPlayer != renderManager.viewEntity
				&& !par1EntityPlayer.isInvisible()) {
			// Text scale is 0.016666668 * 1.6, about 0.0267 units per font pixel.
			float var14 = 0.016666668F * 1.6F;
			double var15 = par1EntityPlayer
					.getDistanceSqToEntity((Entity) renderManager.viewEntity);
			// The range is checked against the squared distance: 32 * 32 = 1024 for a sneaking
			// player, 64 * 64 = 4096 otherwise.
			float var17 = par1EntityPlayer.isSneaking() ? 32.0F : 64.0F;
			if (var15 < var17 * var17) {
				// The name after removeMatches is the key into the bindings map, and the raw name
				// is what the plain tag shows.
				String var18 = Translator.removeMatches(par1EntityPlayer.name);
				String var19 = par1EntityPlayer.name;

				// For a sneaking player, the tag is drawn here by hand; when the name is in the
				// bindings map, the text becomes the stored prefix plus the mapped value.
				if (par1EntityPlayer.isSneaking()) {
					UnicodeFontRenderer var20 = getFontRenderer();
					GL11.glPushMatrix();
					GL11.glTranslatef((float) par2 + 0.0F, (float) par4 + 2.3F,
							(float) par6);
					GL11.glNormal3f(0.0F, 1.0F, 0.0F);
					GL11.glRotatef(-renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
					GL11.glRotatef(renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
					GL11.glScalef(-var14, -var14, var14);
					GL11.glDisable(GL11.GL_LIGHTING);
					GL11.glTranslatef(0.0F, 0.25F / var14, 0.0F);
					// Depth writes are off while the box is drawn and back on before the text,
					// with textures off for the box and on again for the text.
					GL11.glDepthMask(false);
					GL11.glEnable(GL11.GL_BLEND);
					GL11.glBlendFunc(770, 771);
					Tessellator parVertexBatch = Tessellator.instance;
					GL11.glDisable(GL11.GL_TEXTURE_2D);
					// Half the width of the shown text, used to center the box.
					int var22 = UnicodeFontRenderer
							.getUnicodeStringWidth(ModuleRegistry.getKeyBindings().bindings.containsKey(
									var18) ? encodedStrings[0]
									+ (String) ModuleRegistry.getKeyBindings().bindings.get(var18) : var18) / 2;
					// The box spans -w+3 to w-7 for a mapped name and -w-2 to w-2 otherwise, where
					// w is that half width.
					GameContext.getDrawHelper().drawBorderedRect(
							ModuleRegistry.getKeyBindings().bindings.containsKey(var18) ? -var22 + 3
									: -var22 - 2, -1,
							ModuleRegistry.getKeyBindings().bindings.containsKey(var18) ? var22 - 7
									: var22 - 2, 10, 1, -1351125129, -1348892672);
					GL11.glEnable(GL11.GL_TEXTURE_2D);
					GL11.glDepthMask(true);
					var20.drawString(
							ModuleRegistry.getKeyBindings().bindings.containsKey(var18) ? encodedStrings[0]
									+ (String) ModuleRegistry.getKeyBindings().bindings.get(var18) : var18,
							-UnicodeFontRenderer
									.getUnicodeStringWidth(ModuleRegistry
											.getKeyBindings().bindings.containsKey(var18) ? (String) ModuleRegistry
											.getKeyBindings().bindings.get(var18) : var18) / 2, 0,
							553648127);
					GL11.glEnable(GL11.GL_LIGHTING);
					GL11.glDisable(GL11.GL_BLEND);
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
					GL11.glPopMatrix();
				} else if (par1EntityPlayer.isSleeping()) {
					// A sleeping player's tag is lowered by 1.5.
					renderNameTag(par1EntityPlayer, var19, par2, par4 - 1.5D,
							par6, 64);
				} else {
					renderNameTag(par1EntityPlayer, var19, par2, par4, par6, 64);
				}
			}
		}
	}

	/**
	 * String constants: index 4 is the armor texture prefix, 3 and 5 are texture suffixes, 1 is
	 * the skull-owner tag key, 2 is the name checked for ears, and 0 is the name tag prefix.
	 */
	private static final String[] encodedStrings;
	/**
	 * Texture keys indexed by an armor's renderIndex.
	 */
	private static final String[] lookupKeys;
	static {
		encodedStrings = new String[] { decode(""), decode(""), decode(""),
				decode(""), decode(""), decode("") };
		lookupKeys = new String[] { decode(""), decode(""), decode(""),
				decode(""), decode("") };
	}

	/** Reverses the XOR encoding of the string constants. */
	private static String decode(String encoded) {
		// XORs each character with one of five key characters chosen by index mod 5; applying it
		// twice returns the input.
		char[] chars = encoded.toCharArray();

		for (int index = 0; index < chars.length; index++) {
			char key;
			switch (index % 5) {
			case 0:
				key = 'l';
				break;
			case 1:
				key = 'e';
				break;
			case 2:
				key = 'T';
				break;
			case 3:
				key = '&';
				break;
			default:
				key = '.';
			}

			chars[index] = (char) (chars[index] ^ key);
		}

		// intern returns the pooled instance of the result.
		return new String(chars).intern();
	}

	/** Queries whether should render the specified pass or not. */
	@Override
	protected int getRenderPassResult(LivingCreature par1EntityLiving, int par2, float par3) {
		// These overrides cast to Player, so a non-player entity throws ClassCastException.
		return shouldRenderArmorPass((Player) par1EntityLiving, par2, par3);
	}

	/**
	 * Sets a simple glTranslate on a LivingCreature.
	 */
	@Override
	protected void translateToEntity(LivingCreature par1EntityLiving, double par2, double par4,
			double par6) {
		renderRidingOffset((Player) par1EntityLiving, par2, par4, par6);
	}

	/**
	 * Rotates the Entity on the correct axis depending on the CurrentSpin
	 * Float passed in
	 */
	@Override
	protected void rotateEntity(LivingCreature par1EntityLiving, float par2, float par3,
			float par4) {
		applyRotations((Player) par1EntityLiving, par2, par3, par4);
	}

	/**
	 * Renders tag of the entity.
	 */
	@Override
	protected void renderDebug(LivingCreature par1EntityLiving, double par2, double par4,
			double par6) {
		renderNameTag((Player) par1EntityLiving, par2, par4, par6);
	}

	/**
	 * Allows the render to do any OpenGL state modifications necessary before
	 * the model is rendered. Args: entityLiving, partialTickTime
	 */
	@Override
	protected void preRenderCallback(LivingCreature par1EntityLiving, float par2) {
		applyScale((Player) par1EntityLiving, par2);
	}

	/**
	 * Sets the render pass for the player.
	 */
	@Override
	protected void preparePass(LivingCreature par1EntityLiving, int par2, float par3) {
		prepareArmorPass((Player) par1EntityLiving, par2, par3);
	}

	/**
	 * Renders the player's equipment.
	 */
	@Override
	protected void renderExtras(LivingCreature par1EntityLiving, float par2) {
		renderEquipment((Player) par1EntityLiving, par2);
	}

	/**
	 * Casts the entity down and hands it to the player render method.
	 */
	@Override
	public void doRender(Entity par1Entity, double par2, double par4, double par6,
			float par8, float par9) {
		doRender((Player) par1Entity, par2, par4, par6, par8, par9);
	}

	/**
	 * Casts the entity down and hands it to the player render method.
	 */
	@Override
	public void renderLiving(LivingCreature var1, double var2, double var4, double var6,
			float var8, float var9) {
		// renderLiving calls go to the Player doRender, which calls the parent's renderLiving, so
		// the override is not entered twice.
		doRender((Player) var1, var2, var4, var6, var8, var9);
	}
}
