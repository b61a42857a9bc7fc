package QualeZo;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JInternalFrame;

public class FrameBorderPainter extends TitleBarBase {
    public FrameBorderPainter(JInternalFrame internalFrame) {
        super(internalFrame);
    }

    @Override
    public void paintActiveFrame(Graphics g) {
        boolean flag = Entity3.flag;
        Entity3.paintBackground(g, this);
        Graphics2D graphics2D = (Graphics2D)g;
        Composite composite = graphics2D.getComposite();
        graphics2D.setComposite(AlphaComposite.getInstance(3, 0.4F));
        Entity2.fillGradient(g, BaseLookAndFeel.getTheme().getTitleBackground(), 0, 0, this.getWidth(), this.getHeight());
        Graphics target = graphics2D;
        if(!flag) {
            ((Graphics2D)target).setComposite(composite);
            if(this.isActive()) {
                g.setColor(BaseLookAndFeel.getTheme().getHighlightColor());
                if(flag) {
                    target = g;
                    target.setColor(BaseLookAndFeel.getTheme().getBorderColor());
                }
            } else {
                target = g;
                target.setColor(BaseLookAndFeel.getTheme().getBorderColor());
            }
        } else {
            target.setColor(BaseLookAndFeel.getTheme().getBorderColor());
        }

        g.drawLine(0, this.getHeight() - 1, this.getWidth(), this.getHeight() - 1);
    }

    @Override
    public void paintInactiveFrame(Graphics g) {
        boolean flag = Entity3.flag;
        Entity3.paintBackground(g, this);
        Graphics2D graphics2D = (Graphics2D)g;
        Composite composite = graphics2D.getComposite();
        graphics2D.setComposite(AlphaComposite.getInstance(3, 0.4F));
        Entity2.fillGradient(g, BaseLookAndFeel.getTheme().getTitleBackground(), 0, 0, this.getWidth(), this.getHeight());
        Graphics target = graphics2D;
        if(!flag) {
            ((Graphics2D)target).setComposite(composite);
            if(this.isActive()) {
                g.setColor(BaseLookAndFeel.getTheme().getHighlightColor());
                if(flag) {
                    target = g;
                    target.setColor(BaseLookAndFeel.getTheme().getBorderColor());
                }
            } else {
                target = g;
                target.setColor(BaseLookAndFeel.getTheme().getBorderColor());
            }
        } else {
            target.setColor(BaseLookAndFeel.getTheme().getBorderColor());
        }

        g.drawLine(0, this.getHeight() - 1, this.getWidth(), this.getHeight() - 1);
    }

    @Override
    public void paintBorder(Graphics graphics) {
    }
}
