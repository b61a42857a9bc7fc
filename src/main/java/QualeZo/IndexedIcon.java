/*
 * Paints a 9 by 9 icon as four lines of growing length that together form a filled triangle.
 */
package QualeZo;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.plaf.UIResource;

// Small arrow pointing left, right, up or down (index 0 to 3), in the theme's control text colour.
class IndexedIcon implements Icon, UIResource {
    private final int direction;

    IndexedIcon(int direction) {
        this.direction = direction;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(c.isEnabled() ? BaseLookAndFeel.getControlForegroundColor() : BaseLookAndFeel.getDisabledForegroundColor());
        for (int i = 0; i < 4; i++) {
            // a is the line's offset along the arrow: for even directions the 1-pixel tip sits at
            // 2 and the 7-pixel base at 5; for odd directions it runs from 6 down to 3.
            int a = direction % 2 == 0 ? 2 + i : 6 - i;
            // Directions 0 and 1 draw vertical lines stepping along x; directions 2 and 3 draw
            // horizontal lines stepping along y.
            if (direction < 2) {
                g.drawLine(x + a, y + 4 - i, x + a, y + 4 + i);
            } else {
                g.drawLine(x + 4 - i, y + a, x + 4 + i, y + a);
            }
        }
    }

    public int getIconWidth() {
        return 9;
    }

    public int getIconHeight() {
        return 9;
    }
}
