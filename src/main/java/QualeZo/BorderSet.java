package QualeZo;

import javax.swing.border.Border;

public interface BorderSet {

  public Border getTabBorder(); 

  public Border getButtonBorder();

  public Border getTextFieldBorder();

  public Border getMenuBorder();

  public Border getPanelBorder();

  public Border getLineBorder();

  public Border getTableHeaderBorder();

  public Border getToolBarBorder();

  public Border getPopupBorder();

  public Border getTreeBorder();

  public Border getCheckBoxBorder();

  public Border getRadioButtonBorder();

  public Border getPaddingBorder();

  public Border getComboBoxBorder();

  public Border getFrameBorder();

  public Border getInternalFrameBorder();

  public Border getEmptyBorder();

  public Border getCompoundBorder();
  
  public Border getSeparatorBorder();
  
}
