/*
 * Internal-frame UI delegate that installs FrameBorderPainter as the title pane.
 */
package QualeZo;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.ComponentUI;

import com.jtattoo.plaf.BaseInternalFrameUI;

public class FrameUI extends BaseInternalFrameUI {
    public FrameUI(JInternalFrame internalFrame) {
        super(internalFrame);
    }

    public static ComponentUI createUI(JComponent jComponent) {
        // Expects a JInternalFrame; any other component makes the cast throw.
        return new FrameUI((JInternalFrame)jComponent);
    }

    @Override
    protected JComponent createNorthPane(JInternalFrame internalFrame) {
        // Assigned to the inherited titlePane field before being returned as the north pane.
        this.titlePane = new FrameBorderPainter(internalFrame);
        return this.titlePane;
    }
}
