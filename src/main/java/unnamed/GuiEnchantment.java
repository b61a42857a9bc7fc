/*
 * Draws and drives an enchanting screen over an EnchantingContainer. It shows a background panel,
 * a 3D book that opens and flips its pages, and three option rows, each with a generated word and
 * a level cost. tickBook advances the book's animation state each time it is called, saving the
 * previous values so that drawBackgroundLayer can blend them with partialTicks. The container's
 * costs and seed drive both the drawing and whether the book opens. A click on a row the container
 * accepts is sent through the player controller with that row's index.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class GuiEnchantment extends ContainerScreen {

  /**
   * The container is kept a second time, cast, in container2 so that its costs, seed and dragMode
   * can be read directly; the Random only feeds the page-target jumps in tickBook.
   */
  public GuiEnchantment(PlayerInventory inventoryPlayer, World world, int x, int y, int z) {
    super(new EnchantingContainer(inventoryPlayer, world, x, y, z));
    container2 = (EnchantingContainer) container;
    random = new Random();
  }

  @Override
  protected void drawForegroundLayer(int mouseX, int mouseY) {
    renderer.drawString(Translator.translate(GuiEnchantment.strings[1]), 12, 6, 0x404040);
    // The second label sits 94 pixels above the bottom edge of the panel, whatever ySize is.
    renderer.drawString(Translator.translate(GuiEnchantment.strings[0]), 8, (ySize - 96) + 2, 0x404040);
  }

  @Override
  public void onClose() {
    super.onClose();
    tickBook();
  }

  @Override
  protected void handleMouseClick(int mouseX, int mouseY, int button) 
  {
    super.handleMouseClick(mouseX, mouseY, button);
    // sx and sy are the top-left corner of the panel, centred on the screen.
    int sx = (width - xSize) / 2;
    int sy = (height - ySize) / 2;
    for(int slot = 0; slot < 3; slot++) 
    {
         // Each row is a 108 by 19 box starting 60 across and 14 down, with rows 19 apart; for
         // example, slot 2 covers y offsets 52 to 70 from sy.
         int x = mouseX - (sx + 60);
         int y = mouseY - (sy + 14 + 19 * slot);
        // The rows do not overlap, so at most one click is sent, and only for a slot the container
        // allows for this player.
        if(x >= 0 && y >= 0 && x < 108 && y < 19 && container2.isSlotAccessible(mc.player, slot)) 
        {
            mc.playerController.sendButtonClick(container2.dragMode, slot);
        }
    }

  }

  @Override
  protected void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY) 
  {
    int texture = mc.textureManager.loadTexture(GuiEnchantment.strings[2]);
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    mc.textureManager.bindTexture(texture);
    int temp = (width - xSize) / 2;
    int cursorY = (height - ySize) / 2;
    drawTexturedModalRect(temp, cursorY, 0, 0, xSize, ySize);
    // Pushes the current matrix, then switches to the projection matrix (5889) and pushes that as
    // well; the pops at the end restore both in reverse order and must stay paired with these
    // pushes.
    GL11.glPushMatrix();
    GL11.glMatrixMode(5889);
    GL11.glPushMatrix();
    GL11.glLoadIdentity();
    ScaledResolution scaledresolution = new ScaledResolution(mc.gameSettings, mc.displayWidth, mc.displayHeight);
    // Limits drawing to a 320 by 240 area in scaled units, centred and converted to real pixels by
    // the scale factor. For example, scaled 427x240 at factor 2 gives x 106 ((427-320)/2 = 53,
    // times 2), y 0, and size 640 by 480.
    GL11.glViewport((scaledresolution.getScaledWidth() - 320) / 2 * scaledresolution.getScaleFactor(), (scaledresolution.getScaledHeight() - 240) / 2 * scaledresolution.getScaleFactor(), 320 * scaledresolution.getScaleFactor(), 240 * scaledresolution.getScaleFactor());
    GL11.glTranslatef(-0.34F, 0.23F, 0.0F);
    // A 90-degree field of view with a 4:3 aspect matches the 320 by 240 viewport, and the 9 to 80
    // depth range contains the model, which is placed at z -16.
    GLU.gluPerspective(90F, 1.3333334F, 9F, 80F);
    float scale = 1.0F;
    GL11.glMatrixMode(5888);
    GL11.glLoadIdentity();
    GLState.enableStandardItemLighting();
    GL11.glTranslatef(0.0F, 3.3F, -16F);
    GL11.glScalef(scale, scale, scale);
    float modelScale = 5F;
    GL11.glScalef(modelScale, modelScale, modelScale);
    GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
    mc.textureManager.bindTexture(mc.textureManager.loadTexture(GuiEnchantment.strings[3]));
    GL11.glRotatef(20F, 1.0F, 0.0F, 0.0F);
    // bookTilt is the openness blended between the last two ticks. At 0 the book gets the extra
    // (0.2, 0.1, 0.25) shift and a 180-degree turn about Y; at 1 the shift vanishes and the turn
    // is 90 degrees.
    float bookTilt = prevBookOpen + (bookOpen - prevBookOpen) * partialTicks;
    GL11.glTranslatef((1.0F - bookTilt) * 0.2F, (1.0F - bookTilt) * 0.1F, (1.0F - bookTilt) * 0.25F);
    GL11.glRotatef(-(1.0F - bookTilt) * 90F - 90F, 0.0F, 1.0F, 0.0F);
    GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
    // The two pages are half a cycle apart. Each keeps only the fractional part, stretched by 1.6,
    // shifted by -0.3 and then clamped to 0..1, so a page rests flat for part of each cycle. For
    // example, rotation 0.5 gives front 0.75*1.6-0.3 = 0.9 and back 0.25*1.6-0.3 = 0.1.
    float pageFront = (prevBookRotation + (bookRotation - prevBookRotation) * partialTicks) + 0.25F;
    float pageBack = (prevBookRotation + (bookRotation - prevBookRotation) * partialTicks) + 0.75F;
    pageFront = (pageFront - (float) MathHelper.floorFast((double) pageFront)) * 1.6F - 0.3F;
    pageBack = (pageBack - (float) MathHelper.floorFast((double) pageBack)) * 1.6F - 0.3F;
    if (pageFront < 0.0F) {
      pageFront = 0.0F;
    }
    if (pageBack < 0.0F) {
      pageBack = 0.0F;
    }
    if (pageFront > 1.0F) {
      pageFront = 1.0F;
    }
    if (pageBack > 1.0F) {
      pageBack = 1.0F;
    }
    // Normal rescaling (32826) is on only while the model draws, so the 5x scale does not distort
    // its lighting.
    GL11.glEnable(32826);
    // The arguments become ModelBook's time 0, front page, back page and openness, with a scale of
    // 1/16 per model unit.
    bookModel.renderWithEntity(null, 0.0F, pageFront, pageBack, bookTilt, 0.0F, 0.0625F);
    GL11.glDisable(32826);
    GLState.disableStandardItemLighting();
    GL11.glMatrixMode(5889);
    // The full-display viewport is restored before the matrices are popped, so the rest of the GUI
    // draws normally.
    GL11.glViewport(0, 0, mc.displayWidth, mc.displayHeight);
    GL11.glPopMatrix();
    GL11.glMatrixMode(5888);
    GL11.glPopMatrix();
    GLState.disableStandardItemLighting();
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    mc.textureManager.bindTexture(texture);
    // Reseeding on every frame keeps the three words the same from frame to frame until the
    // container's seed changes; each row takes the next word in turn.
    WordGenerator.instance.setSeed(container2.seed);
    for (int slot = 0; slot < 3; slot++) {
      String word = WordGenerator.instance.nextWord();
      zLevel = 0.0F;
      mc.textureManager.bindTexture(texture);
      int cost = container2.costs[slot];
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // A cost of 0 shows the disabled strip (texture row 185) with no word or number.
      if (cost == 0) {
        drawTexturedModalRect(temp + 60, cursorY + 14 + 19 * slot, 0, 185, 108, 19);
      } else {
        int color = 6839882;
        UnicodeFontRenderer fontrenderer = mc.enchantmentFontRenderer;
        if (cost > mc.player.experienceLevel && !mc.player.abilities.isCreativeMode) {
          // Too expensive: greyed-out slot
          drawTexturedModalRect(temp + 60, cursorY + 14 + 19 * slot, 0, 185, 108, 19);
          // Masking with 0xfefefe clears the low bit of each channel, so the right shift halves
          // red, green and blue without bits spilling into the channel below.
          fontrenderer.drawSplitString(word, temp + 62, cursorY + 16 + 19 * slot, 104, (color & 0xfefefe) >> 1);
          fontrenderer = mc.fontRenderer;
          color = 4226832;
          // The cost is drawn in the regular font, right-aligned to the 104-pixel text width and 7
          // pixels below the word.
          fontrenderer.drawStringWithShadow(cost + "", temp + 62 + 104 - fontrenderer.getStringWidth(cost + ""), cursorY + 16 + 19 * slot + 7, color);
        } else {
          int toTemp = mouseX - (temp + 60);
          int toYTemp = mouseY - (cursorY + 14 + 19 * slot);
          // This uses the same rectangle as the click test; a row under the cursor uses texture
          // row 204 and a brighter word colour, and any other row uses row 166.
          if (toTemp < 0 || toYTemp < 0 || toTemp >= 108 || toYTemp >= 19) {
            drawTexturedModalRect(temp + 60, cursorY + 14 + 19 * slot, 0, 166, 108, 19);
          } else {
            // Hovered slot
            drawTexturedModalRect(temp + 60, cursorY + 14 + 19 * slot, 0, 204, 108, 19);
            color = 16777088;
          }
          fontrenderer.drawSplitString(word, temp + 62, cursorY + 16 + 19 * slot, 104, color);
          UnicodeFontRenderer fontrenderer1 = mc.fontRenderer;
          color = 8453920;
          fontrenderer1.drawStringWithShadow(cost + "", temp + 62 + 104 - fontrenderer1.getStringWidth(cost + ""), cursorY + 16 + 19 * slot + 7, color);
        }
      }
      if (Block.enabled) {
        break;
      }
    }

  }

  /**
   * Each call is one animation step. A change of the item in slot 0 forces a page flip; bookOpen
   * moves toward open while any cost is non-zero, and bookRotation eases toward pageTarget.
   */
  public void tickBook() {
    ItemStack itemstack = container.getSlot(0).getStack();
    if (!ItemStack.areStacksEqual(itemstack, lastStack)) {
      lastStack = itemstack;
      do 
      {
        // Each draw is in -3..3. The loop repeats while the target is within 1 of bookRotation, so
        // it ends only once a flip of more than one unit is pending.
        pageTarget += random.nextInt(4) - random.nextInt(4);
      }
      while (bookRotation <= pageTarget + 1.0F && bookRotation >= pageTarget - 1.0F);
    }
    tickCount++;
    // The old values are saved before changing them, so that drawBackgroundLayer can blend the
    // two.
    prevBookRotation = bookRotation;
    prevBookOpen = bookOpen;
    boolean hasCost = false;
    for (int i = 0; i < 3; i++) {
      if (container2.costs[i] != 0) {
        hasCost = true;
      }
    }

    // At 0.2 per call, going from fully closed to fully open takes five calls.
    if (hasCost) {
      bookOpen += 0.2F;
    } else {
      bookOpen -= 0.2F;
    }
    if (bookOpen < 0.0F) {
      bookOpen = 0.0F;
    }
    if (bookOpen > 1.0F) {
      bookOpen = 1.0F;
    }
    // The step is 40% of the gap, capped at 0.2 either way. For example, target 3 and rotation 0
    // give 1.2, capped to 0.2; with velocity 0 the velocity becomes 0.18, and the rotation moves
    // by 0.18.
    float step = (pageTarget - bookRotation) * 0.4F;
    float maxStep = 0.2F;
    if (step < -maxStep) {
      step = -maxStep;
    }
    if (step > maxStep) {
      step = maxStep;
    }
    pageVelocity += (step - pageVelocity) * 0.9F;
    bookRotation += pageVelocity;
  }

  /**
   * A single static book model is shared by all screens and built once in the static initializer.
   */
  private static ModelBook bookModel;
  private Random random;
  private EnchantingContainer container2;
  public int tickCount;
  /**
   * The whole part of bookRotation counts page flips; its fractional part sets the page positions
   * when drawing.
   */
  public float bookRotation;
  public float prevBookRotation;
  public float pageTarget;
  public float pageVelocity;
  public float bookOpen;
  public float prevBookOpen;
  /**
   * Starts null, so the first tickBook compares the slot's stack against null.
   */
  ItemStack lastStack;
  /**
   * Entries 0 and 1 are translated as labels; entries 2 and 3 are loaded as the panel and book
   * textures.
   */
  private static final String strings[];

  static {
    // Decode the screen's strings with a repeating five-value XOR key
    String decoded[] = new String[4];
    String encoded[] = { "", "", "", "" };
    for (int n = 0; n < encoded.length; n++) {
      char chars[] = encoded[n].toCharArray();
      int i = 0;
      while (i < chars.length)
      {
          chars[i] ^= i % 5 == 0 ? 84 : i % 5 == 1 ? 104 : i % 5 == 2 ? 118 : i % 5 == 3 ? 49 : 44;
          i++;
      }
      decoded[n] = (new String(chars)).intern();
    }
    strings = decoded;
    bookModel = new ModelBook();
  }
}
