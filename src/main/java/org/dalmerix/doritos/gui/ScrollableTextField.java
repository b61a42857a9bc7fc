/*
 * Masked text box whose text is edited only at its end, but which also tracks a cursor position, a
 * selection end and a scroll offset. mouseClicked turns a click's pixel offset into a character
 * index and passes it to setCursorPosition. That method clamps the index and hands it to
 * setSelectionEnd, which slides scrollOffset so the index stays within the inner width. These
 * measurements use the game's font renderer on the unmasked text. drawTextBox reads none of the
 * three positions and draws the whole masked text from the left edge.
 */
package org.dalmerix.doritos.gui;

import org.dalmerix.doritos.core.GameContext;

import unnamed.Gui;
import unnamed.Screen;
import unnamed.TextUtil2;
import unnamed.UnicodeFontRenderer;

public class ScrollableTextField extends Gui {

    private final UnicodeFontRenderer font;

    private final int x;
    private final int y;
    private final int width;

    public boolean visible;
    private final int height;
    private String text;
    private int maxLength;
    private int cursorTick;
    public boolean focused;
    private int cursorPosition;
    public boolean enabled;
    private boolean showBorder;
    private int scrollOffset;
    private int selectionEnd;
    private boolean multiline;
    private boolean autoFocus = true;

    private Screen screen;

    public ScrollableTextField(Screen parentScreen, UnicodeFontRenderer FontRenderer, int i, int j, int k, int l, String s) {
        focused = false;
        cursorPosition = 0;
        showBorder = true;
        selectionEnd = 0;
        scrollOffset = 0;
        multiline = true;
        enabled = true;

        screen = parentScreen;
        font = FontRenderer;
        x = i;
        y = j;
        width = k;
        height = l;
        setText(s);
    }

    public void setText(String s) {
        text = s;
    }

    public String getText() {
        return text;
    }

    public void tick() {
        ++cursorTick;
    }

    public void keyTyped(char c, int i) {
        if(!enabled || !focused)
            return;

        if(c == '\t')
            handleTab();

        if(c == '\026') {
            String s = Screen.getClipboardText();

            if(s == null)
                s = "";

            // Pasting is capped at 32 characters in total: with 30 present, only two clipboard
            // characters are added.
            int j = 32 - text.length();
            if(j > s.length())
                j = s.length();

            if(j > 0)
                text = text + s.substring(0, j);
        }

        if(i == 14 && text.length() > 0)
            text = text.substring(0, text.length() - 1);

        // A character is appended if TextUtil2.TEXT contains it or its code is above 32, so a
        // space passes only through TEXT. A zero maxLength means no limit.
        if((TextUtil2.TEXT.indexOf(c) >= 0 || c > 32) && (text.length() < maxLength || maxLength == 0))
            text = text + c;
    }

    // Tab is accepted but has no effect.
    private void handleTab() {}

    public boolean isShowBorder() {
        return showBorder;
    }

    public void setShowBorder(boolean b) {
        showBorder = b;
    }

    /**
     * The index is clamped to 0..text.length(), and the selection end is set to the same index, so
     * no range stays selected.
     */
    public void setCursorPosition(int newCursorPosition) {
        cursorPosition = newCursorPosition;
        int i = text.length();

        if(cursorPosition < 0)
            cursorPosition = 0;

        if(cursorPosition > i)
            cursorPosition = i;

        setSelectionEnd(cursorPosition);
    }

    public void mouseClicked(int i, int j, int k) {
        boolean flag = i >= x && i < x + width && j >= y && j < y + height;
        // With autoFocus, a click inside an enabled field grants focus and a click outside clears it.
        if(autoFocus)
            setFocused(enabled && flag);

        if(focused && k == 0) {
            // l is the click's pixel offset from the left edge, less the 4-pixel inset when
            // bordered. Trimming the visible text to l pixels counts the characters left of the
            // click: with scrollOffset 5 and three characters fitting, the cursor goes to 8.
            int l = i - x;
            if(showBorder)
                l -= 4;

            String s = GameContext.getMinecraft().fontRenderer.trimToWidth(text.substring(scrollOffset), getInnerWidth());
            setCursorPosition(GameContext.getMinecraft().fontRenderer.trimToWidth(s, l).length() + scrollOffset);
        }
    }

    public void setSelectionEnd(int newEnd) {
        int i = text.length();

        if(newEnd > i)
            newEnd = i;

        if(newEnd < 0)
            newEnd = 0;

        selectionEnd = newEnd;
        // Without a font renderer only the clamped selection end is stored, and the scroll offset
        // is left unchanged.
        if(GameContext.getMinecraft().fontRenderer != null) {
            if(scrollOffset > i)
                scrollOffset = i;

            int j = getInnerWidth();
            String s = GameContext.getMinecraft().fontRenderer.trimToWidth(text.substring(scrollOffset), j);
            // k is the index just past the last character that fits in view.
            int k = s.length() + scrollOffset;
            // When the end lands on the first visible character, the offset steps back by the
            // length that trimToWidthReversed returns for the whole text at the inner width.
            if(newEnd == scrollOffset) {
                scrollOffset -= GameContext.getMinecraft().fontRenderer.trimToWidthReversed(text, j, true).length();
            }

            // The offset moves just enough to bring the end into view. With scrollOffset 10 and 12
            // characters visible (k = 22), an end of 25 makes the offset 13; an end at or before
            // the offset becomes the offset.
            if(newEnd > k) {
                scrollOffset += newEnd - k;
            } else if(newEnd <= scrollOffset) {
                scrollOffset -= scrollOffset - newEnd;
            }

            if(scrollOffset < 0)
                scrollOffset = 0;
            if(scrollOffset > i)
                scrollOffset = i;
        }
    }

    public int getInnerWidth() {
        // This subtracts 4 pixels per side when bordered.
        return isShowBorder() ? width - 8 : width;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean b) {
        if(b && !focused)
            cursorTick = 0;

        focused = b;
    }

    public void drawTextBox() {
        boolean paused = AccountManagerScreen.paused;

        drawRect(x - 1, y - 1, x + width + 1, y + height + 1, 0xffa0a0a0);
        drawRect(x, y, x + width, y + height, 0xff000000);

        // '.' does not match line terminators, so those characters are drawn unchanged while all
        // others become '*'.
        String maskedText = this.text.replaceAll(".", "*");

        if(!paused && enabled) {
            boolean flag1 = focused;
            // Here paused is false, so the cursor shows only when focused and cursorTick / 6 is
            // even.
            if (paused || flag1) flag1 = cursorTick / 6 % 2 == 0;

            drawString(font, (new StringBuilder()).append(maskedText).append(flag1 ? "_" : "").toString(), x + 4, y + (height - 8) / 2, 0xe0e0e0);
        } else {
            drawString(font, maskedText, x + 4, y + (height - 8) / 2, 0x707070);
        }
    }

    public void setMaxStringLength(int i) {
        maxLength = i;
    }
}
