/*
 * Declares, on top of JTattoo's AbstractBorderFactory, one getter per kind of Swing component that
 * returns the Border to paint around it. The kinds run from tabbed panes and buttons through
 * menus, tables and frames to progress bars and spinners. Callers get borders through this
 * contract without knowing how an implementation builds or caches them.
 */
package QualeZo;

import javax.swing.border.Border;

import com.jtattoo.plaf.AbstractBorderFactory;

public interface BorderSet extends AbstractBorderFactory {

  public Border getTabbedPaneBorder(); 

  public Border getButtonBorder();

  public Border getTextFieldBorder();

  public Border getMenuItemBorder();

  public Border getScrollPaneBorder();

  public Border getTableScrollPaneBorder();

  public Border getTableHeaderBorder();

  public Border getToolBarBorder();

  public Border getPopupMenuBorder();

  public Border getTextBorder();

  public Border getToggleButtonBorder();

  public Border getFocusFrameBorder();

  public Border getDesktopIconBorder();

  public Border getComboBoxBorder();

  public Border getPaletteBorder();

  public Border getInternalFrameBorder();

  public Border getMenuBarBorder();

  public Border getProgressBarBorder();
  
  public Border getSpinnerBorder();
  
}
