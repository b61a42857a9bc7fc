/*
 * Lazily built, process-wide border instances. Each getter checks a static field inherited from
 * Borders, creates the border on first use and returns that same object afterwards. The checks are
 * not synchronized, and the cached objects are shared by every component that uses them.
 */
package QualeZo;

import javax.swing.border.Border;

import com.jtattoo.plaf.BaseBorders;

public class Borders2 extends Borders {
    public static int lafFlag;
    public static boolean flag;

    public static Border getDefaultBorder2() {
        if(tabBorder == null) {
            tabBorder = new ThinBorder();
        }

        return tabBorder;
    }

    /**
     * Alias that yields the same cached ThinBorder as getDefaultBorder2.
     */
    public static Border getBasicBorder() {
        return getDefaultBorder2();
    }

    public static Border getLoweredBorder() {
        Border border1 = Borders2.radioButtonBorder;
        if(lafFlag == 0) {
            if(border1 == null) {
                radioButtonBorder = new GlowBorder();
            }

            border1 = radioButtonBorder;
        }

        return border1;
    }

    public static Border getPaletteBorder() {
        if(popupBorder == null) {
            popupBorder = new BaseBorders.BasePopupMenuBorder();
        }

        return popupBorder;
    }

    public static Border getTitleBorder() {
        int flag = lafFlag;
        Border border1 = Borders2.toolBarBorder;
        // The theme's toolbar decoration setting is read only while the field is null. Once a
        // border is cached, later theme changes do not replace it here.
        if(flag == 0) {
            if(border1 == null) {
                if(BaseLookAndFeel.getTheme().isToolbarDecorated()) {
                    toolBarBorder = new ToolBarBorder();
                    if(flag == 0) {
                        return toolBarBorder;
                    }
                }

                toolBarBorder = new BaseBorders.ToolBarBorder();
            }

            border1 = toolBarBorder;
        }

        return border1;
    }

    public static Border getMenuBorder2() {
        if(spinnerBorder == null) {
            spinnerBorder = new BaseBorders.SpinnerBorder();
        }

        return spinnerBorder;
    }
}
