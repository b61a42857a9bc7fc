/*
 * Title pane for internal frames. It paints the theme background, lays the window-title gradient
 * over it at 40% opacity and draws a one-pixel line along the bottom edge. Both painting methods
 * follow the same steps, and paintBorder draws nothing.
 */
package QualeZo;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JInternalFrame;

import com.jtattoo.plaf.BaseInternalFrameTitlePane;

public class FrameBorderPainter extends BaseInternalFrameTitlePane {
    public FrameBorderPainter(JInternalFrame internalFrame) {
        super(internalFrame);
    }

    @Override
    public void paintBackground(Graphics g) {
        boolean flag = PaintUtils.flag;
        PaintUtils.paintBackground(g, this);
        Graphics2D graphics2D = (Graphics2D)g;
        Composite composite = graphics2D.getComposite();
        // Rule 3 is AlphaComposite.SRC_OVER. The previous composite is saved so it can be restored
        // before the bottom line is drawn.
        graphics2D.setComposite(AlphaComposite.getInstance(3, 0.4F));
        PaintUtils.fillHorGradient(g, BaseLookAndFeel.getTheme().getWindowTitleColors(), 0, 0, this.getWidth(), this.getHeight());
        Graphics target = graphics2D;
        if(!flag) {
            ((Graphics2D)target).setComposite(composite);
            // Active frames get the window border color, and inactive ones the frame color.
            if(this.isActive()) {
                g.setColor(BaseLookAndFeel.getTheme().getWindowBorderColor());
                if(flag) {
                    target = g;
                    target.setColor(BaseLookAndFeel.getTheme().getFrameColor());
                }
            } else {
                target = g;
                target.setColor(BaseLookAndFeel.getTheme().getFrameColor());
            }
        } else {
            target.setColor(BaseLookAndFeel.getTheme().getFrameColor());
        }

        // Drawn at height - 1 so it sits on the last pixel row; for a 24-pixel title pane, that is
        // row 23.
        g.drawLine(0, this.getHeight() - 1, this.getWidth(), this.getHeight() - 1);
    }

    @Override
    public void paintPalette(Graphics g) {
        // Same sequence as paintBackground, used for palette-style frames.
        boolean flag = PaintUtils.flag;
        PaintUtils.paintBackground(g, this);
        Graphics2D graphics2D = (Graphics2D)g;
        Composite composite = graphics2D.getComposite();
        graphics2D.setComposite(AlphaComposite.getInstance(3, 0.4F));
        PaintUtils.fillHorGradient(g, BaseLookAndFeel.getTheme().getWindowTitleColors(), 0, 0, this.getWidth(), this.getHeight());
        Graphics target = graphics2D;
        if(!flag) {
            ((Graphics2D)target).setComposite(composite);
            if(this.isActive()) {
                g.setColor(BaseLookAndFeel.getTheme().getWindowBorderColor());
                if(flag) {
                    target = g;
                    target.setColor(BaseLookAndFeel.getTheme().getFrameColor());
                }
            } else {
                target = g;
                target.setColor(BaseLookAndFeel.getTheme().getFrameColor());
            }
        } else {
            target.setColor(BaseLookAndFeel.getTheme().getFrameColor());
        }

        g.drawLine(0, this.getHeight() - 1, this.getWidth(), this.getHeight() - 1);
    }

    @Override
    public void paintBorder(Graphics graphics) {
    }
}
