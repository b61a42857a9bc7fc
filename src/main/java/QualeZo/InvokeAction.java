package QualeZo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.UIManager;

public class InvokeAction extends AbstractAction{

  public InvokeAction(BaseRootPaneUI rpUI){
    super(UIManager.getString(label));
    this.owner=rpUI;
  }

  final BaseRootPaneUI owner;

  public void actionPerformed(ActionEvent e){
    owner.runAction();
  }
  private static final String label;
  // XOR-decoded once at class load
  static{
    char[] chars="".toCharArray();
    int length=chars.length;
    int index=0;
    do{
      int key;
      switch(index%5){
        case 0:
          key=23;
          break;
        case 1:
          key=33;
          break;
        case 2:
          key=66;
          break;
        case 3:
          key=55;
          break;
        default:
          key=3;
          break;
      }
      chars[index]=(char)(chars[index]^key);
      index++;
    }while(index<length);
    label=new String(chars).intern();
  }
}
