/*
 * Draws a movable, collapsible panel of checkbox rows and optional sliders, and decides whether a
 * mouse click is consumed by it. The constructor creates the item and slider lists and then calls
 * initItems and initSliders, which are empty here, as is onItemClicked, the callback for a clicked
 * row. render does work only while expanded: it recomputes the scaled mouse position, moves the
 * window while dragging and pinned, steps scrollOffset toward the bottom edge, and draws the
 * frame, rows, title bar and header buttons under a scissor clip. render also stores each row's x
 * and y, which mouseClicked and isOverItem read, so row hit-testing uses the positions from the
 * last render. mouseClicked first rejects any click that lands on a different expanded window in
 * HackHud.modules.
 */
package org.dalmerix.doritos.gui.widget;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.hud2.HackHud;

import unnamed.ScaledResolution;

public class Window2 {
    public Minecraft mc = Minecraft.getMinecraft();

    public String title;

    public int x;

    public int y;

    public int width;

    public int height;

    /**
     * Set by a title-bar click in mouseClicked. render calls drag each frame while this and pinned
     * are both true, and drag clears it once the left button is released.
     */
    public boolean dragging;

    /**
     * Cursor offset from the top-left corner at grab time, which keeps the window from jumping to
     * the cursor. A click at (110, 55) on a window at (100, 50) stores 10 and 5, so a cursor at
     * (200, 80) moves the window to (190, 75).
     */
    public int dragOffsetX;

    public int dragOffsetY;

    public ArrayList items;

    public ArrayList sliders;

    /**
     * Gates all of render, the header and slider handling in mouseClicked, and whether this window
     * can block clicks meant for others.
     */
    public boolean expanded;

    /**
     * Toggled by the rightmost header button; within this class it only picks that button's
     * colors.
     */
    public boolean collapsed;

    public boolean pinned;

    /**
     * Enables slider and row click handling. For collision tests from other windows, it widens the
     * blocking area from the 15-pixel title strip to the full height.
     */
    public boolean hasSliders;

    /**
     * Current bottom edge of the drawn frame and clip, starting at 0 and moved 2 per frame toward
     * y + height.
     */
    int scrollOffset = 0;

    /**
     * Indexed constants: 0 and 2 are compared against title, 1 is a texture location and 3 a sound
     * name.
     */
    private static final String[] strings = {
            decode(""), decode(""), decode(""), decode("")
    };

    // Strings are stored XOR-encoded with a rotating five-value key.
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            // The key depends on position modulo 5, so index 7 uses the third key (7 % 5 = 2).
            switch (index % 5) {
                case 0:
                    key = 96;
                    break;
                case 1:
                    key = 108;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 40;
                    break;
            }
            // XOR with the same key twice restores a character, so this routine turns stored text
            // back into readable text.
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    public Window2(final String text, final int x, final int y, final int width, final int height) {
        this.title = text;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.dragOffsetX = 0;
        this.dragOffsetY = 0;
        this.items = new ArrayList();
        // Each list is created before its init method runs, so those methods can add to it.
        this.initItems();
        this.sliders = new ArrayList();
        this.initSliders();
    }

