package QualeZo;

import javax.swing.border.Border;

public class Borders2 extends Borders {
    public static int lafFlag;

    public static Border getDefaultBorder2() {
        if(tabBorder == null) {
            tabBorder = new DefaultTabBorder();
        }

        return tabBorder;
    }

    public static Border getBasicBorder() {
        return getDefaultBorder2();
    }

    public static Border getLoweredBorder() {
        Border border1 = Borders2.radioButtonBorder;
        if(lafFlag == 0) {
            if(border1 == null) {
                radioButtonBorder = new DefaultRadioButtonBorder();
            }

            border1 = radioButtonBorder;
        }

        return border1;
    }

    public static Border getPaletteBorder() {
        if(popupBorder == null) {
            popupBorder = new DefaultPopupBorder();
        }

        return popupBorder;
    }

    public static Border getTitleBorder() {
        int flag = lafFlag;
        Border border1 = Borders2.toolBarBorder;
        if(flag == 0) {
            if(border1 == null) {
                if(BaseLookAndFeel.getTheme().usesAlternateBorders()) {
                    toolBarBorder = new AlternateToolBarBorder();
                    if(flag == 0) {
                        return toolBarBorder;
                    }
                }

                toolBarBorder = new DefaultToolBarBorder();
            }

            border1 = toolBarBorder;
        }

        return border1;
    }

    public static Border getMenuBorder2() {
        if(spinnerBorder == null) {
            spinnerBorder = new DefaultSpinnerBorder();
        }

        return spinnerBorder;
    }
}
