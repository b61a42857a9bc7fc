package QualeZo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.plaf.UIResource;

// Grip of small dots, as on a split pane's divider; without a colour it takes the theme's dark shadow colour.
class SpacerIcon implements Icon, UIResource {
    private final Color color;

    SpacerIcon(Color color) {
        this.color = color;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(color != null ? color : BaseLookAndFeel.getTheme().getControlDarkShadowColor());
        for (int i = 0; i < 9; i++) {
            g.fillRect(x + i % 3 * 3, y + i / 3 * 3, 2, 2);
        }
    }

    public int getIconWidth() {
        return 8;
    }

    public int getIconHeight() {
        return 8;
    }
}
