package QualeZo;

import java.awt.Color;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

// Text field delegate that shows the focus border and the theme's focus background while the field has the focus
// (TextFieldFocusHandler).
public class TextFieldUIDelegate extends BasicTextFieldUI {
    private Border savedBorder;
    private Color savedColor;
    private FocusListener focusListener;

    public static ComponentUI createUI(JComponent c) {
        return new TextFieldUIDelegate();
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        focusListener = new TextFieldFocusHandler(this);
        getComponent().addFocusListener(focusListener);
    }

    @Override
    protected void uninstallListeners() {
        getComponent().removeFocusListener(focusListener);
        super.uninstallListeners();
    }

    static JTextComponent getTextField(TextFieldUIDelegate ui) {
        return ui.getComponent();
    }

    static Border getSavedBorder(TextFieldUIDelegate ui) {
        return ui.savedBorder;
    }

    static void setSavedBorder(TextFieldUIDelegate ui, Border border) {
        ui.savedBorder = border;
    }

    static Color getSavedColor(TextFieldUIDelegate ui) {
        return ui.savedColor;
    }

    static void setSavedColor(TextFieldUIDelegate ui, Color color) {
        ui.savedColor = color;
    }
}
