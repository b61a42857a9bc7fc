/*
 * Adds one focus listener to the combo box when listeners are installed, and removes that same
 * instance on uninstall before the base class removes its own. ComboBoxFocusHandler is built with
 * this delegate and can reach the combo box and the savedBorder slot through the static accessors.
 */
package QualeZo;

import java.awt.event.FocusListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

// Combo box delegate that shows the look and feel's focus border while the combo box has the focus (ComboBoxFocusHandler).
public class ComboBoxUIDelegate extends BasicComboBoxUI {
    private Border savedBorder;
    /**
     * Kept so uninstall removes the exact instance that was added; removing a new instance would
     * leave the old listener attached.
     */
    private FocusListener borderFocusListener;

    public static ComponentUI createUI(JComponent c) {
        return new ComboBoxUIDelegate();
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        borderFocusListener = new ComboBoxFocusHandler(this);
        comboBox.addFocusListener(borderFocusListener);
    }

    @Override
    protected void uninstallListeners() {
        comboBox.removeFocusListener(borderFocusListener);
        super.uninstallListeners();
    }

    /**
     * comboBox is protected in the Swing base class and savedBorder is private, so these static
     * accessors let other classes of the package reach them.
     */
    static JComboBox getComboBox(ComboBoxUIDelegate ui) {
        return ui.comboBox;
    }

    static Border getSavedBorder(ComboBoxUIDelegate ui) {
        return ui.savedBorder;
    }

    static void setSavedBorder(ComboBoxUIDelegate ui, Border border) {
        ui.savedBorder = border;
    }
}
