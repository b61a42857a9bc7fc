/*
 * Extends the library's utility class so the package reaches the inherited helpers and three new
 * ones through one name, plus three static boolean fields that start false.
 */
package QualeZo;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import com.jtattoo.plaf.JTattooUtilities;

// The package's paint helpers: the library's, plus the few it lacks and the flags the package's stray lines read.
public class PaintUtils extends JTattooUtilities {
    public static boolean flag;
    public static boolean flowFlag;
    public static boolean locked;

    public static void paintBackground(Graphics g, Component c) {
        g.setColor(c.getBackground());
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
    }

    /**
     * Vertical gradient from top at y to bottom at y + h across the full width; g must be a
     * Graphics2D, or the cast throws.
     */
    public static void paintTwoColorGradient(Graphics g, Color top, Color bottom, int x, int y, int w, int h) {
        ((Graphics2D) g).setPaint(new GradientPaint(x, y, top, x, y + h, bottom));
        g.fillRect(x, y, w, h);
    }

    // outline of a selected tab, in the colour already set
    public static void paint(Graphics g, Component tabPane, int x, int y, int w, int h) {
        // Width and height minus one keep the outline inside the w by h area, since drawRect
        // covers one pixel more.
        g.drawRect(x, y, w - 1, h - 1);
    }
}
