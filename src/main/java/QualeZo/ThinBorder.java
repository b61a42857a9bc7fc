/*
 * The frame color is read from the current theme on every paint, so theme changes apply without
 * recreating the border. Insets are one pixel on each side.
 */
package QualeZo;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.UIResource;

import com.jtattoo.plaf.ColorHelper;

/*
One-pixel border around a component, painted in a darker and a brighter shade of the theme's border color.
  */
public class ThinBorder extends AbstractBorder implements UIResource {

    /**
     * Shared template, never returned itself, so callers cannot change it.
     */
    private static final Insets insets = new Insets(1, 1, 1, 1);

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        ColorUIResource comp = BaseLookAndFeel.getTheme().getFrameColor();
        PaintUtils.draw3DBorder(
                g,
                ColorHelper.darker(comp, 20D),
                ColorHelper.brighter(comp, 80D),
                x,
                y,
                width,
                height);
    }
    @Override
    public Insets getBorderInsets(Component c) {
        // Returns a fresh copy, so a caller that edits it cannot alter the shared insets.
        return new Insets(insets.top, insets.left, insets.bottom, insets.right);
    }
    @Override
    public Insets getBorderInsets(Component c, Insets newInsets) {
        // Fills and returns the caller's object instead of allocating a new one.
        newInsets.left = insets.left;
        newInsets.top = insets.top;
        newInsets.right = insets.right;
        newInsets.bottom = insets.bottom;
        return newInsets;
    }
}