    public void render() {
        if (this.expanded) {
            ScaledResolution res = new ScaledResolution(this.mc.gameSettings, this.mc.displayWidth,
                    this.mc.displayHeight);
            int width = res.getScaledWidth();

            int height = res.getScaledHeight();

            // Mouse event coordinates are raw display pixels with Y counted from the bottom, so
            // both are scaled and Y is flipped. On a 1920x1080 display scaled to 960x540, an event
            // at (400, 1000) gives mouseX 200 and mouseY 540 - 500 - 1 = 39.
            int mouseX = Mouse.getEventX() * width / this.mc.displayWidth;

            int mouseY = height - Mouse.getEventY() * height / this.mc.displayHeight - 1;

            if (this.dragging && this.pinned) {
                this.drag(mouseX, mouseY);
            }

            // Animate the visible height towards the bottom of the window
            if (this.scrollOffset <= this.y + this.height) {
                // With y 50 and height 100 the target is 150. The offset grows from 0 in steps of
                // 2 up to 152, then stays, because it only shrinks once it is at least 153.
                this.scrollOffset += 2;
            } else if (this.scrollOffset - 3 >= this.y + this.height) {
                this.scrollOffset -= 2;
            }

            // Clip drawing to the window area (3089 = GL_SCISSOR_TEST)
            GameContext.getDrawHelper().applyScissor(this.x, this.y, this.x + this.width, this.scrollOffset + 1);
            GL11.glEnable(3089);
            if (!this.title.equals(strings[2])) {
                // Draw this menu
                GameContext.getDrawHelper().drawBorderedRect(this.x, this.y, this.x + this.width, this.scrollOffset, 1,
                        -16777216, -1893391067);
            } else {
                GameContext.getDrawHelper().drawBorderedRect(this.x, this.y, this.x + this.width, this.scrollOffset,
                        1, -16777216, -1893391067);
            }

            // Rows start 4 below the window top and are 13 apart, so the first row gets item.y = y
            // + 16 and the second y + 29.
            int posY = 4;
            for (final Iterator iterator = this.items.iterator(); iterator.hasNext(); posY += 13) {
                final MenuItem item = (MenuItem) iterator.next();
                // Stored for isOverItem and mouseClicked. item.x sits 5 left of the window edge,
                // so the checkbox drawn at item.x + 10 lands 5 inside it.
                item.x = this.x - 5;
                item.y = this.y + 12 + posY;
        this.mc.fontRenderer.drawStringWithShadow((String)item.text, (int)(this.x + 34), (int)(this.y + 15 + posY), (int)16777215);
                GL11.glBindTexture(3553, this.mc.textureManager.loadTexture(strings[1]));

                GL11.glPushMatrix();
                GL11.glEnable(3042);
                GL11.glHint(3154, 4354);
                GL11.glBlendFunc(770, 771);
                GL11.glEnable(32925);
                // Under the half scale, the target coordinates are doubled so they map back to the
                // same screen position. For example, item.x + 10 = 105 is passed as 210, and the
                // 49x25 texture region shows at about half that size.
                GL11.glScaled((double) 0.5F, (double) 0.5F, (double) 0.5F);
                // One of four texture cells is chosen from checked state and hover: checked and
                // hovered (50,0), checked (0,26), unchecked and hovered (50,26), unchecked (0,0).
                if (item.checked.booleanValue()) {
                    if (this.isOverItem(item)) {
                        GameContext.getDrawHelper().drawTexturedRect((item.x + 10) * 2, (this.y + 14 + posY) * 2, 50, 0, 49, 25);
                    } else {
                        GameContext.getDrawHelper().drawTexturedRect((item.x + 10) * 2, (this.y + 14 + posY) * 2, 0, 26, 49, 25);

                    }
                } else if (this.isOverItem(item)) {
                    GameContext.getDrawHelper().drawTexturedRect((item.x + 10) * 2, (this.y + 14 + posY) * 2, 50, 26, 49, 25);

                } else {
                    GameContext.getDrawHelper().drawTexturedRect((item.x + 10) * 2, (this.y + 14 + posY) * 2, 0, 0, 49, 25);
                }

                GL11.glScaled((double) 2.0F, (double) 2.0F, (double) 2.0F);
                GL11.glPopMatrix();
            }

            // The title gradient is drawn at half scale with doubled coordinates, so the +1 and -1
            // inset it by half a scaled pixel. The strings[2] title extends it one half-pixel
            // lower.
            GL11.glScaled((double) 0.5F, (double) 0.5F, (double) 0.5F);
            if (!this.title.equals(strings[2])) {
                GameContext.getDrawHelper().drawGradientRect(this.x * 2 + 1, this.y * 2 + 1, (this.x + this.width) * 2 - 1, (this.y + 14) * 2, -6974836, -9737883);
            } else {
                GameContext.getDrawHelper().drawGradientRect(this.x * 2 + 1, this.y * 2 + 1, (this.x + this.width) * 2 - 1, (this.y + 14) * 2 + 1, -6974836, -9737883);
            }

            // Full scale is restored before the title text and header buttons, which use unscaled
            // coordinates.
            GL11.glScaled((double) 2.0F, (double) 2.0F, (double) 2.0F);
            GameContext.getMinecraft().fontRenderer.drawStringWithShadow(this.title, this.x + 2, this.y + 3, -1342177281);
            // Hover box of the rightmost header button, a 10x8 area from width - 12 to width - 2,
            // the same box mouseClicked uses to toggle collapsed.
            boolean collpasedHover = mouseX >= this.x + this.width - 12
                    && mouseX <= this.x + this.width - 2 && mouseY >= this.y + 3
                    && mouseY <= this.y + 11;

            // The fill color swaps between the two states, so hovering shows the color of the
            // opposite state.
            GameContext.getDrawHelper().drawCheckbox(this.x + this.width - 12, this.y + 3, this.x
                    + this.width - 2, this.y + 11, 1, -1355599053,
                    this.collapsed ? (collpasedHover ? -1358954496 : -1358941287)
                            : (collpasedHover ? -1358941287 : -1358954496));

            // A second button from width - 24 to width - 14 is drawn for every title except
            // strings[0], matching the click area in mouseClicked that toggles expanded.
            if (!this.title.equals(strings[0])) {
                boolean RainbowActived = mouseX >= this.x + this.width - 24
                        && mouseX <= this.x + this.width - 14 && mouseY >= this.y + 3
                        && mouseY <= this.y + 11;

                GameContext.getDrawHelper().drawCheckbox(this.x + this.width - 24, this.y + 3, this.x
                        + this.width - 14, this.y + 11, 1, -1355599053,
                        RainbowActived ? (-1358941287) : (-1358954496));
            }

            GL11.glDisable(3089);
        }
    }

