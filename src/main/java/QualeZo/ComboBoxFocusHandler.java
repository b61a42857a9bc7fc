/*
 * Swaps a combo box's border for the theme's focus frame while it has focus and puts the old
 * border back when focus leaves. With BaseLookAndFeel.branchState at 0, focusGained stores the
 * current border in the delegate. It replaces that border only when the installed look and feel is
 * a BaseLookAndFeel and the stored border is a UIResource, then invalidates and repaints.
 * focusLost reads the stored border back, so a restore depends on focusGained having stored one
 * first.
 */
package QualeZo;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

class ComboBoxFocusHandler implements FocusListener {
    final ComboBoxUIDelegate comboBox;

    ComboBoxFocusHandler(ComboBoxUIDelegate delegate) {
        this.comboBox = delegate;
    }

    @Override
    public void focusGained(FocusEvent event) {
        int state = BaseLookAndFeel.branchState;
        if (state == 0) {
            if (ComboBoxUIDelegate.getComboBox(this.comboBox) == null) {
                return;
            }
        }
        // Stored before any replacement, so focusLost gets back the border the combo box had
        // before focus, not the focus frame.
        ComboBoxUIDelegate.setSavedBorder(this.comboBox, ComboBoxUIDelegate.getComboBox(this.comboBox).getBorder());
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
        if (state == 0) {
            if (lookAndFeel instanceof BaseLookAndFeel) {
                if (ComboBoxUIDelegate.getSavedBorder(this.comboBox) instanceof UIResource) {
                    Border border = ((BaseLookAndFeel) lookAndFeel).getBorderFactory().getFocusFrameBorder();
                    ComboBoxUIDelegate.getComboBox(this.comboBox).setBorder(border);
                }

                ComboBoxUIDelegate.getComboBox(this.comboBox).invalidate();
            } else {
                ComboBoxUIDelegate.getComboBox(this.comboBox).invalidate();
            }
        }

        ComboBoxUIDelegate.getComboBox(this.comboBox).repaint();
    }

    @Override
    public void focusLost(FocusEvent event) {
        // A border set by application code (not a UIResource) was never replaced on gain, so it is
        // left alone here too.
        if (ComboBoxUIDelegate.getComboBox(this.comboBox) != null && ComboBoxUIDelegate.getSavedBorder(this.comboBox) instanceof UIResource) {
            ComboBoxUIDelegate.getComboBox(this.comboBox).setBorder(ComboBoxUIDelegate.getSavedBorder(this.comboBox));
            ComboBoxUIDelegate.getComboBox(this.comboBox).invalidate();
            ComboBoxUIDelegate.getComboBox(this.comboBox).repaint();
        }

    }
}
