/*
 * Combo box UI delegate that replaces the inherited arrow button with a focusless button showing
 * the combo box icon and a rounded border.
 */
package QualeZo;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import com.jtattoo.plaf.BaseComboBoxUI;
import com.jtattoo.plaf.BaseIcons;
import com.jtattoo.plaf.NoFocusButton;

public class ArrowButtonUI extends BaseComboBoxUI{

  public static ComponentUI createUI(JComponent c){
    return new ArrowButtonUI();
  }
  @Override
  public JButton createArrowButton(){
    JButton b=new NoFocusButton(BaseIcons.getComboBoxIcon());
    b.setBorder(new RoundedButtonBorder());
    return b;
  }
  /**
   * Empty override, so any call to setButtonBorder, including the one from PropertyRefresher,
   * leaves the arrow button's rounded border as set in createArrowButton.
   */
  @Override
  protected void setButtonBorder(){
  }
}
