package QualeZo;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.plaf.ComponentUI;

public class ThemedRootPaneUI extends RootPaneContext {
    public static ComponentUI createUI(JComponent jComponent) {
        return new ThemedRootPaneUI();
    }

    @Override
    public BaseRootPaneUI createRootPaneUI(JRootPane rootPane) {
        return new BoundingBoxHolder(rootPane, this);
    }
}
