/*
 * A toggle button delegate over the library's whose isToggleable always returns false.
 */
package QualeZo;

import com.jtattoo.plaf.BaseToggleButtonUI;

// Base of the toggle button delegate: the library's, asked whether its buttons toggle.
public class BaseToggleUI extends BaseToggleButtonUI {
    protected boolean isToggleable() {
        return false;
    }
}