    /**
     * Returns true when this window consumes the click, false when another window covers the point
     * or nothing is hit.
     */
    public boolean mouseClicked(final int mouseX, final int mouseY) {
        boolean hasCollision = false;

        // Windows are told apart by title, not identity, so windows sharing this title never block
        // each other.
        for (final Window2 menu : (ArrayList<Window2>) HackHud.modules) {
            if (menu.hasSliders) {
                if (mouseX >= menu.x && mouseX <= menu.x + menu.width && mouseY >= menu.y && mouseY <= menu.y + menu.height && !menu.title.equals(this.title) && menu.expanded) {
                    hasCollision = true;
                }
            } else {
                if (mouseX >= menu.x && mouseX <= menu.x + menu.width && mouseY
                        >= menu.y && mouseY <= menu.y + 15 && !menu.title.equals(this.title)
                        && menu.expanded) {
                    hasCollision = true;
                }

            }
        }

        if (hasCollision) {
            return false;
        } else {
            if (this.expanded) {
                // The grab area stops 38 short of the right edge, so it never overlaps the two
                // header buttons, which lie within the last 24 pixels.
                if (mouseX >= this.x && mouseX <= this.x + this.width - 38
                        && mouseY >= this.y && mouseY <= this.y + 15) {
                    this.mc.soundManager.playSound(strings[3], 1.0F, 1.0F);
                    this.dragOffsetX = mouseX - this.x;
                    this.dragOffsetY = mouseY - this.y;
                    this.dragging = true;
                    return true;
                }

                if (mouseX >= this.x + this.width - 12 && mouseX <= this.x
                        + this.width - 2 && mouseY >= this.y + 3
                        && mouseY <= this.y + 11) {

                    this.collapsed = !this.collapsed;
                    return true;
                }

                if (!this.title.equals(strings[0])) {
                    if (mouseX >= this.x + this.width - 24 && mouseX <= this.x
                            + this.width - 14 && mouseY >= this.y + 3
                            && mouseY <= this.y + 11) {

                        // Once this clears expanded, render draws nothing and these header checks
                        // are skipped for this window.
                        this.expanded = !this.expanded;
                        return true;
                    }
                }

            }

            // Rows are handled only inside this block, so row clicks need hasSliders as well as
            // expanded.
            if (this.hasSliders && this.expanded) {
                // y gains 16 before each slider's checks, so the first track spans this.y + 23 to
                // this.y + 35 and the second this.y + 39 to this.y + 51.
                int y = 2;

                for (final Slider slider : (ArrayList<Slider>) this.sliders) {
                    y += 16;
                    // Knob box: 6 wide at the slider's own x, from 12 above its y to 2 below.
                    if (mouseX >= slider.x && mouseX <= slider.x + 6 && mouseY
                            >= slider.y - 12 && mouseY <= slider.y + 2) {
                        slider.dragging = true;
                        this.mc.soundManager.playSound(strings[3], 1.0F,
                                1.0F);
                        return true;
                    }

                    if (mouseX >= this.x + 6 && mouseX <= this.x + this.width - 7
                            && mouseY >= this.y + y + 5 && mouseY <= this.y
                                    + y + 17) {

                            // Value comes from the distance past x + 10, clamped to 1..100. With x
                            // 100, a click at 160 gives 50, at 105 gives 1, and at 230 gives 100.
                            int pos = mouseX - this.x - 10;
                            if (pos > 100) {
                                pos = 100;
                            }

                            if (pos < 1) {
                                pos = 1;
                            }

                            slider.value = pos;

                            slider.dragging = true;
                        this.mc.soundManager.playSound(strings[3], 1.0F,
                                1.0F);
                        return true;
                    }
                }

                for (final MenuItem item : (ArrayList<MenuItem>) this.items) {
                    // Row box from item.x + 10 to item.x + 36, one pixel shorter at the bottom
                    // than isOverItem's box, using positions from the last render.
                    if (mouseX >= item.x + 10 && mouseX <= item.x + 36
                            && mouseY >= item.y + 2 && mouseY <= item.y + 12) {
                        this.mc.soundManager.playSound(strings[3], 1.0F,
                                1.0F);
                        this.onItemClicked(item.index);
                        return true;
                    }
                }
                // Any other click in the body below the title strip is still reported as handled.
                if (mouseX >= this.x && mouseX <= this.x + this.width
                        && mouseY >= this.y + 16 && mouseY <= this.y
                                + this.height) {
                    return true;
                }
            }

            return false;
        }
    }

