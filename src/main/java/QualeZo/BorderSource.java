package QualeZo;

import javax.swing.border.Border;

public class BorderSource implements BorderSet {
    private static BorderSource instance = null;
    private BorderSource() {
    }

    public static synchronized BorderSource getInstance() {
        BorderSource temp = instance;
        if(!LayoutFlags.flag) {
            if(temp == null) {
                instance = new BorderSource();
            }

            temp = instance;
        }

        return temp;
    }

    @Override
    public Border getTabBorder() {
        return LayoutFlags.getTabBorder();
    }

    @Override
    public Border getButtonBorder() {
        return LayoutFlags.getButtonBorder();
    }

    @Override
    public Border getTextFieldBorder() {
        return LayoutFlags.getTextFieldBorder();
    }

    @Override
    public Border getMenuBorder() {
        return LayoutFlags.getMenuBorder();
    }

    @Override
    public Border getPanelBorder() {
        return LayoutFlags.getPanelBorder();
    }

    @Override
    public Border getLineBorder() {
        return LayoutFlags.getLineBorder();
    }

    @Override
    public Border getTableHeaderBorder() {
        return LayoutFlags.getTableHeaderBorder();
    }

    @Override
    public Border getToolBarBorder() {
        return LayoutFlags.getToolBarBorder();
    }

    @Override
    public Border getPopupBorder() {
        return LayoutFlags.getPopupBorder();
    }

    @Override
    public Border getTreeBorder() {
        return LayoutFlags.getTreeBorder();
    }

    @Override
    public Border getCheckBoxBorder() {
        return LayoutFlags.getCheckBoxBorder();
    }

    @Override
    public Border getRadioButtonBorder() {
        return LayoutFlags.getRadioButtonBorder();
    }

    @Override
    public Border getPaddingBorder() {
        return LayoutFlags.getPaddingBorder();
    }

    @Override
    public Border getComboBoxBorder() {
        return LayoutFlags.getComboBoxBorder();
    }

    @Override
    public Border getFrameBorder() {
        return LayoutFlags.getFrameBorder();
    }

    @Override
    public Border getInternalFrameBorder() {
        return LayoutFlags.getInternalFrameBorder();
    }

    @Override
    public Border getEmptyBorder() {
        return LayoutFlags.getEmptyBorder();
    }

    @Override
    public Border getSeparatorBorder() {
        return LayoutFlags.getSeparatorBorder();
    }

    @Override
    public Border getCompoundBorder() {
        return LayoutFlags.getCompoundBorder();
    }
}
