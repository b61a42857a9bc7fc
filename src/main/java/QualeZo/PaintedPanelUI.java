/*
 * Panel UI delegate, shared by all panels, that paints the theme background on opaque panels still
 * using a theme-default color, instead of the plain fill.
 */
package QualeZo;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;

import com.jtattoo.plaf.BasePanelUI;

public class PaintedPanelUI extends BasePanelUI {
    private static PaintedPanelUI instance;
    private static final String clientKey = "";
    public static ComponentUI createUI(JComponent jComponent) {
        if(instance == null) {
            // One delegate instance serves every panel, so nothing specific to a single panel can
            // be kept on it.
            instance = new PaintedPanelUI();
        }

        return instance;
    }

    @Override
    public void update(Graphics graphics, JComponent component) {
        boolean flag = PaintUtils.flag;
        boolean opaque = component.isOpaque();
        if(!flag) {
            if(!opaque) {
                super.update(graphics, component);
                return;
            }
            // An opaque panel keeps the normal fill when its background is a color the application
            // set itself, rather than a ColorUIResource.
            opaque = component.getBackground() instanceof ColorUIResource;
        }

        if(!opaque) {
            super.update(graphics, component);
            return;
        }

        Object obj = component.getClientProperty(clientKey);
        // With no client property under clientKey, the themed background is painted and
        // super.update is skipped. Setting that property brings back the normal fill.
        if(obj == null) {
            PaintUtils.paintBackground(graphics, component);
            if(!flag) {
                return;
            }
        }

        super.update(graphics, component);
    }
}
