/*
 * Adds one focus listener to the edited text component when listeners are installed, and removes
 * that same instance on uninstall before the base class removes its own. BorderFocusListener is
 * built with this delegate and can reach the component and the savedBorder slot through the static
 * accessors.
 */
package QualeZo;

import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicEditorPaneUI;
import javax.swing.text.JTextComponent;

// Editor pane delegate that shows the look and feel's focus border while the editor has the focus (BorderFocusListener).
public class CheckBoxUI extends BasicEditorPaneUI {
    private Border savedBorder;
    /**
     * Kept so uninstall removes the exact instance that was added; removing a new instance would
     * leave the old listener attached.
     */
    private FocusListener focusListener;

    public static ComponentUI createUI(JComponent c) {
        return new CheckBoxUI();
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        focusListener = new BorderFocusListener(this);
        getComponent().addFocusListener(focusListener);
    }

    @Override
    protected void uninstallListeners() {
        getComponent().removeFocusListener(focusListener);
        super.uninstallListeners();
    }

    /**
     * getComponent is protected in the Swing base class and savedBorder is private, so these
     * static accessors let other classes of the package reach them.
     */
    static JTextComponent getComponent(CheckBoxUI ui) {
        return ui.getComponent();
    }

    static Border getSavedBorder(CheckBoxUI ui) {
        return ui.savedBorder;
    }

    static void setSavedBorder(CheckBoxUI ui, Border border) {
        ui.savedBorder = border;
    }
}
