/*
 * Single-line input box that stores its text as typed but draws one asterisk per character. The
 * owning screen routes clicks to mouseClicked for focus and keys to keyTyped, and calls tick to
 * advance the cursor blink and drawTextBox to paint. Edits happen only at the end of the text.
 * While AccountManagerScreen.paused is set, the box draws greyed and without a cursor.
 */
package org.dalmerix.doritos.gui;

import unnamed.Gui;
import unnamed.Screen;
import unnamed.TextUtil2;
import unnamed.UnicodeFontRenderer;

public class PasswordField extends Gui {
    private final UnicodeFontRenderer font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final String maskChar = "*";
    private String text;
    /**
     * Zero, the default, puts no limit on typed characters.
     */
    private int maxLength;
    private int cursorTick;
    public boolean focused = false;
    public boolean enabled = true;
    private Screen screen;

    public PasswordField(Screen parentScreen, UnicodeFontRenderer FontRenderer, int i, int j, int k, int l, String s) {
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
        if(c == '\026') {
            String s = Screen.getClipboardText();
            if(s == null) {
                s = "";
            }
            // Pasting is capped at 32 characters in total, whatever maxLength is. With 30
            // characters present, a clipboard of "hello" adds only "he"; at 32 or more nothing is
            // added.
            int j = 32 - text.length();
            if(j > s.length()) {
                j = s.length();
            }
            if(j > 0) {
                text = (text + s.substring(0, j));
            }
        }
        if(i == 14 && text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        if(TextUtil2.TEXT.indexOf(c) >= 0 && (text.length() < maxLength || maxLength == 0)) {
            text = text + c;
        }
    }

    public void mouseClicked(int i, int j, int k) {
        // The hit test is half-open, so a click at x + width lies outside; a disabled field loses
        // focus on any click.
        setFocused(enabled && i >= x && i < x + width && j >= y && j < y + height);
    }

    public void setFocused(boolean flag) {
        // Resetting only when focus is gained starts the cursor in its visible phase.
        if(flag && !focused) {
            cursorTick = 0;
        }
        focused = flag;
    }

    public void drawTextBox() {
        boolean flag = AccountManagerScreen.paused;
        drawRect(x - 1, y - 1, x + width + 1, y + height + 1, 0xffa0a0a0);
        drawRect(x, y, x + width, y + height, 0xff000000);
        if(!flag && enabled) {
            boolean flag1 = focused;
            // The cursor shows while cursorTick / 6 is even: ticks 0 to 5 on, 6 to 11 off.
            if (flag || flag1) flag1 = cursorTick / 6 % 2 == 0;

            // A string of text.length() NUL characters, each replaced by the mask, gives the
            // asterisks ("abc" draws as "***"). (height - 8) / 2 centres an 8-pixel line, so a
            // height of 20 puts it at y + 6.
            drawString(font, (new StringBuilder()).append(new String(new char[text.length()]).replace("\0", maskChar)).append(flag1 ? "_" : "").toString(), x + 4, y + (height - 8) / 2, 0xe0e0e0);
        } else {
            drawString(font, new String(new char[text.length()]).replace("\0", maskChar), x + 4, y + (height - 8) / 2, 0x707070);
        }
    }

    public void setMaxStringLength(int i) {
        maxLength = i;
    }
}
