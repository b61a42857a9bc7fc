/*
 * Shows a scrolling list of ItemStat rows under a header with three sortable columns, drawing
 * through the owning screen. Subclasses supply items, comparator and column names. A click on a
 * header column in onEmptyClick moves sortColumn and sortState through toggleSort, which re-sorts
 * items, and drawHeader reads the same fields to draw pressed buttons and the sort marker.
 * onMouseRelease shows a tooltip for a row's item icon or for a header column.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Mouse;

abstract class SelectableListGui extends ScrollableList {
    protected List items;
    protected Comparator comparator;
    protected int sortColumn = -1;
    protected int sortState = 0;
    protected int hoveredButton = -1;
    final Screen owner;
    private static final String clickSound;

    protected SelectableListGui(Screen owner) {
        super(owner.mc, owner.width, owner.height, 32, owner.height - 64, 20);
        this.owner = owner;
        setVisible(false);
        setHeader(true, 20);
    }

    @Override
    protected void setSelectedItem(int i, boolean doubleClick) {
    }

    @Override
    protected boolean isItemSelected(int i) {
        return false;
    }

    @Override
    protected void beforeDraw() {
        this.owner.renderBackground();
    }

    @Override
    protected void drawHeader(int i, int j, Tessellator vertexBuffer) {
        int textureU;
        // The pressed state lasts only while the left mouse button is held; once released, all
        // three buttons draw unpressed.
        if (!Mouse.isButtonDown(0)) {
            this.hoveredButton = -1;
        }
        if (this.hoveredButton == 0) {
            // Each button is drawn 18 pixels left of its column edge at 115, 165 or 215, using
            // texture row 0 when pressed and 18 otherwise.
            this.owner.drawSprite(i + 115 - 18, j + 1, 0, 0);
        } else {
            this.owner.drawSprite(i + 115 - 18, j + 1, 0, 18);
        }
        if (this.hoveredButton == 1) {
            this.owner.drawSprite(i + 165 - 18, j + 1, 0, 0);
        } else {
            this.owner.drawSprite(i + 165 - 18, j + 1, 0, 18);
        }
        if (this.hoveredButton == 2) {
            this.owner.drawSprite(i + 215 - 18, j + 1, 0, 0);
        } else {
            this.owner.drawSprite(i + 215 - 18, j + 1, 0, 18);
        }
        if (this.sortColumn != -1) {
            // The marker sits at 79, 129 or 179 for columns 0, 1 and 2, using texture column 36
            // for sort state 1 and 18 for any other state.
            int offsetX = 79;
            textureU = 18;
            if (this.sortColumn == 1) {
                offsetX = 129;
            } else if (this.sortColumn == 2) {
                offsetX = 179;
            }
            if (this.sortState == 1) {
                textureU = 36;
            }
            this.owner.drawSprite(i + offsetX, j + 1, textureU, 0);
        }
    }

    @Override
    protected void onEmptyClick(int i, int j) {
        this.hoveredButton = -1;
        // Hit ranges are half-open: x from 79 up to 114 selects column 0, while x = 115 hits no
        // column.
        if (i >= 79 && i < 115) {
            this.hoveredButton = 0;
        } else if (i >= 129 && i < 165) {
            this.hoveredButton = 1;
        } else if (i >= 179 && i < 215) {
            this.hoveredButton = 2;
        }
        if (this.hoveredButton >= 0) {
            this.toggleSort(this.hoveredButton);
            owner.mc.soundManager.playSound(clickSound, 1.0f, 1.0f);
        }
    }

    @Override
    protected final int getItemCount() {
        return this.items.size();
    }

    protected final ItemStat getItem(int i) {
        return (ItemStat)this.items.get(i);
    }

    protected abstract String getItemName(int index);

    /**
     * Text is right-aligned by drawing it its own width left of x, white (0xFFFFFF) when selected
     * and gray (0x909090) otherwise; the owner must be a StatsScreen for the cast to succeed.
     */
    protected void drawItem(ItemStat itemStack, int x, int y, boolean selected) {
        String string;
        if (itemStack != null) {
            string = itemStack.format(((StatsScreen) this.owner).statWriter.getValue(itemStack));
            this.owner.drawString(this.owner.renderer, string, x - this.owner.renderer.getStringWidth(string), y + 5, selected ? 16777215 : 9474192);
        } else {
            string = "";
            this.owner.drawString(this.owner.renderer, string, x - this.owner.renderer.getStringWidth(string), y + 5, selected ? 16777215 : 9474192);
        }
    }

    @Override
    protected void onMouseRelease(int itemIndex, int yPos) {
        if (yPos < this.top || yPos > this.bottom) {
            return;
        }
        int slot = this.getSlotAt(itemIndex, yPos);
        // With a screen 320 wide, left is 160 - 108 = 52, so an icon tooltip shows only when
        // itemIndex is between 92 and 112.
        int left = this.owner.width / 2 - 92 - 16;
        if (slot >= 0) {
            if (itemIndex < left + 40 || itemIndex > left + 40 + 20) {
                return;
            }
            this.drawItemLabel(this.getItem(slot), itemIndex, yPos);
            return;
        }
        // header tooltips for the three sortable columns
        String string;
        // Bounds here are inclusive: left + 97 through left + 115 gives column 0's name.
        if (itemIndex >= left + 115 - 18 && itemIndex <= left + 115) {
            string = this.getItemName(0);
        } else if (itemIndex >= left + 165 - 18 && itemIndex <= left + 165) {
            string = this.getItemName(1);
        } else if (itemIndex >= left + 215 - 18 && itemIndex <= left + 215) {
            string = this.getItemName(2);
        } else {
            return;
        }
        // Translated text is trimmed, and an empty result draws no tooltip.
        string = ("" + Translator.getInstance().translate(string)).trim();
        if (string.length() > 0) {
            int x = itemIndex + 12;
            int y = yPos - 12;
            int width = this.owner.renderer.getStringWidth(string);
            // The tooltip sits 12 pixels right of and above the pointer, on a translucent dark box
            // (0xC0000000) padded 3 pixels around the 8-pixel-high text.
            this.owner.drawGradientRect(x - 3, y - 3, x + width + 3, y + 8 + 3, -1073741824, -1073741824);
            this.owner.renderer.drawStringWithShadow(string, x, y, -1);
        }
    }

    protected void drawItemLabel(ItemStat itemStack, int x, int y) {
        if (itemStack == null) {
            return;
        }
        Item item = Item.itemsList[itemStack.getItemId()];
        String string = "" + Translator.getInstance().translate(item.getItemName());
        if ((string = string.trim()).length() > 0) {
            x += 12;
            y -= 12;
            int width = this.owner.renderer.getStringWidth(string);
            this.owner.drawGradientRect(x - 3, y - 3, x + width + 3, y + 8 + 3, -1073741824, -1073741824);
            this.owner.renderer.drawStringWithShadow(string, x, y, -1);
        }
    }

    protected void toggleSort(int slot) {
        // Sorting cycles per column: a new column sets state -1, a second click sets 1, and a
        // third clears the column to -1 with state 0.
        if (slot != this.sortColumn) {
            this.sortColumn = slot;
            this.sortState = -1;
        } else if (this.sortState == -1) {
            this.sortState = 1;
        } else {
            this.sortColumn = -1;
            this.sortState = 0;
        }
        // Items are re-sorted after every change, the clear included; with a null comparator
        // Collections.sort falls back to natural ordering.
        Collections.sort(this.items, this.comparator);
    }

    static {
        // The resulting string names the sound played in onEmptyClick.
        char[] chars = "".toCharArray();
        int i = 0;
        // each character is XOR-ed with a repeating five-value key
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 45;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
            i++;
        }
        clickSound = new String(chars).intern();
    }
}
