/*
 * Implements a single-line editable text box: it holds the text, a cursor and a selection end,
 * edits them from typed keys, clipboard actions and mouse clicks, and draws the visible part with
 * a blinking cursor and an inverted selection highlight. Cursor moves go through
 * setCursorPosition, which clamps to the text and collapses the selection via setSelectionEnd, and
 * setSelectionEnd in turn adjusts lineScrollOffset so the selection end stays inside the part that
 * fits getInnerWidth. writeText and deleteFromCursor replace a selection or edit around the
 * cursor. The caller drives the blink by calling updateCursorCounter repeatedly.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class TextField extends Gui {

    private final UnicodeFontRenderer fontRenderer;
    private final int xPosition;
    private final int yPosition;
    private final int width;
    private final int height;
    private String text;
    private int maxStringLength;
    /**
     * Incremented by updateCursorCounter; the cursor shows while cursorCounter / 6 is even, so it
     * is on for 6 calls and off for 6.
     */
    private int cursorCounter;
    private boolean enableBackgroundDrawing;
    private boolean canLoseFocus;
    public boolean isFocused;
    private boolean isEnabled;
    /**
     * Index of the first character drawn; setSelectionEnd moves it so the selection end stays in
     * view.
     */
    private int lineScrollOffset;
    private int cursorPosition;
    /**
     * The selection is the range between cursorPosition and selectionEnd in either order, empty
     * when they are equal.
     */
    private int selectionEnd;
    private int enabledColor;
    private int disabledColor;
    private boolean visible;

    public TextField(UnicodeFontRenderer fontRenderer, int x, int y, int width, int height) {
        text = "";
        maxStringLength = 32;
        enableBackgroundDrawing = true;
        canLoseFocus = true;
        isFocused = false;
        isEnabled = true;
        lineScrollOffset = 0;
        cursorPosition = 0;
        selectionEnd = 0;
        enabledColor = 14737632;
        disabledColor = 7368816;
        visible = true;
        this.fontRenderer = fontRenderer;
        xPosition = x;
        yPosition = y;
        this.width = width;
        this.height = height;
    }

    public void updateCursorCounter() {
        ++cursorCounter;
    }

    public void setText(String text) {
        // Input longer than maxStringLength is cut, so 40 characters under the default limit keep
        // the first 32; the cursor then goes to the end and the selection collapses.
        if (text.length() > maxStringLength) this.text = text.substring(0, maxStringLength);
        else this.text = text;

        moveCursorToEnd();
    }

    public String getText() {
        return text;
    }

    public String getSelectedText() {
        int start = cursorPosition < selectionEnd ? cursorPosition : selectionEnd;
        int end = cursorPosition < selectionEnd ? selectionEnd : cursorPosition;
        return text.substring(start, end);
    }

    public void writeText(String text) {
        String textToWrite = "";
        // Formatting codes are stripped from the input before insertion.
        String formattedText = TextUtil2.stripFormatting(text);
        int cursorStart = cursorPosition < selectionEnd ? cursorPosition : selectionEnd;
        int cursorEnd = cursorPosition < selectionEnd ? selectionEnd : cursorPosition;
        // Room for new characters; with no selection cursorStart equals selectionEnd, so for a
        // 30-character text and limit 32 it is 2, and typing "abc" inserts only "ab".
        int allowedTextLength = maxStringLength - this.text.length() - (cursorStart - selectionEnd);
        int formattedTextLength = 0;

        if (this.text.length() > 0) textToWrite = textToWrite + this.text.substring(0, cursorStart);

        if (allowedTextLength < formattedText.length()) {
            textToWrite = textToWrite + formattedText.substring(0, allowedTextLength);
            formattedTextLength = allowedTextLength;
        } else {
            textToWrite = textToWrite + formattedText;
            formattedTextLength = formattedText.length();
        }

        // The tail after the replaced range is kept; when cursorEnd is at the end of the text
        // there is none.
        if (this.text.length() > 0 && cursorEnd < this.text.length()) textToWrite = textToWrite + this.text.substring(cursorEnd);

        this.text = textToWrite;
        // With no selection this moves the cursor forward by the number of characters inserted, 2
        // in the example above.
        moveCursorBy(cursorStart - selectionEnd + formattedTextLength);
    }

    public void deleteWords(int wordsToDelete) {
        // Does nothing on empty text; a selection is deleted whole, otherwise the span from the
        // cursor to the boundary wordsToDelete words away is removed, negative counts going left.
        if (this.text.length() != 0) if (selectionEnd != cursorPosition) writeText("");
        else deleteFromCursor(getNthWordPos(wordsToDelete) - cursorPosition);
    }

    public void deleteFromCursor(int count) {
        if (text.length() != 0) if (selectionEnd != cursorPosition) writeText("");
        else {
            // A negative count removes characters before the cursor, a positive one after it:
            // cursor 5 and count -2 remove indices 3 and 4.
            boolean backwards = count < 0;
            int start = backwards ? cursorPosition + count : cursorPosition;
            int end = backwards ? cursorPosition : cursorPosition + count;
            String remaining = "";

            // When start falls below 0 nothing is kept in front, so cursor 1 with count -3 removes
            // only the first character.
            if (start >= 0) remaining = text.substring(0, start);

            if (end < text.length()) remaining = remaining + text.substring(end);

            text = remaining;

            // Only backward deletion shifts the cursor, to 3 in the example; forward deletion
            // leaves the characters before it in place.
            if (backwards) moveCursorBy(count);
        }
    }

    public int getNthWordPos(int n) {
        return getWordPos(n, getCursorPosition());
    }

    public int getWordPos(int word, int pos) {
        return findWordBoundary(word, pos, true);
    }

    /**
     * Walks abs(word) boundaries from pos, 32 being the space character. Forward, it jumps to the
     * next space, or the end when there is none, and with ignore set past the whole run of spaces;
     * backward, it skips spaces before pos and then the word before them. For "ab cd", word 1 from
     * 0 gives 3 and word -1 from 5 also gives 3.
     */
    public int findWordBoundary(int word, int pos, boolean ignore) {
        int newPos = pos;
        boolean isReverse = word < 0;
        int abs = Math.abs(word);

        for (int i = 0; i < abs; ++i) if (!isReverse) {
            int length = text.length();
            newPos = this.text.indexOf(32, newPos);

            if (newPos == -1) newPos = length;
            else while (ignore && newPos < length && this.text.charAt(newPos) == 32)
                ++newPos;
        } else {
            while (ignore && newPos > 0 && this.text.charAt(newPos - 1) == 32)
                --newPos;

            while (newPos > 0 && this.text.charAt(newPos - 1) != 32)
                --newPos;
        }

        return newPos;
    }

    public void moveCursorBy(int amount) {
        // Moves relative to selectionEnd rather than cursorPosition, and collapses any selection.
        setCursorPosition(selectionEnd + amount);
    }

    public void setCursorPosition(int pos) {
        // pos is clamped to 0..text length, so -3 becomes 0, and the selection end is then set to
        // the same place, clearing the selection and updating scrolling.
        cursorPosition = pos;
        int length = text.length();

        if (cursorPosition < 0) cursorPosition = 0;

        if (cursorPosition > length) cursorPosition = length;

        setSelectionEnd(cursorPosition);
    }

    public void moveCursorToStart() {
        setCursorPosition(0);
    }

    public void moveCursorToEnd() {
        setCursorPosition(text.length());
    }

    public boolean textboxKeyTyped(char keyChar, int keyCode) {
        // Returns false when disabled or unfocused, and for characters it does not handle, so the
        // caller can process the key itself.
        if (!isEnabled || !isFocused) return false;
        else switch (keyChar) {
            // Character 1 selects everything by putting the cursor at the end and the selection
            // end at 0; characters 3, 22 and 24 copy, paste over and cut the selection through the
            // Screen clipboard helpers.
            case 1:
                moveCursorToEnd();
                setSelectionEnd(0);
                return true;
            case 3:
                Screen.setClipboardText(getSelectedText());
                return true;
            case 22:
                writeText(Screen.getClipboardText());
                return true;
            case 24:
                Screen.setClipboardText(getSelectedText());
                writeText("");
                return true;
            default:
                // Other keys match by key code: 14 and 211 delete one character before or after
                // the cursor (a word with Ctrl), 199 and 207 go to the start or end, and 203 and
                // 205 step left or right (a word with Ctrl); with Shift held these moves change
                // only the selection end.
                switch (keyCode) {
                    case 14:
                        if (Screen.isCtrlKeyDown()) deleteWords(-1);
                        else deleteFromCursor(-1);

                        return true;
                    case 199:
                        if (Screen.isShiftKeyDown()) setSelectionEnd(0);
                        else moveCursorToStart();

                        return true;
                    case 203:
                        if (Screen.isShiftKeyDown()) if (Screen.isCtrlKeyDown()) setSelectionEnd(getWordPos(-1, getSelectionEnd()));
                        else setSelectionEnd(getSelectionEnd() - 1);
                        else if (Screen.isCtrlKeyDown()) setCursorPosition(getNthWordPos(-1));
                        else moveCursorBy(-1);

                        return true;
                    case 205:
                        if (Screen.isShiftKeyDown()) if (Screen.isCtrlKeyDown()) setSelectionEnd(getWordPos(1, getSelectionEnd()));
                        else setSelectionEnd(getSelectionEnd() + 1);
                        else if (Screen.isCtrlKeyDown()) setCursorPosition(getNthWordPos(1));
                        else moveCursorBy(1);

                        return true;
                    case 207:
                        if (Screen.isShiftKeyDown()) setSelectionEnd(text.length());
                        else moveCursorToEnd();

                        return true;
                    case 211:
                        if (Screen.isCtrlKeyDown()) deleteWords(1);
                        else deleteFromCursor(1);

                        return true;
                    default:
                        // Only characters accepted by TextUtil2.isFormattingCharacter are typed
                        // in; others return false.
                        if (TextUtil2.isFormattingCharacter(keyChar)) {
                            writeText(Character.toString(keyChar));
                            return true;
                        } else return false;
                }
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        boolean inside = mouseX >= xPosition && mouseX < xPosition + width && mouseY >= yPosition && mouseY < yPosition + height;

        // With canLoseFocus set, focus follows every click: a click inside an enabled field gains
        // it, any other drops it.
        if (canLoseFocus) setFocused(isEnabled && inside);

        if (isFocused && mouseButton == 0) {
            int clickX = mouseX - xPosition;

            // The 4-pixel left padding of the background is removed so the offset is measured from
            // where text starts.
            if (enableBackgroundDrawing) clickX -= 4;

            String visibleText = fontRenderer.trimToWidth(text.substring(lineScrollOffset), getInnerWidth());
            // The cursor lands after as many visible characters as fit in the click offset, plus
            // the scroll: a click 30 pixels in with background on a field scrolled by 5 goes after
            // the characters fitting 26 pixels, plus 5.
            setCursorPosition(fontRenderer.trimToWidth(visibleText, clickX).length() + lineScrollOffset);
        }
    }

    public void drawTextBox() {
        boolean enable = Block.enabled;
        boolean isVisible = getVisible();

        // With the flag clear, an invisible field draws nothing, and a border and black fill are
        // drawn when background drawing is on.
        if (!enable) {
            if (!isVisible) return;

            if (getEnableBackgroundDrawing()) {
                drawRect(xPosition - 1, yPosition - 1, xPosition + width + 1, yPosition + height + 1, -6250336);
                drawRect(xPosition, yPosition, xPosition + width, yPosition + height, -16777216);
            }
        }

        int color = isEnabled ? enabledColor : this.disabledColor;
        int cursorPosWithoutOffset = cursorPosition - lineScrollOffset;
        int selectionEndWithoutOffset = selectionEnd - lineScrollOffset;
        // Only the text from lineScrollOffset that fits the inner width is drawn.
        String visibleText = fontRenderer.trimToWidth(text.substring(lineScrollOffset), getInnerWidth());

        if (enable) {
            // with the flag set only the selection box is drawn
            drawSelectionBox(xPosition, yPosition - 1, cursorPosWithoutOffset + cursorPosWithoutOffset - 1, yPosition + 1 + fontRenderer.lineHeight);
            return;
        }

        // The cursor counts as in view when its scroll-relative index lies within the drawn text,
        // both ends included.
        boolean cursorInView = cursorPosWithoutOffset >= 0 && cursorPosWithoutOffset <= visibleText.length();
        boolean cursorBlink = isFocused && cursorCounter / 6 % 2 == 0 && cursorInView;
        int textX = enableBackgroundDrawing ? xPosition + 4 : xPosition;
        // Text is vertically centred for an 8-pixel line, so height 20 puts it 6 pixels down.
        int textY = enableBackgroundDrawing ? yPosition + (height - 8) / 2 : yPosition;
        int textEndX = textX;

        // The selection end is clamped to the visible text so the substring below stays in range.
        if (selectionEndWithoutOffset > visibleText.length()) selectionEndWithoutOffset = visibleText.length();

        if (visibleText.length() > 0) {
            String beforeCursor = cursorInView ? visibleText.substring(0, cursorPosWithoutOffset) : visibleText;
            // The returned X is where the text after the cursor continues.
            textEndX = fontRenderer.drawStringWithShadow(beforeCursor, textX, textY, color);
        }

        // a vertical bar is drawn instead of "_" unless the cursor is at the end with room left
        boolean cursorBar = cursorPosition < text.length() || text.length() >= getMaxStringLength();
        int cursorX = textEndX;

        if (!cursorInView) {
            // An out-of-view cursor is pinned to the right edge when it lies past the visible text
            // and to the left edge when before it.
            cursorX = cursorPosWithoutOffset > 0 ? textX + width : textX;
        } else if (cursorBar) {
            // The bar sits one pixel left of the text end, and the remaining text starts there
            // too.
            cursorX = textEndX - 1;
            --textEndX;
        }

        if (visibleText.length() > 0 && cursorInView && cursorPosWithoutOffset < visibleText.length()) {
            fontRenderer.drawStringWithShadow(visibleText.substring(cursorPosWithoutOffset), textEndX, textY, color);
        }

        if (cursorBlink) if (cursorBar) {
            Gui.drawRect(cursorX, textY - 1, cursorX + 1, textY + 1 + fontRenderer.lineHeight, -3092272);
        } else fontRenderer.drawStringWithShadow("_", cursorX, textY, color);

        // The highlight spans from the cursor X to the X reached by the visible text up to the
        // selection end.
        if (selectionEndWithoutOffset != cursorPosWithoutOffset) {
            int selectionX = textX + fontRenderer.getStringWidth(visibleText.substring(0, selectionEndWithoutOffset));
            drawSelectionBox(cursorX, textY - 1, selectionX - 1, textY + 1 + fontRenderer.lineHeight);
        }
    }

    /**
     * Orders the corners so each start is not less than its end, then draws one quad between them
     * with a GL logic op enabled, so it combines with what is already drawn instead of covering
     * it; both toggled capabilities are restored afterwards.
     */
    private void drawSelectionBox(int xStart, int yStart, int xEnd, int yEnd) {
        if (xStart < xEnd) {
            int swap = xStart;
            xStart = xEnd;
            xEnd = swap;
        }

        if (yStart < yEnd) {
            int swap = yStart;
            yStart = yEnd;
            yEnd = swap;
        }

        Tessellator vertexBatch = Tessellator.instance;

        GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
        GL11.glDisable(3553);
        GL11.glEnable(3058);
        GL11.glLogicOp(5387);
        vertexBatch.startDrawingQuads();
        vertexBatch.addVertex(xStart, yEnd, 0.0D);
        vertexBatch.addVertex(xEnd, yEnd, 0.0D);
        vertexBatch.addVertex(xEnd, yStart, 0.0D);
        vertexBatch.addVertex(xStart, yStart, 0.0D);
        vertexBatch.draw();
        GL11.glDisable(3058);
        GL11.glEnable(3553);
    }

    public void setMaxStringLength(int length) {
        maxStringLength = length;

        if (text.length() > length) text = text.substring(0, length);
    }

    public int getMaxStringLength() {
        return maxStringLength;
    }

    public void setEnabledColor(int color) {
        enabledColor = color;
    }

    public void setDisabledColor(int color) {
        disabledColor = color;
    }

    public int getCursorPosition() {
        return cursorPosition;
    }

    public boolean getEnableBackgroundDrawing() {
        return enableBackgroundDrawing;
    }

    public void setEnableBackgroundDrawing(boolean enabled) {
        enableBackgroundDrawing = enabled;
    }

    public void setFocused(boolean focused) {
        // Gaining focus resets cursorCounter to 0, which falls in the shown phase, so the cursor
        // appears at once.
        if (focused && !isFocused) cursorCounter = 0;

        isFocused = focused;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public int getSelectionEnd() {
        return selectionEnd;
    }

    public int getInnerWidth() {
        // Background drawing reserves 4 pixels on each side: width 100 leaves 92.
        return getEnableBackgroundDrawing() ? width - 8 : width;
    }

    public void setSelectionEnd(int pos) {
        // pos is clamped to 0..text length first; the scrolling below is skipped without a font
        // renderer.
        int length = text.length();

        if (pos > length) pos = length;

        if (pos < 0) pos = 0;

        selectionEnd = pos;

        if (fontRenderer != null) {
            if (lineScrollOffset > length) lineScrollOffset = length;

            int innerWidth = getInnerWidth();
            String visibleText = fontRenderer.trimToWidth(text.substring(lineScrollOffset), innerWidth);
            int visibleEnd = visibleText.length() + lineScrollOffset;

            if (pos == lineScrollOffset) lineScrollOffset -= fontRenderer.trimToWidthReversed(text, innerWidth, true).length();

            // A pos past the visible end scrolls right by the overflow, so offset 0, 20 visible
            // characters and pos 23 give offset 3; a pos at or before the offset scrolls left to
            // pos itself.
            if (pos > visibleEnd) lineScrollOffset += pos - visibleEnd;
            else if (pos <= lineScrollOffset) lineScrollOffset -= lineScrollOffset - pos;

            // The offset is finally clamped to 0..text length.
            if (lineScrollOffset < 0) lineScrollOffset = 0;

            if (lineScrollOffset > length) lineScrollOffset = length;
        }
    }

    public void setCanLoseFocus(boolean canLose) {
        canLoseFocus = canLose;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
