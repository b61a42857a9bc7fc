/*
 * Action whose name is the UIManager string stored under a key decoded at class load, and which
 * closes the TabbedPaneHost given to the constructor when it is fired.
 */
package QualeZo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.UIManager;

public class InvokeAction extends AbstractAction{

  public InvokeAction(TabbedPaneHost rpUI){
    // The static initializer has finished before any constructor runs, so label is already set
    // here.
    super(UIManager.getString(label));
    this.owner=rpUI;
  }

  final TabbedPaneHost owner;

  public void actionPerformed(ActionEvent e){
    owner.close();
  }
  private static final String label;
  // XOR-decoded once at class load
  static{
    char[] chars="".toCharArray();
    int length=chars.length;
    int index=0;
    while(index<length){
      int key;
      // The key repeats every five characters and is chosen by each character's position.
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
    }
    label=new String(chars).intern();
  }
}
