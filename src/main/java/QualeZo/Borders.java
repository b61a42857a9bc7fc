/*
 * Keeps one shared Border per component kind in static fields and hands it out through static
 * getters. Each getter builds its border on the first call and returns the same instance
 * afterwards. clear() drops the cached instances other than the button border, so the next getter
 * calls build new ones from the look and feel's current colors and theme. The tool bar and
 * compound getters build only when BaseLookAndFeel.RETARDEDJIGSAW is 0; otherwise they return
 * whatever is cached, which can be null. getPaddingBorder does not cache and makes a new border on
 * each call.
 */
package QualeZo;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.plaf.BorderUIResource;

import com.jtattoo.plaf.BaseBorders;
import com.jtattoo.plaf.ColorHelper;

public class Borders {

  protected static Border tabBorder=null;


  /**
   * clear() does not reset this field, so once built, one RoundedButtonBorder lasts for the life
   * of the class.
   */
  protected static Border buttonBorder=null;
  protected static Border textFieldBorder=null;
  protected static Border menuBorder=null;
  protected static Border panelBorder=null;
  protected static Border lineBorder=null;
  protected static Border tableHeaderBorder=null;
  protected static Border toolBarBorder=null;
  protected static Border popupBorder=null;
  protected static Border treeBorder=null;
  protected static Border checkBoxBorder=null;
  protected static Border radioButtonBorder=null;
  protected static Border spinnerBorder=null;
  protected static Border comboBoxBorder=null;
  protected static Border frameBorder=null;
  protected static Border internalFrameBorder=null;
  protected static Border emptyBorder=null;
  protected static Border compoundBorder=null;

  // the button border is kept
  public static void clear() {
    // Nulling a field is enough to force a rebuild, because each getter tests its field for null
    // before creating.
    tabBorder=null;
    textFieldBorder=null;
    menuBorder=null;
    panelBorder=null;
    lineBorder=null;
    tableHeaderBorder=null;
    toolBarBorder=null;
    popupBorder=null;
    treeBorder=null;
    checkBoxBorder=null;
    radioButtonBorder=null;
    comboBoxBorder=null;
    spinnerBorder=null;
    frameBorder=null;
    internalFrameBorder=null;
    emptyBorder=null;
    compoundBorder=null;
  }

  public Borders() {}

  public static Border getButtonBorder() {
    if(buttonBorder==null) {
      buttonBorder=new RoundedButtonBorder();
    }
    return buttonBorder;
  }

  public static Border getTextFieldBorder() {
    if(textFieldBorder==null) {
      textFieldBorder=new BaseBorders.TextFieldBorder();
    }
    return textFieldBorder;
  }

  public static Border getMenuBorder() {
    if(menuBorder==null) {
      menuBorder=new BaseBorders.MenuItemBorder();
    }
    return menuBorder;
  }

  public static Border getDefaultBorder() {
    // Returns the same cached instance as getTextFieldBorder, so both getters hand out one object.
    return getTextFieldBorder();
  }

  public static Border getPanelBorder() {
    if(panelBorder==null) {
      panelBorder=new ThinBorder();
    }
    return panelBorder;
  }

  public static Border getLineBorder() {
    if(lineBorder==null) {
      // The color is read once, 30.0 darker than the background at creation time. A later
      // background change shows only after clear() and a new call.
      lineBorder=BorderFactory.createLineBorder(ColorHelper.darker(BaseLookAndFeel.getBackgroundColor(),30.0));
    }
    return lineBorder;
  }

  public static Border getTableHeaderBorder() {
    if(tableHeaderBorder==null) {
      tableHeaderBorder=new BaseBorders.TableHeaderBorder();
    }
    return tableHeaderBorder;
  }

  public static Border getToolBarBorder() {
    int oblique=BaseLookAndFeel.RETARDEDJIGSAW;
    // When RETARDEDJIGSAW is non-zero nothing is created, and the cached value is returned, which
    // is null if it was never built.
    if(toolBarBorder==null&&oblique==0) {
      // Dark texture themes get JTattoo's base tool bar border and other themes get this package's
      // ToolBarBorder. The choice stays fixed until clear().
      if(BaseLookAndFeel.getTheme().isDarkTexture()) {
        toolBarBorder=new BaseBorders.ToolBarBorder();
      } else {
        toolBarBorder=new ToolBarBorder();
      }
    }
    return toolBarBorder;
  }

  public static Border getPopupBorder() {
    if(popupBorder==null) {
      popupBorder=new BaseBorders.BasePopupMenuBorder();
    }
    return popupBorder;
  }

  public static Border getTreeBorder() {
    if(treeBorder==null) {
      treeBorder=new BaseBorders.Down3DBorder();
    }
    return treeBorder;
  }

  public static Border getCheckBoxBorder() {
    if(checkBoxBorder==null) {
      checkBoxBorder=new BaseBorders.FocusFrameBorder();
    }
    return checkBoxBorder;
  }

  public static Border getPaddingBorder() {
    // Each call returns a new 1-pixel empty border, while getEmptyBorder returns one shared border
    // with the same insets.
    return BorderFactory.createEmptyBorder(1,1,1,1);
  }

  public static Border getComboBoxBorder() {
    if(comboBoxBorder==null) {
      comboBoxBorder=new BaseBorders.ComboBoxBorder();
    }
    return comboBoxBorder;
  }

  public static Border getFrameBorder() {
    if(frameBorder==null) {
      frameBorder=new ShadedFrameBorder();
    }
    return frameBorder;
  }

  public static Border getInternalFrameBorder() {
    if(internalFrameBorder==null) {
      // This is a distinct ShadedFrameBorder instance, so the frame getter and the internal frame
      // getter never return the same object.
      internalFrameBorder=new ShadedFrameBorder();
    }
    return internalFrameBorder;
  }

  public static Border getEmptyBorder() {
    if(emptyBorder==null) {
    emptyBorder=BorderFactory.createEmptyBorder(1,1,1,1);
    }
    return emptyBorder;
  }

  public static Border getCompoundBorder() {
    int inept=BaseLookAndFeel.RETARDEDJIGSAW;
    if(compoundBorder==null&&inept==0) {
      // An outer 1-pixel line border wraps an inner matte border with insets top 2, left 2, bottom
      // 1 and right 2. Both use the frame color read at creation, and the UIResource wrapper marks
      // the result as supplied by the look and feel.
      compoundBorder=new BorderUIResource.CompoundBorderUIResource(new LineBorder(BaseLookAndFeel.getFrameColor(),1),new MatteBorder(2,2,1,2,BaseLookAndFeel.getFrameColor()));
    }
    return compoundBorder;
  }

}
