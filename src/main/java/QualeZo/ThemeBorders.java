/*
 * Lazily created singleton BorderSet that hands out, for each kind of component, a border fetched
 * from Borders3 on every call. It keeps no state beyond the single instance.
 */
package QualeZo;

import javax.swing.border.Border;

public class ThemeBorders implements BorderSet{

  private static ThemeBorders instance = null; 

  private ThemeBorders(){
  }

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized ThemeBorders getInstance(){
    if(instance==null){
      instance=new ThemeBorders();
    }
    return (instance);
  }

  @Override
  public Border getTabbedPaneBorder(){
    return Borders3.getDefault();
  }

  @Override
  public Border getButtonBorder(){
    return Borders3.getButtonBorder();
  }

  @Override
  public Border getTextFieldBorder(){
    return Borders3.getTextFieldBorder();
  }

  @Override
  public Border getMenuItemBorder(){
    return Borders3.getMenuBorder();
  }

  @Override
  public Border getScrollPaneBorder(){
    // Scroll panes get the panel border, while table scroll panes below get the line border.
    return Borders3.getPanelBorder();
  }

  @Override
  public Border getTableScrollPaneBorder(){
    return Borders3.getLineBorder();
  }


  @Override
  public Border getTableHeaderBorder(){
    return Borders3.getTableHeaderBorder();
  }

  @Override
  public Border getToolBarBorder(){
    return Borders3.getToolBarBorder();
  }

  @Override
  public Border getPopupMenuBorder(){
    return Borders3.getPopupBorder();
  }



  @Override
  public Border getTextBorder(){
    // Text components get the dashed border, unlike text fields, which get their own.
    return Borders3.getDashed();
  }

  @Override
  public Border getToggleButtonBorder(){
    // Toggle buttons share the check box border rather than the button border.
    return Borders3.getCheckBoxBorder();
  }

  @Override
  public Border getFocusFrameBorder(){
    return Borders3.getLight();
  }

  @Override
  public Border getDesktopIconBorder(){
    return Borders3.getPaddingBorder();
  }

  @Override
  public Border getComboBoxBorder(){
    return Borders3.getComboBoxBorder();
  }

  @Override
  public Border getPaletteBorder(){
    return Borders3.getRaised();
  }

  @Override
  public Border getInternalFrameBorder(){
    // Internal frames use the sunken border and palettes the raised one.
    return Borders3.getSunken();
  }

  @Override
  public Border getMenuBarBorder(){
    return Borders3.getEmptyBorder();
  }

  @Override
  public Border getSpinnerBorder(){
    return Borders3.getRounded();
  }

  @Override
  public Border getProgressBarBorder(){
    // Progress bars get the compound border, and spinners above get the rounded one.
    return Borders3.getCompoundBorder();
  }
}
