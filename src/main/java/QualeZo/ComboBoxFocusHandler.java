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
            if (ComboBoxUIDelegate.getSavedState(this.comboBox) == null) {
                return;
            }
        }
        ComboBoxUIDelegate.setSavedBorder(this.comboBox, ComboBoxUIDelegate.getTextBox(this.comboBox).getBorder());
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
        if (state == 0) {
            if (lookAndFeel instanceof BaseLookAndFeel) {
                if (ComboBoxUIDelegate.getBorderValue(this.comboBox) instanceof UIResource) {
                    Border border = ((BaseLookAndFeel) lookAndFeel).getBorderFactory().getBorder();
                    ComboBoxUIDelegate.getBorderTarget(this.comboBox).setBorder(border);
                }

                ComboBoxUIDelegate.getLayoutTarget(this.comboBox).invalidate();
            } else {
                ComboBoxUIDelegate.getLayoutTarget(this.comboBox).invalidate();
            }
        }

        ComboBoxUIDelegate.getPaintTarget(this.comboBox).repaint();
    }

    @Override
    public void focusLost(FocusEvent event) {
        if (ComboBoxUIDelegate.getFocusCache(this.comboBox) != null && ComboBoxUIDelegate.getBorderValue(this.comboBox) instanceof UIResource) {
            ComboBoxUIDelegate.getBorderOwner(this.comboBox).setBorder(ComboBoxUIDelegate.getBorderValue(this.comboBox));
            ComboBoxUIDelegate.getLayoutOwner(this.comboBox).invalidate();
            ComboBoxUIDelegate.getPaintOwner(this.comboBox).repaint();
        }

    }
}
