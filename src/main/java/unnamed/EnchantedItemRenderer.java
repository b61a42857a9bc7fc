/*
 * Renders a held item either by handing it to the superclass renderer or by drawing its 16-pixel
 * icon as an extruded slab with an optional animated glint. renderItem picks the path from the
 * debug hooks, from whether the item is a BlockItem with a 3D render type, and from RenderConfig's
 * distance values. It then binds a texture, works out the icon's UV cell, applies the hand
 * transforms and calls drawTexturedBox: once for the sprite and twice more for the glint layers.
 * errorStrings, filled by the static initializer, supplies the texture paths. The notes below
 * follow the path taken when Block.enabled is false, which every branch tests.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * An {@link ItemInHandRenderer} that draws flat items as extruded sprites and adds the enchantment glint.
 * <p/>
 * Blocks with a supported render type, and all items while the configured value is below 16, are left to the
 * default renderer.
 */
public class EnchantedItemRenderer extends ItemInHandRenderer {


    /** The minecraft instance */
    private Minecraft minecraft2 = null;

    /**
     * Construct of a new renderer and insert the minecraft instance into a non static varible.
     *
     * @param minecraft The minecraft instance
     */
    public EnchantedItemRenderer(Minecraft minecraft) {
        super(minecraft);
        // Kept so renderItem can reach the texture manager when it binds textures.
        this.minecraft2 = minecraft;
    }

