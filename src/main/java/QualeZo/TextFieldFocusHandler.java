/*
 * Gives a text field the theme's focus background and a focus frame border while it has focus,
 * then restores both. With BaseLookAndFeel.branchState at 0, focusGained saves the field's border
 * and background into the delegate and stops unless the look and feel is a BaseLookAndFeel. It
 * then swaps the border only when the saved one is a UIResource and sets the focus background.
 * focusLost puts the saved background back, and the saved border only if it was a UIResource.
 */
package QualeZo;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.UIResource;

class TextFieldFocusHandler implements FocusListener {
    final TextFieldUIDelegate textField;

    TextFieldFocusHandler(TextFieldUIDelegate delegate) {
        this.textField = delegate;
    }

    @Override
    public void focusGained(FocusEvent event) {
        int state = BaseLookAndFeel.branchState;
        if (state == 0) {
            if (TextFieldUIDelegate.getTextField(this.textField) == null) {
                return;
            }
            TextFieldUIDelegate.setSavedBorder(this.textField, TextFieldUIDelegate.getTextField(this.textField).getBorder());
        }
        // Saved before anything changes, so focusLost restores the color the field had before
        // focus, even a custom one.
        TextFieldUIDelegate.setSavedColor(this.textField, TextFieldUIDelegate.getTextField(this.textField).getBackground());
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
        boolean replaceBorder = lookAndFeel instanceof BaseLookAndFeel;
        if (state == 0) {
            // Under any other look and feel nothing on the field is altered on gain, though border
            // and color are already saved.
            if (!replaceBorder) {
                return;
            }
            Border savedBorder = TextFieldUIDelegate.getSavedBorder(this.textField);
            if (state != 0) {
                TextFieldUIDelegate.getTextField(this.textField).setBorder(savedBorder);
                ColorUIResource focusColor = BaseLookAndFeel.getTheme().getFocusBackgroundColor();
                TextFieldUIDelegate.getTextField(this.textField).setBackground(focusColor);
                return;
            }
            // Only borders from UI defaults are replaced; a border set by application code stays
            // visible during focus.
            replaceBorder = savedBorder instanceof UIResource;
        }
        if (replaceBorder) {
            Border border = ((BaseLookAndFeel) lookAndFeel).getBorderFactory().getFocusFrameBorder();
            TextFieldUIDelegate.getTextField(this.textField).setBorder(border);
        }

        ColorUIResource focusColor = BaseLookAndFeel.getTheme().getFocusBackgroundColor();
        TextFieldUIDelegate.getTextField(this.textField).setBackground(focusColor);
    }

    @Override
    public void focusLost(FocusEvent event) {
        if (TextFieldUIDelegate.getTextField(this.textField) != null) {
            if (TextFieldUIDelegate.getSavedBorder(this.textField) instanceof UIResource) {
                TextFieldUIDelegate.getTextField(this.textField).setBorder(TextFieldUIDelegate.getSavedBorder(this.textField));
            }

            // The background is restored unconditionally, unlike the border.
            TextFieldUIDelegate.getTextField(this.textField).setBackground(TextFieldUIDelegate.getSavedColor(this.textField));
        }

    }
}
