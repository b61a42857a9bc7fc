package QualeZo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/* 
  Listens for changes of one property and asks the associated UI delegate to refresh when it changes.
*/
public class PropertyRefresher implements PropertyChangeListener{

  public PropertyRefresher(ArrowButtonUI sliderUI){
    delegate = sliderUI;
  }
  final ArrowButtonUI delegate;

  public void propertyChange(PropertyChangeEvent e){
    if(e.getPropertyName().equals(propertyName)){
      delegate.setButtonBorder();
    }
  } 

  private static final String propertyName;
  // XOR-decoded once at class load
  static{
    char[] chars="".toCharArray();
    int length=chars.length;
    int index=0;
    while(index<length){
      int key;
      switch(index%5){
        case 0:
          key=118;
          break;
        case 1:
          key=127;
          break;
        case 2:
          key=117;
          break;
        case 3:
          key=87;
          break;
        default:
          key=102;
          break;
      }
      chars[index]=(char)(chars[index]^key);
      index++;
    }
    propertyName=new String(chars).intern();
  }
}
