/*
 * Singleton BorderSet that gives each Swing component kind a border taken from the static, lazily
 * cached factories in Borders2. It holds no state of its own, and every getter is a one-line
 * delegation. Which border a component gets therefore depends on the mapping here plus whatever
 * Borders2 builds and caches. The constructor is private, so the instance is obtained through
 * getInstance.
 */
package QualeZo;

import javax.swing.border.Border;

public class BorderSource implements BorderSet {
    private static BorderSource instance = null;
    private BorderSource() {
    }

    /**
     * Synchronized so that two threads making the first call cannot both create an instance.
     * Creation happens only while Borders2.flag is false.
     */
    public static synchronized BorderSource getInstance() {
        BorderSource temp = instance;
        if(!Borders2.flag) {
            if(temp == null) {
                instance = new BorderSource();
            }

            temp = instance;
        }

        return temp;
    }

    @Override
    public Border getTabbedPaneBorder() {
        // Every tabbed pane shares one ThinBorder instance, created on the first request.
        return Borders2.getDefaultBorder2();
    }

    @Override
    public Border getButtonBorder() {
        return Borders2.getButtonBorder();
    }

    @Override
    public Border getTextFieldBorder() {
        return Borders2.getTextFieldBorder();
    }

    @Override
    public Border getMenuItemBorder() {
        return Borders2.getMenuBorder();
    }

    @Override
    public Border getScrollPaneBorder() {
        return Borders2.getPanelBorder();
    }

    @Override
    public Border getTableScrollPaneBorder() {
        return Borders2.getLineBorder();
    }

    @Override
    public Border getTableHeaderBorder() {
        return Borders2.getTableHeaderBorder();
    }

    /**
     * The toolbar receives what getTitleBorder returns, which in Borders2 is the cached toolbar
     * border chosen by the theme's toolbar decoration setting.
     */
    @Override
    public Border getToolBarBorder() {
        return Borders2.getTitleBorder();
    }

    @Override
    public Border getPopupMenuBorder() {
        return Borders2.getPaletteBorder();
    }

    @Override
    public Border getTextBorder() {
        return Borders2.getTreeBorder();
    }

    @Override
    public Border getToggleButtonBorder() {
        return Borders2.getCheckBoxBorder();
    }

    @Override
    public Border getFocusFrameBorder() {
        return Borders2.getLoweredBorder();
    }

    @Override
    public Border getDesktopIconBorder() {
        return Borders2.getPaddingBorder();
    }

    @Override
    public Border getComboBoxBorder() {
        return Borders2.getComboBoxBorder();
    }

    @Override
    public Border getPaletteBorder() {
        return Borders2.getFrameBorder();
    }

    @Override
    public Border getInternalFrameBorder() {
        return Borders2.getInternalFrameBorder();
    }

    @Override
    public Border getMenuBarBorder() {
        return Borders2.getEmptyBorder();
    }

    @Override
    public Border getSpinnerBorder() {
        return Borders2.getMenuBorder2();
    }

    @Override
    public Border getProgressBarBorder() {
        return Borders2.getCompoundBorder();
    }
}
