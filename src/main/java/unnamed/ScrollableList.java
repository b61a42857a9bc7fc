/*
 * Draws a vertically scrolling list of fixed-height slots inside a horizontal band of the screen
 * and turns mouse input into selection and scrolling. Subclasses supply the item count, selection
 * state and per-slot drawing. drawScreen runs once per frame: it reads the mouse, updates
 * amountScrolled, clamps it, then draws the background, slots, border strips, edge shadows and
 * scrollbar in that order. The scroll offset is shared by hit testing, the scroll buttons,
 * scrollBy and rendering, while initialClickY carries drag state from one frame to the next.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ScrollableList {
    /**
     * Assigned once in the static initializer; it is bound as the texture for both the list
     * background and the border strips.
     */
    private static final String texturePath;
    private final Minecraft mc;
    private int width;
    private int height;
    protected int top;
    protected int bottom;
    private int right;
    private int left;
    protected final int slotHeight;
    private int scrollUpId;
    private int scrollDownId;
    protected int mouseX;
    protected int mouseY;
    /**
     * Holds drag state across frames: -1 means the button was up last frame, so a new press may
     * start a drag; -2 means the press was ignored or the drag was cancelled; any value of 0 or
     * more is the mouse Y where dragging last moved.
     */
    private float initialClickY;
    /**
     * Pixels of scroll per pixel of mouse movement while dragging: 1 when dragging the list
     * itself, a negative track-scaled factor when dragging the scrollbar.
     */
    private float scrollMultiplier;
    /**
     * Pixel offset into the content; it can be negative when the content is shorter than the view
     * (see clampScroll).
     */
    private float amountScrolled;
    /**
     * Index of the last clicked slot, or -1 before any click; used together with lastClick for
     * double-click detection.
     */
    private int id;
    private long lastClick;
    /**
     * Only controls whether the selection highlight is drawn; slots are drawn either way.
     */
    private boolean visible;
    private boolean showHeader;
    private int headerHeight;

    public ScrollableList(final Minecraft mc, final int width, final int height, final int top, final int bottom, final int slotHeight) {
        this.initialClickY = -2.0f;
        this.id = -1;
        this.lastClick = 0L;
        this.visible = true;
        this.mc = mc;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    public void setBounds(final int width, final int height, final int top, final int bottom) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.left = 0;
        this.right = width;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    /**
     * A hidden header forces headerHeight to 0, so slot positions and content height reserve no
     * space for it.
     */
    protected void setHeader(final boolean showHeader, final int headerHeight) {
        this.showHeader = showHeader;
        this.headerHeight = headerHeight;
        if (!showHeader) {
            this.headerHeight = 0;
        }
    }

    protected abstract int getItemCount();

    protected abstract void setSelectedItem(final int index, final boolean doubleClick);

    protected abstract boolean isItemSelected(final int index);

    /**
     * For example, 10 items with slotHeight 36 and no header give 360 pixels.
     */
    protected int getContentHeight() {
        return this.getItemCount() * this.slotHeight + this.headerHeight;
    }

    protected abstract void beforeDraw();

    protected abstract void drawSlot(final int index, final int x, final int y, final int height, final Tessellator batch);

    protected void drawHeader(final int x, final int y, final Tessellator batch) {
    }

    protected void onEmptyClick(final int x, final int y) {
    }

    protected void onMouseRelease(final int mouseX, final int mouseY) {
    }

    /**
     * The clickable column is 220 pixels wide, centred on the screen. Y is made content-relative
     * by removing top, the header and 4 pixels of padding and adding the scroll offset. With top
     * 32, no header, scroll 0 and slotHeight 36, y = 80 gives relativeY 44 and slot 1. The
     * relativeY >= 0 test is needed because integer division truncates toward zero, so -10 / 36
     * would otherwise map to slot 0.
     */
    public int getSlotAt(final int x, final int y) {
        final int listLeft = this.width / 2 - 110;
        final int listRight = this.width / 2 + 110;
        final int relativeY = y - this.top - this.headerHeight + (int) this.amountScrolled - 4;
        final int slot = relativeY / this.slotHeight;
        if (x >= listLeft && x <= listRight && slot >= 0 && relativeY >= 0 && slot < this.getItemCount()) {
            return slot;
        }
        return -1;
    }

    public void setScrollIds(final List list, final int scrollUpId, final int scrollDownId) {
        this.scrollUpId = scrollUpId;
        this.scrollDownId = scrollDownId;
    }

    /**
     * When the content is shorter than the view, maxScroll is negative and is halved, so the
     * offset is forced to that negative value and the content is centred. For example, a slack of
     * 20 pixels gives maxScroll -20, then -10, and the list shifts down by 10.
     */
    private void clampScroll() {
        int maxScroll = this.getMaxScroll();
        if (maxScroll < 0) {
            maxScroll /= 2;
        }
        if (this.amountScrolled < 0.0f) {
            this.amountScrolled = 0.0f;
        }
        if (this.amountScrolled > maxScroll) {
            this.amountScrolled = (float) maxScroll;
        }
    }

    public int getMaxScroll() {
        // The 4 subtracted matches the top padding used when slots are laid out.
        return this.getContentHeight() - (this.bottom - this.top - 4);
    }

    public void scrollBy(final int amount) {
        this.amountScrolled += amount;
        this.clampScroll();
        // Cancels any drag in progress; no new drag can start until the mouse button has been
        // released, which resets the state to -1.
        this.initialClickY = -2.0f;
    }

    public void handleScrollButton(final MenuButton menuButton) {
        if (!menuButton.enabled) {
            return;
        }
        if (menuButton.slot == this.scrollUpId) {
            // Each button press moves two-thirds of a slot in integer pixels, for example 24 for a
            // 36-pixel slot.
            this.amountScrolled -= this.slotHeight * 2 / 3;
            this.initialClickY = -2.0f;
            this.clampScroll();
        } else if (menuButton.slot == this.scrollDownId) {
            this.amountScrolled += this.slotHeight * 2 / 3;
            this.initialClickY = -2.0f;
            this.clampScroll();
        }
    }

    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.beforeDraw();
        final int itemCount = this.getItemCount();
        final int scrollbarLeft = this.getScrollbarX();
        final int scrollbarRight = scrollbarLeft + 6;
        // Button held: on the first frame of a press (state -1), decide what the click hits; on
        // later frames, continue the drag if one was started.
        if (Mouse.isButtonDown(0)) {
            if (this.initialClickY == -1.0f) {
                boolean startDrag = true;
                if (mouseY >= this.top && mouseY <= this.bottom) {
                    final int listLeft = this.width / 2 - 110;
                    final int listRight = this.width / 2 + 110;
                    final int relativeY = mouseY - this.top - this.headerHeight + (int) this.amountScrolled - 4;
                    final int slot = relativeY / this.slotHeight;
                    if (mouseX >= listLeft && mouseX <= listRight && slot >= 0 && relativeY >= 0 && slot < itemCount) {
                        // a second click on the same slot within 250 ms counts as a double click
                        final boolean doubleClick = slot == this.id && Minecraft.getSystemTime() - this.lastClick < 250L;
                        this.setSelectedItem(slot, doubleClick);
                        this.id = slot;
                        this.lastClick = Minecraft.getSystemTime();
                    } else if (mouseX >= listLeft && mouseX <= listRight && relativeY < 0) {
                        this.onEmptyClick(mouseX - listLeft, mouseY - this.top + (int) this.amountScrolled - 4);
                        startDrag = false;
                    }
                    if (mouseX >= scrollbarLeft && mouseX <= scrollbarRight) {
                        // dragging the scrollbar moves the list the other way, scaled to the track length
                        this.scrollMultiplier = -1.0f;
                        // maxScroll is raised to at least 1 so the division below is never by zero
                        // or a negative value.
                        int maxScroll = this.getMaxScroll();
                        if (maxScroll < 1) {
                            maxScroll = 1;
                        }
                        int thumbHeight = (int) ((float) ((this.bottom - this.top) * (this.bottom - this.top)) / this.getContentHeight());
                        if (thumbHeight < 32) {
                            thumbHeight = 32;
                        }
                        if (thumbHeight > this.bottom - this.top - 8) {
                            thumbHeight = this.bottom - this.top - 8;
                        }
                        // The result is -maxScroll / track length. With a view of 200 and content
                        // of 400, maxScroll is 204 and the thumb is 100, so the track is 100 and
                        // the multiplier is -2.04: a 10-pixel thumb drag scrolls about 20 pixels.
                        this.scrollMultiplier /= (float) (this.bottom - this.top - thumbHeight) / maxScroll;
                    } else {
                        this.scrollMultiplier = 1.0f;
                    }
                    if (startDrag) {
                        this.initialClickY = mouseY;
                    } else {
                        this.initialClickY = -2.0f;
                    }
                } else {
                    this.initialClickY = -2.0f;
                }
            } else if (this.initialClickY >= 0.0f) {
                // With multiplier 1, the content follows the cursor; with the scrollbar's negative
                // multiplier, it moves the opposite way, in proportion.
                this.amountScrolled -= (mouseY - this.initialClickY) * this.scrollMultiplier;
                this.initialClickY = mouseY;
            }
        } else {
            // Button up: queued mouse events are drained, and each wheel event counts as one step
            // of half a slot whatever its magnitude. Wheel up lowers the offset and wheel down
            // raises it.
            while (!this.mc.gameSettings.ac && Mouse.next()) {
                int wheel = Mouse.getEventDWheel();
                if (wheel != 0) {
                    if (wheel > 0) {
                        wheel = -1;
                    } else if (wheel < 0) {
                        wheel = 1;
                    }
                    this.amountScrolled += wheel * this.slotHeight / 2;
                }
            }
            // Marks the button as released, so the next press is treated as a fresh click.
            this.initialClickY = -1.0f;
        }
        // Clamping runs every frame, after every kind of scroll change, and before anything is
        // drawn with the offset.
        this.clampScroll();
        // Turns off OpenGL lighting and fog so the list is drawn with flat colours.
        GL11.glDisable(2896);
        GL11.glDisable(2912);

        // background
        final Tessellator instance = Tessellator.instance;
        GL11.glBindTexture(3553, this.mc.textureManager.loadTexture(ScrollableList.texturePath));
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        final float textureScale = 32.0f;
        instance.startDrawingQuads();
        instance.setColorOpaque_I(2105376);
        // The texture V coordinates include the scroll offset, so the background moves with the
        // content, repeating every 32 pixels.
        instance.addVertexWithUV(this.left, this.bottom, 0.0, this.left / textureScale, (this.bottom + (int) this.amountScrolled) / textureScale);
        instance.addVertexWithUV(this.right, this.bottom, 0.0, this.right / textureScale, (this.bottom + (int) this.amountScrolled) / textureScale);
        instance.addVertexWithUV(this.right, this.top, 0.0, this.right / textureScale, (this.top + (int) this.amountScrolled) / textureScale);
        instance.addVertexWithUV(this.left, this.top, 0.0, this.left / textureScale, (this.top + (int) this.amountScrolled) / textureScale);
        instance.draw();

        final int slotX = this.width / 2 - 92 - 16;
        // Slots start 4 pixels below top and move up as the offset grows; the header, if shown,
        // sits at this position above slot 0.
        final int baseY = this.top + 4 - (int) this.amountScrolled;
        if (this.showHeader) {
            this.drawHeader(slotX, baseY, instance);
        }
        for (int index = 0; index < itemCount; index++) {
            final int slotTop = baseY + index * this.slotHeight + this.headerHeight;
            // The 4 pixels left out of each slot form the gap between neighbouring slots.
            final int innerHeight = this.slotHeight - 4;
            // only slots that overlap the visible area are drawn
            if (slotTop <= this.bottom && slotTop + innerHeight >= this.top) {
                if (this.visible && this.isItemSelected(index)) {
                    final int boxLeft = this.width / 2 - 110;
                    final int boxRight = this.width / 2 + 110;
                    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                    // Texturing is off while the highlight is drawn so the quads are solid
                    // colours. It is turned back on before drawSlot runs.
                    GL11.glDisable(3553);
                    instance.startDrawingQuads();
                    instance.setColorOpaque_I(8421504);
                    // The outer quad reaches 2 pixels beyond the slot and the inner quad is inset
                    // by 1, leaving a 1-pixel frame.
                    instance.addVertexWithUV(boxLeft, slotTop + innerHeight + 2, 0.0, 0.0, 1.0);
                    instance.addVertexWithUV(boxRight, slotTop + innerHeight + 2, 0.0, 1.0, 1.0);
                    instance.addVertexWithUV(boxRight, slotTop - 2, 0.0, 1.0, 0.0);
                    instance.addVertexWithUV(boxLeft, slotTop - 2, 0.0, 0.0, 0.0);
                    instance.setColorOpaque_I(0);
                    instance.addVertexWithUV(boxLeft + 1, slotTop + innerHeight + 1, 0.0, 0.0, 1.0);
                    instance.addVertexWithUV(boxRight - 1, slotTop + innerHeight + 1, 0.0, 1.0, 1.0);
                    instance.addVertexWithUV(boxRight - 1, slotTop - 1, 0.0, 1.0, 0.0);
                    instance.addVertexWithUV(boxLeft + 1, slotTop - 1, 0.0, 0.0, 0.0);
                    instance.draw();
                    GL11.glEnable(3553);
                }
                this.drawSlot(index, slotX, slotTop, innerHeight, instance);
            }
        }

        // The border strips are drawn after the slots with depth testing off, so they cover any
        // slot that scrolls past top or bottom.
        GL11.glDisable(2929);
        final int fadeHeight = 4;
        this.drawBorderGradient(0, this.top, 255, 255);
        this.drawBorderGradient(this.bottom, this.height, 255, 255);
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 771);
        GL11.glDisable(3008);
        // Smooth shading with alpha blending lets each edge quad fade from opaque at the border to
        // clear 4 pixels inside the list.
        GL11.glShadeModel(7425);
        GL11.glDisable(3553);

        // shadows fading into the list at the top and bottom edges
        instance.startDrawingQuads();
        instance.setColorRGBA_I(0, 0);
        instance.addVertexWithUV(this.left, this.top + fadeHeight, 0.0, 0.0, 1.0);
        instance.addVertexWithUV(this.right, this.top + fadeHeight, 0.0, 1.0, 1.0);
        instance.setColorRGBA_I(0, 255);
        instance.addVertexWithUV(this.right, this.top, 0.0, 1.0, 0.0);
        instance.addVertexWithUV(this.left, this.top, 0.0, 0.0, 0.0);
        instance.draw();
        instance.startDrawingQuads();
        instance.setColorRGBA_I(0, 255);
        instance.addVertexWithUV(this.left, this.bottom, 0.0, 0.0, 1.0);
        instance.addVertexWithUV(this.right, this.bottom, 0.0, 1.0, 1.0);
        instance.setColorRGBA_I(0, 0);
        instance.addVertexWithUV(this.right, this.bottom - fadeHeight, 0.0, 1.0, 0.0);
        instance.addVertexWithUV(this.left, this.bottom - fadeHeight, 0.0, 0.0, 0.0);
        instance.draw();

        final int maxScroll = this.getMaxScroll();
        if (maxScroll > 0) {
            // Thumb height is view² / content, clamped to between 32 pixels and the view minus 8.
            // For a 200-pixel view and 400 pixels of content, it is 100.
            int thumbHeight = (this.bottom - this.top) * (this.bottom - this.top) / this.getContentHeight();
            if (thumbHeight < 32) {
                thumbHeight = 32;
            }
            if (thumbHeight > this.bottom - this.top - 8) {
                thumbHeight = this.bottom - this.top - 8;
            }
            // Maps the offset onto the free track. Continuing the example, an offset of 102 out of
            // 204 places the thumb 50 pixels below top.
            int thumbTop = (int) this.amountScrolled * (this.bottom - this.top - thumbHeight) / maxScroll + this.top;
            if (thumbTop < this.top) {
                thumbTop = this.top;
            }
            instance.startDrawingQuads();
            instance.setColorRGBA_I(0, 255);
            instance.addVertexWithUV(scrollbarLeft, this.bottom, 0.0, 0.0, 1.0);
            instance.addVertexWithUV(scrollbarRight, this.bottom, 0.0, 1.0, 1.0);
            instance.addVertexWithUV(scrollbarRight, this.top, 0.0, 1.0, 0.0);
            instance.addVertexWithUV(scrollbarLeft, this.top, 0.0, 0.0, 0.0);
            instance.draw();
            instance.startDrawingQuads();
            instance.setColorRGBA_I(8421504, 255);
            instance.addVertexWithUV(scrollbarLeft, thumbTop + thumbHeight, 0.0, 0.0, 1.0);
            instance.addVertexWithUV(scrollbarRight, thumbTop + thumbHeight, 0.0, 1.0, 1.0);
            instance.addVertexWithUV(scrollbarRight, thumbTop, 0.0, 1.0, 0.0);
            instance.addVertexWithUV(scrollbarLeft, thumbTop, 0.0, 0.0, 0.0);
            instance.draw();
            // The lighter quad stops 1 pixel short on the right and bottom, so the darker thumb
            // shows as a thin edge there.
            instance.startDrawingQuads();
            instance.setColorRGBA_I(12632256, 255);
            instance.addVertexWithUV(scrollbarLeft, thumbTop + thumbHeight - 1, 0.0, 0.0, 1.0);
            instance.addVertexWithUV(scrollbarRight - 1, thumbTop + thumbHeight - 1, 0.0, 1.0, 1.0);
            instance.addVertexWithUV(scrollbarRight - 1, thumbTop, 0.0, 1.0, 0.0);
            instance.addVertexWithUV(scrollbarLeft, thumbTop, 0.0, 0.0, 0.0);
            instance.draw();
        }
        // Called at the end of every drawScreen call with the current mouse position, whether or
        // not a button was released.
        this.onMouseRelease(mouseX, mouseY);
        // Restores the GL state changed above: texturing on, flat shading, alpha test on, blending
        // off.
        GL11.glEnable(3553);
        GL11.glShadeModel(7424);
        GL11.glEnable(3008);
        GL11.glDisable(3042);
    }

    protected int getScrollbarX() {
        // The 6-pixel scrollbar starts 14 pixels right of the clickable column's right edge.
        return this.width / 2 + 124;
    }

    /**
     * Fills the full screen width between startY and endY with the tinted background texture at
     * the given alphas. It is used for the opaque strips above top and below bottom.
     */
    private void drawBorderGradient(final int startY, final int endY, final int startAlpha, final int endAlpha) {
        final Tessellator instance = Tessellator.instance;
        GL11.glBindTexture(3553, this.mc.textureManager.loadTexture(ScrollableList.texturePath));
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        final float textureScale = 32.0f;
        instance.startDrawingQuads();
        instance.setColorRGBA_I(4210752, endAlpha);
        instance.addVertexWithUV(0.0, endY, 0.0, 0.0, endY / textureScale);
        instance.addVertexWithUV(this.width, endY, 0.0, this.width / textureScale, endY / textureScale);
        instance.setColorRGBA_I(4210752, startAlpha);
        instance.addVertexWithUV(this.width, startY, 0.0, this.width / textureScale, startY / textureScale);
        instance.addVertexWithUV(0.0, startY, 0.0, 0.0, startY / textureScale);
        instance.draw();
    }

    static {
        // the texture path is stored XOR-encoded with a repeating five-value key
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 125;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes the decoded path a shared canonical string that both texture lookups
        // pass to the texture manager.
        texturePath = new String(chars).intern();
    }
}
