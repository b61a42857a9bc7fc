/*
 * Subclass of BaseToggleUI that reports itself as toggleable; each component gets its own
 * instance.
 */
package QualeZo;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class ToggleableUI extends BaseToggleUI {
    public static ComponentUI createUI(JComponent jComponent) {
        return new ToggleableUI();
    }

    @Override
    protected boolean isToggleable() {
        return true;
    }
}
