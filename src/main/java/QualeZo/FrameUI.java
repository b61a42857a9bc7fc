package QualeZo;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.ComponentUI;

public class FrameUI extends BaseValuePacket {
    public FrameUI(JInternalFrame internalFrame) {
        super(internalFrame);
    }

    public static ComponentUI createUI(JComponent jComponent) {
        return new FrameUI((JInternalFrame)jComponent);
    }

    @Override
    protected JComponent createNorthPane(JInternalFrame internalFrame) {
        this.titlePane = new FrameTitleBar(internalFrame);
        return this.titlePane;
    }
}