    public void drag(final int mouseX, final int mouseY) {
        // Holding the left button moves the window with the cursor while keeping the grab offset.
        // On release, dragging is cleared, so movement stops on the first frame after the button
        // is up.
        if (Mouse.isButtonDown(0)) {
            this.x = mouseX - this.dragOffsetX;
            this.y = mouseY - this.dragOffsetY;
        } else {
            this.dragging = false;
        }
    }

    public void initItems() {}

    public void initSliders() {}

    public boolean isOverItem(final MenuItem item) {
        final ScaledResolution res = new ScaledResolution(this.mc.gameSettings,
                this.mc.displayWidth, this.mc.displayHeight);

        final int width = res.getScaledWidth();

        final int height = res.getScaledHeight();

        // Computes the cursor position the same way render does, from the current mouse event.
        final int mouseX = Mouse.getEventX() * width / this.mc.displayWidth;

        final int mouseY = height - Mouse.getEventY() * height
                / this.mc.displayHeight - 1;

        // Hover box of 22x11 pixels relative to the row position stored by render.
        return mouseX >= item.x + 13 && mouseX <= item.x + 35 && mouseY
                >= item.y + 2 && mouseY <= item.y + 13;
    }

    /**
     * Receives the MenuItem.index of the clicked row.
     */
    public void onItemClicked(final int index) {}
}