    /**
     * Renders the held item.
     *
     * @param entityLiving The {@link LivingCreature} entity holding this item
     * @param item         The ItemStack to render
     * @param renderPass   The render pass; the enchantment glint is only drawn on pass 0
     */
    @Override
    public void renderItem(LivingCreature entityLiving, ItemStack item, int renderPass) {
        // hooked is reused later to decide whether the texture path is resolved through DebugHooks
        // instead of taken from errorStrings.
        int hooked = DebugHooks.isHookActive(2) ? 1 : 0;
        int hasBeenProxy = hooked;
        if (!Block.enabled) {
            if (hasBeenProxy != 0) {
                // When hook 2 is active, hook 60 is looked up and passed with the item to call 20;
                // any non-null result hands the whole render to the superclass.
                Object hookValue = DebugHooks.lookupHook(60);
                hasBeenProxy = 20;
                if (!Block.enabled) {
                    if (DebugHooks.call(hasBeenProxy, new Object[]{item, hookValue}) != null) {
                        super.renderItem(entityLiving, item, renderPass);
                        return;
                    }
                    // From here hasBeenProxy records whether the item is a BlockItem. It later
                    // picks the texture (errorStrings[2] for blocks, [1] otherwise) and the
                    // RenderConfig distance that sets the slice count.
                    hasBeenProxy = item.getItem() instanceof BlockItem ? 1 : 0;
                }
            } else {
                hasBeenProxy = item.getItem() instanceof BlockItem ? 1 : 0;
            }
        }
        int value = hasBeenProxy;
        if (!Block.enabled) {
            if (value != 0) {
                // Check whether this BlockRenderType is supported
                value = BlockRenderer.renderItemIn3d(Block.BLOCKS_BY_ID[item.itemId].getRenderType()) ? 1 : 0;
                if (!Block.enabled) {
                    if (value != 0) {
                        // Render the ItemInHandRenderer render code for (Proxy-) Blocks
                        super.renderItem(entityLiving, item, renderPass);
                        if (!Block.enabled) {
                            return;
                        }
                    }
                    // Block items without a 3D render type fall through and are drawn as flat
                    // sprites, like ordinary items.
                    value = RenderConfig.getPrimaryDistance();
                }
            } else {
                value = RenderConfig.getPrimaryDistance();
            }
        }
        if (!Block.enabled) {
            // A primary distance below 16 leaves every remaining item to the default renderer;
            // only at 16 or more is the extruded sprite drawn here.
            if (value < 16) {
                super.renderItem(entityLiving, item, renderPass);
                if (!Block.enabled) {
                    return;
                }
            }
            // Matched by the glPopMatrix at the end of the method, so the hand transforms below
            // stay local to this item.
            GL11.glPushMatrix();
            // value becomes the icon index for this render pass, read as a cell number in a 16 by
            // 16 grid of icons.
            value = entityLiving.getItemIcon(item, renderPass);
        }

        int iconIndex = value;
        // 256 is the atlas width in pixels. It drops to 16 when a single-icon texture is bound, so
        // that the UV maths spans that whole texture.
        float textureSize = 256.0F;
        int size;
        textureBound:
        {
            if (hasBeenProxy != 0) {
                String randomTexture = errorStrings[2];
                int flag = hooked;
                if (!Block.enabled) {
                    if (flag != 0) {
                        // A hooked item may have its path resolved by DebugHooks; the per-icon
                        // array is considered only while the path still equals the default entry.
                        randomTexture = DebugHooks.resolveTexturePath(item.getItem(), 120, DebugHooks.hookKey);
                    }
                    flag = randomTexture.equals(errorStrings[2]) ? 1 : 0;
                }
                if (!Block.enabled) {
                    if (flag != 0) {
                        // With multiple passes, the loaded texture is split by
                        // Tessellator.getArray and this icon's entry is bound to GL_TEXTURE_2D
                        // (3553). iconIndex 0 and textureSize 16 then make the UVs run from
                        // 0.01/16 to 15.99/16 of that one texture.
                        flag = RenderConfig.hasMultiplePasses() ? 1 : 0;
                        if (Block.enabled) {
                            GL11.glBindTexture(flag, this.minecraft2.textureManager.loadTexture(randomTexture));
                        } else if (flag != 0) {
                            GL11.glBindTexture(3553, Tessellator.getArray(this.minecraft2.textureManager.loadTexture(randomTexture))[iconIndex]);
                            iconIndex = 0;
                            textureSize = 16.0F;
                            if (Block.enabled) {
                                flag = 3553;
                                GL11.glBindTexture(flag, this.minecraft2.textureManager.loadTexture(randomTexture));
                            }
                        } else {
                            // Otherwise the whole texture is bound and the icon is found by its
                            // cell in the 256-pixel atlas.
                            flag = 3553;
                            GL11.glBindTexture(flag, this.minecraft2.textureManager.loadTexture(randomTexture));
                        }
                    } else {
                        flag = 3553;
                        GL11.glBindTexture(flag, this.minecraft2.textureManager.loadTexture(randomTexture));
                    }
                } else {
                    GL11.glBindTexture(flag, this.minecraft2.textureManager.loadTexture(randomTexture));
                }
                // Block items take their slice count from the primary distance and skip the item
                // branch below.
                size = RenderConfig.getPrimaryDistance();
                if (!Block.enabled) {
                    break textureBound;
                }
            }

            // Non-block items repeat the same texture choice with errorStrings[1] and use the
            // secondary distance as the slice count.
            String randomTexture = errorStrings[1];
            int flag = hooked;
            if (!Block.enabled) {
                if (flag != 0) {
                    randomTexture = DebugHooks.resolveTexturePath(item.getItem(), 120, DebugHooks.hookKey);
                }
                flag = randomTexture.equals(errorStrings[1]) ? 1 : 0;
            }
            if (!Block.enabled) {
                if (flag != 0) {
                    flag = RenderConfig.hasMultiplePasses() ? 1 : 0;
                    if (Block.enabled) {
                        GL11.glBindTexture(flag, this.minecraft2.textureManager.loadTexture(randomTexture));
                    } else if (flag != 0) {
                        GL11.glBindTexture(3553, Tessellator.getArray(this.minecraft2.textureManager.loadTexture(randomTexture))[iconIndex]);
                        iconIndex = 0;
                        textureSize = 16.0F;
                        if (Block.enabled) {
                            flag = 3553;
                            GL11.glBindTexture(flag, this.minecraft2.textureManager.loadTexture(randomTexture));
                        }
                    } else {
                        flag = 3553;
                        GL11.glBindTexture(flag, this.minecraft2.textureManager.loadTexture(randomTexture));
                    }
                } else {
                    flag = 3553;
                    GL11.glBindTexture(flag, this.minecraft2.textureManager.loadTexture(randomTexture));
                }
            } else {
                GL11.glBindTexture(flag, this.minecraft2.textureManager.loadTexture(randomTexture));
            }
            size = RenderConfig.getSecondaryDistance();
        }

        Tessellator tessellator = Tessellator.instance;
        // Icon index i sits in column i % 16 and row i / 16 of 16-pixel cells. For i = 37 that is
        // column 5 and row 2, giving u from 80.01/256 to 95.99/256 and v from 32.01/256 to
        // 47.99/256. The 0.01 inset keeps sampling inside the cell so that neighbouring icons do
        // not bleed in.
        float frontXMin = ((float) (iconIndex % 16 * 16) + 0.01F) / textureSize;
        float frontXMax = ((float) (iconIndex % 16 * 16) + 15.99F) / textureSize;
        // diagXMin and diagXMax hold the V range of the cell, taken from the row.
        float diagXMin = ((float) (iconIndex / 16 * 16) + 0.01F) / textureSize;
        float diagXMax = ((float) (iconIndex / 16 * 16) + 15.99F) / textureSize;

        // Place the sprite in the hand
        float offsetX = 0.0F;
        float offsetY = 0.3F;
        // 32826 is GL_RESCALE_NORMAL, which keeps normals unit length under the 1.5 scale below;
        // every path disables it again before the final pop.
        GL11.glEnable(32826);
        GL11.glTranslatef(-offsetX, -offsetY, 0.0F);
        float scale = 1.5F;
        GL11.glScalef(scale, scale, scale);
        GL11.glRotatef(50.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(335.0F, 0.0F, 0.0F, 1.0F);
        GL11.glTranslatef(-0.9375F, -0.0625F, 0.0F);

        // Passing the U maximum as left and the minimum as right mirrors the sprite horizontally;
        // top and bottom receive the smaller and the larger V.
        drawTexturedBox(tessellator, frontXMax, diagXMin, frontXMin, diagXMax, size);

        if (!Block.enabled) {
            int capability;
            // The glint is drawn only for a non-null item whose canDisenchant() is true, and only
            // on render pass 0.
            if (item != null) {
                capability = item.canDisenchant() ? 1 : 0;
                if (!Block.enabled) {
                    if (capability != 0) {
                        capability = renderPass;
                        if (!Block.enabled) {
                            if (capability == 0) {
                                // GL_EQUAL (514) limits the glint to pixels at exactly the depth
                                // of the box just drawn, so it lies on the sprite's surfaces;
                                // lighting (2896) is turned off so the tint is not shaded.
                                GL11.glDepthFunc(514);
                                GL11.glDisable(2896);
                                this.minecraft2.textureManager.bindTexture(this.minecraft2.textureManager.loadTexture(errorStrings[0]));
                                GL11.glEnable(3042);
                                // GL_BLEND (3042) with GL_SRC_COLOR and GL_ONE adds the glint
                                // texture, weighted by its own colour, onto what is already drawn.
                                GL11.glBlendFunc(768, 1);
                                float glintBrightness = 0.76F;
                                // Evaluates to about (0.38, 0.19, 0.61).
                                GL11.glColor4f(0.5F * glintBrightness, 0.25F * glintBrightness, 0.8F * glintBrightness, 1.0F);
                                // 5890 is GL_TEXTURE, so the scale, translate and rotate that
                                // follow move the texture coordinates, not the geometry.
                                GL11.glMatrixMode(5890);
                                GL11.glPushMatrix();
                                float glintScale = 0.125F;
                                GL11.glScalef(glintScale, glintScale, glintScale);
                                // The offset runs from 0 to 8 over each 3000 ms; 1500 ms into the
                                // cycle it is 4. After the 0.125 scale, 8 equals one full texture
                                // width, so the glint scrolls across once per cycle.
                                float glintOffset = (float) (System.currentTimeMillis() % 3000L) / 3000.0F * 8.0F;
                                GL11.glTranslatef(glintOffset, 0.0F, 0.0F);
                                GL11.glRotatef(-50.0F, 0.0F, 0.0F, 1.0F);
                                drawTexturedBox(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, size);
                                GL11.glPopMatrix();
                                GL11.glPushMatrix();
                                GL11.glScalef(glintScale, glintScale, glintScale);
                                // The second layer uses a 4873 ms period, moves the other way and
                                // is rotated 10 degrees instead of -50, so the two streaks drift
                                // out of step.
                                glintOffset = (float) (System.currentTimeMillis() % 4873L) / 4873.0F * 8.0F;
                                GL11.glTranslatef(-glintOffset, 0.0F, 0.0F);
                                GL11.glRotatef(10.0F, 0.0F, 0.0F, 1.0F);
                                drawTexturedBox(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, size);
                                GL11.glPopMatrix();
                                // Restores GL_MODELVIEW (5888), switches blending off and lighting
                                // back on, and returns to GL_LEQUAL (515) so later drawing is
                                // unaffected.
                                GL11.glMatrixMode(5888);
                                GL11.glDisable(3042);
                                GL11.glEnable(2896);
                                GL11.glDepthFunc(515);
                            }
                            // Every branch leaves capability at 32826, so GL_RESCALE_NORMAL is
                            // switched off whether or not the glint was drawn.
                            capability = 32826;
                        }
                    } else {
                        capability = 32826;
                    }
                }
            } else {
                capability = 32826;
            }
            GL11.glDisable(capability);
        }
        GL11.glPopMatrix();
    }

    /**
     * Draws the sprite as a thin box: front and back faces plus one side strip per slice.
     *
     * @param tessellator Tessellator instance
     * @param left        Left side of the UV texture
     * @param top         Top side of the UV texture
     * @param right       Right side of the UV texture
     * @param bottom      Bottom side of the UV texture
     * @param size        Number of iterations to loop
     */
    private void drawTexturedBox(Tessellator tessellator, float left, float top, float right, float bottom, int size) {
        // The box is a unit square in x and y and width (1/16) thick in z, running from z = 0 back
        // to z = -0.0625.
        float depth = 1.0F;
        float width = 0.0625F;

        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 0.0F, 1.0F);
        // Front face at z = 0, facing +z. The back face below uses the same UVs at z = -width with
        // the vertex order reversed, so it faces -z.
        tessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, left, bottom);
        tessellator.addVertexWithUV((double) depth, 0.0D, 0.0D, right, bottom);
        tessellator.addVertexWithUV((double) depth, 1.0D, 0.0D, right, top);
        tessellator.addVertexWithUV(0.0D, 1.0D, 0.0D, left, top);
        tessellator.draw();

        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 0.0F, -1.0F);
        tessellator.addVertexWithUV(0.0D, 1.0D, 0.0F - width, left, top);
        tessellator.addVertexWithUV((double) depth, 1.0D, 0.0F - width, right, top);
        tessellator.addVertexWithUV((double) depth, 0.0D, 0.0F - width, right, bottom);
        tessellator.addVertexWithUV(0.0D, 0.0D, 0.0F - width, left, bottom);
        tessellator.draw();

        // step is the spacing between slices, and pixelOffset, a thirty-second of it, shifts each
        // strip's U back slightly; with size 16, step is 0.0625 and pixelOffset is 1/512. If size
        // is 0 or less, the four loops draw no strips.
        float pixelOffset = 1.0F / (float) (32 * size);
        float step = 1.0F / (float) size;
        tessellator.startDrawingQuads();
        tessellator.setNormal(-1.0F, 0.0F, 0.0F);

        int index;
        float fraction;
        float coord;
        // One strip per slice at x = fraction faces -x. All four of its vertices share a single U
        // taken at that fraction between left and right, so the strip shows that texel column's
        // colours across the slab's thickness.
        for (index = 0; index < size; ++index) {
            fraction = (float) index / ((float) size * 1.0F);
            coord = left + (right - left) * fraction - pixelOffset;
            tessellator.addVertexWithUV((double) (depth * fraction), 0.0D, 0.0F - width, coord, bottom);
            tessellator.addVertexWithUV((double) (depth * fraction), 0.0D, 0.0D, coord, bottom);
            tessellator.addVertexWithUV((double) (depth * fraction), 1.0D, 0.0D, coord, top);
            tessellator.addVertexWithUV((double) (depth * fraction), 1.0D, 0.0F - width, coord, top);
        }

        tessellator.draw();
        tessellator.startDrawingQuads();
        tessellator.setNormal(1.0F, 0.0F, 0.0F);

        // The +x strips sit one step further along, at fraction + step, so the last one lands on x
        // = 1, the far edge.
        for (index = 0; index < size; ++index) {
            fraction = (float) index / ((float) size * 1.0F);
            coord = left + (right - left) * fraction - pixelOffset;
            tessellator.addVertexWithUV((double) (depth * fraction + step), 1.0D, 0.0F - width, coord, top);
            tessellator.addVertexWithUV((double) (depth * fraction + step), 1.0D, 0.0D, coord, top);
            tessellator.addVertexWithUV((double) (depth * fraction + step), 0.0D, 0.0D, coord, bottom);
            tessellator.addVertexWithUV((double) (depth * fraction + step), 0.0D, 0.0F - width, coord, bottom);
        }

        tessellator.draw();
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, 1.0F, 0.0F);

        // The +y and -y strips do the same along y: V is fixed per strip and U spans left to
        // right, and the +y strips are offset by step as the +x ones are.
        for (index = 0; index < size; ++index) {
            fraction = (float) index / ((float) size * 1.0F);
            coord = bottom + (top - bottom) * fraction - pixelOffset;
            tessellator.addVertexWithUV(0.0D, (double) (depth * fraction + step), 0.0D, left, coord);
            tessellator.addVertexWithUV((double) depth, (double) (depth * fraction + step), 0.0D, right, coord);
            tessellator.addVertexWithUV((double) depth, (double) (depth * fraction + step), 0.0F - width, right, coord);
            tessellator.addVertexWithUV(0.0D, (double) (depth * fraction + step), 0.0F - width, left, coord);
        }

        tessellator.draw();
        tessellator.startDrawingQuads();
        tessellator.setNormal(0.0F, -1.0F, 0.0F);

        for (index = 0; index < size; ++index) {
            fraction = (float) index / ((float) size * 1.0F);
            coord = bottom + (top - bottom) * fraction - pixelOffset;
            tessellator.addVertexWithUV((double) depth, (double) (depth * fraction), 0.0D, right, coord);
            tessellator.addVertexWithUV(0.0D, (double) (depth * fraction), 0.0D, left, coord);
            tessellator.addVertexWithUV(0.0D, (double) (depth * fraction), 0.0F - width, left, coord);
            tessellator.addVertexWithUV((double) depth, (double) (depth * fraction), 0.0F - width, right, coord);
        }

        tessellator.draw();
    }

    /** Strings decoded when the class is loaded. */
    private static final String[] errorStrings;

    static {
        // Builds errorStrings. For each entry, the encoded text is XOR-ed character by character
        // with one of five key values chosen by position modulo 5, then interned.
        String[] decoded = new String[3];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int next = -1;
        decode:
        while (true) {
            int current = next;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int limit = length;
            char[] buffer = chars;
            int mode;
            if (length == 1) {
                mode = 0;
            } else {
                mode = 1;
            }
            while (true) {
                if (mode == 0) {
                    char[] work = buffer;
                    int at = position;
                    while (true) {
                        char c = work[at];
                        int key;
                        switch (position % 5) {
                            case 0:
                                key = 18;
                                break;
                            case 1:
                                key = 84;
                                break;
                            case 2:
                                key = 72;
                                break;
                            case 3:
                                key = 49;
                                break;
                            default:
                                key = 105;
                                break;
                        }
                        work[at] = (char) (c ^ key);
                        position++;
                        if (limit != 0) {
                            break;
                        }
                        work = buffer;
                        at = limit;
                    }
                    mode = 1;
                    continue;
                }
                if (limit <= position) {
                    String value = new String(buffer).intern();
                    // The step counter fills indexes 0, 1 and 2 in that order; errorStrings is
                    // assigned only after the third value is stored.
                    switch (current) {
                        case 0:
                            target[index] = value;
                            target = decoded;
                            index = 2;
                            encoded = "";
                            next = 1;
                            continue decode;
                        case 1:
                            target[index] = value;
                            errorStrings = decoded;
                            break decode;
                        default:
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "";
                            next = 0;
                            continue decode;
                    }
                }
                mode = 0;
            }
        }
    }

}
