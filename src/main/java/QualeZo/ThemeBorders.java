package QualeZo;

import javax.swing.border.Border;

public class ThemeBorders implements BorderSet{

  private static ThemeBorders instance = null; 

  private ThemeBorders(){
  }

  public static synchronized ThemeBorders getInstance(){
    if(instance==null){
      instance=new ThemeBorders();
    }
    return (instance);
  }

  @Override
  public Border getTabBorder(){
    return BorderStyles.tabBorder();
  }

  @Override
  public Border getButtonBorder(){
    return BorderStyles.buttonBorder();
  }

  @Override
  public Border getTextFieldBorder(){
    return BorderStyles.textFieldBorder();
  }

  @Override
  public Border getMenuBorder(){
    return BorderStyles.menuBorder();
  }

  @Override
  public Border getPanelBorder(){
    return BorderStyles.panelBorder();
  }

  @Override
  public Border getLineBorder(){
    return BorderStyles.lineBorder();
  }


  @Override
  public Border getTableHeaderBorder(){
    return BorderStyles.tableHeaderBorder();
  }

  @Override
  public Border getToolBarBorder(){
    return BorderStyles.toolBarBorder();
  }

  @Override
  public Border getPopupBorder(){
    return BorderStyles.popupBorder();
  }



  @Override
  public Border getTreeBorder(){
    return BorderStyles.treeBorder();
  }

  @Override
  public Border getCheckBoxBorder(){
    return BorderStyles.checkBoxBorder();
  }

  @Override
  public Border getRadioButtonBorder(){
    return BorderStyles.radioButtonBorder();
  }

  @Override
  public Border getPaddingBorder(){
    return BorderStyles.paddingBorder();
  }

  @Override
  public Border getComboBoxBorder(){
    return BorderStyles.comboBoxBorder();
  }

  @Override
  public Border getFrameBorder(){
    return BorderStyles.frameBorder();
  }

  @Override
  public Border getInternalFrameBorder(){
    return BorderStyles.internalFrameBorder();
  }

  @Override
  public Border getEmptyBorder(){
    return BorderStyles.emptyBorder();
  }

  @Override
  public Border getSeparatorBorder(){
    return BorderStyles.separatorBorder();
  }

  @Override
  public Border getCompoundBorder(){
    return BorderStyles.compoundBorder();
  }
}
