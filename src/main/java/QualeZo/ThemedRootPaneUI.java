/*
 * Root pane delegate, created once per component, whose title bar is a RootPaneTitleBar bound to
 * this delegate.
 */
package QualeZo;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.plaf.ComponentUI;

public class ThemedRootPaneUI extends RootPaneContext {
    public static ComponentUI createUI(JComponent jComponent) {
        return new ThemedRootPaneUI();
    }

    @Override
    public TabbedPaneHost createTitlePane(JRootPane rootPane) {
        return new RootPaneTitleBar(rootPane, this);
    }
}
