package QualeZo;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;

import com.jtattoo.plaf.BaseRootPaneUI;
import com.jtattoo.plaf.BaseTitlePane;

// Title pane of a decorated window: the library's title pane, with the accessors its layout (TabbedPaneLayout) uses.
public class TabbedPaneHost extends BaseTitlePane {
    public TabbedPaneHost(JRootPane rootPane, BaseRootPaneUI rootPaneUI) {
        super(rootPane, rootPaneUI);
    }

    // made reachable for TabbedPaneLayout
    @Override
    protected int getHorSpacing() {
        return super.getHorSpacing();
    }

    @Override
    protected int getVerSpacing() {
        return super.getVerSpacing();
    }

    static boolean isLeftToRight(TabbedPaneHost host) {
        return host.isLeftToRight();
    }

    static JMenuBar getMenuBar(TabbedPaneHost host) {
        return host.menuBar;
    }

    static JButton getCloseButton(TabbedPaneHost host) {
        return host.closeButton;
    }

    static JButton getMaximizeButton(TabbedPaneHost host) {
        return host.maxButton;
    }

    static JButton getIconifyButton(TabbedPaneHost host) {
        return host.iconifyButton;
    }

    static int setButtonsWidth(TabbedPaneHost host, int width) {
        return host.buttonsWidth = width;
    }

    static JComponent getTitleComponent(TabbedPaneHost host) {
        return host.customTitlePanel;
    }

    static String getTitle(TabbedPaneHost host) {
        return host.getTitle();
    }

    // the title starts after the window icon and keeps clear of the buttons
    static int getTitleOffset(TabbedPaneHost host) {
        return host.getIconWidth();
    }

    static int getTitleInset(TabbedPaneHost host) {
        return host.buttonsWidth;
    }
}
