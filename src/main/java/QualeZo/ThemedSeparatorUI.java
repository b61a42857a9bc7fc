/*
 * Separator delegate that paints the theme background, then either four dashed rows or a two-line
 * groove, depending on the theme's texture set. Its preferred size is a fixed 8 by 8 pixels
 * whatever the orientation.
 */
package QualeZo;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSeparatorUI;

public class ThemedSeparatorUI extends BasicSeparatorUI  {
    private static final String propertyKey = "";
    /**
     * getPreferredSize returns this object directly, so every separator shares one Dimension;
     * changing its fields would resize all of them.
     */
    private static final Dimension size = new Dimension(8, 8);

    /**
     * Dash colors for rows 2 to 5, in that order.
     */
    private static final Color[] colors = {
            Color.black,
            new Color(164, 164, 164),
            new Color(48, 48, 48),
            new Color(128, 128, 128)
    };

    public static ComponentUI createUI(JComponent jComponent) {
        return new ThemedSeparatorUI();
    }

    @Override
    public void paint(Graphics graphics, JComponent jComponent) {
        boolean flag = PaintUtils.flag;
        if(!flag) {
            PaintUtils.paintBackground(graphics, jComponent);
            // When the texture set equals propertyKey, the dashed style is drawn and the groove
            // below is skipped.
            if(BaseLookAndFeel.getTheme().getTextureSet().equals(propertyKey)) {
                // dashed style: four dashed rows in different shades
                Graphics2D dashGraphics = (Graphics2D)graphics;
                Composite composite = dashGraphics.getComposite();
                // Rule 3 is SRC_OVER at 60% opacity. The saved composite is restored after the
                // four rows are drawn.
                dashGraphics.setComposite(AlphaComposite.getInstance(3, 0.6F));
                int width = jComponent.getWidth();
                this.paintDashedLine(graphics, 2, width, colors[0]);
                this.paintDashedLine(graphics, 3, width, colors[1]);
                this.paintDashedLine(graphics, 4, width, colors[2]);
                this.paintDashedLine(graphics, 5, width, colors[3]);
                dashGraphics.setComposite(composite);
                if(!flag) {
                    return;
                }
            }
        }

        Graphics2D lineGraphics = (Graphics2D)graphics;
        Composite composite1 = lineGraphics.getComposite();
        AlphaComposite alphaComposite = AlphaComposite.getInstance(3, 0.6F);
        if(!flag) {
            lineGraphics.setComposite(alphaComposite);
            // The upper groove line is black on dark textures and gray otherwise, at 60% opacity;
            // the white line under it is drawn at 30%.
            if(BaseLookAndFeel.getTheme().isDarkTexture()) {
                graphics.setColor(Color.black);
                if(flag) {
                    graphics.setColor(Color.gray);
                }
            } else {
                graphics.setColor(Color.gray);
            }
        } else {
            graphics.setColor(Color.gray);
        }

        // Both lines run from x = 1 to width - 2, leaving one pixel free at each end.
        graphics.drawLine(1, 3, jComponent.getWidth() - 2, 3);
        lineGraphics.setComposite(AlphaComposite.getInstance(3, 0.3F));
        graphics.setColor(Color.white);
        graphics.drawLine(1, 4, jComponent.getWidth() - 2, 4);
        lineGraphics.setComposite(composite1);
    }

    private void paintDashedLine(Graphics graphics, int y, int width, Color color) {
        graphics.setColor(color);
        int length1 = 3;
        int length2 = 2;
        // Dashes are 3 pixels long with 2-pixel gaps, starting at x = 2. For a width of 12, they
        // cover 2–4 and 7–9, and the loop stops when the position reaches 12.
        for(int position = length2; position < width; position += length2 + length1) {
            graphics.drawLine(position, y, position + length1 - 1, y);
        }
    }

    @Override
    public Dimension getPreferredSize(JComponent jComponent) {
        return size;
    }
}
