package QualeZo;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class ArrowButtonUI extends SliderUI{

  public static ComponentUI createUI(JComponent c){
    return new ArrowButtonUI();
  }
  @Override
  public JButton createArrowButton(){
    JButton b=new SlotType(UiIcons.getComboArrowIcon());
    b.setBorder(new ArrowButtonBorder());
    return b;
  }
  @Override
  protected void refresh(){
  }
}
