package QualeZo;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.Popup;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;

import com.jtattoo.plaf.BasePopupMenuUI;

// Popup menu delegate that keeps an image of the window area a popup covers; PopupShadowListener paints it back
// when the popup hides.
public class SplitPaneUI extends BasePopupMenuUI {
    BufferedImage savedImage;
    private PopupShadowListener shadowListener;

    public static ComponentUI createUI(JComponent c) {
        return new SplitPaneUI();
    }

    @Override
    public void installListeners() {
        super.installListeners();
        shadowListener = new PopupShadowListener(this);
        popupMenu.addPopupMenuListener(shadowListener);
    }

    @Override
    public void uninstallListeners() {
        popupMenu.removePopupMenuListener(shadowListener);
        super.uninstallListeners();
    }

    @Override
    public Popup getPopup(JPopupMenu menu, int x, int y) {
        JRootPane root = menu.getInvoker() == null ? null : SwingUtilities.getRootPane(menu.getInvoker());
        Dimension size = menu.getPreferredSize();
        if (root != null && root.isShowing() && size.width > 0 && size.height > 0) {
            Point origin = root.getLocationOnScreen();
            savedImage = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
            Graphics g = savedImage.getGraphics();
            g.translate(origin.x - x, origin.y - y);
            root.paint(g);
            g.dispose();
        }
        return super.getPopup(menu, x, y);
    }

    static void releaseImage(SplitPaneUI ui) {
        ui.savedImage = null;
    }
}
