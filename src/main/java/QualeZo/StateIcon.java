/*
 * Checkbox-style icon that loads six images named by strings decoded at class load and paints the
 * one matching the button's enabled, selected and rollover state. The reported width is the normal
 * image plus two pixels, which leaves room for the right-to-left shift.
 */
package QualeZo;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.plaf.UIResource;

import com.jtattoo.plaf.LazyImageIcon;

class StateIcon implements Icon, UIResource{  

  public StateIcon(){
    // The label indices map to states: 1 normal, 5 selected, 4 rollover-selected, 3 rollover, 0
    // disabled, 2 disabled-selected. Reordering labels swaps the images.
    normalIcon = ((new LazyImageIcon(labels[1])));
    selectedIcon = ((new LazyImageIcon(labels[5])));
    rolloverSelectedIcon = ((new LazyImageIcon(labels[4])));
    rolloverIcon = ((new LazyImageIcon(labels[3])));
    disabledIcon = ((new LazyImageIcon(labels[0])));
    disabledSelectedIcon = ((new LazyImageIcon(labels[2])));
  }
  private Icon normalIcon = null;
  private Icon selectedIcon = null;
  private Icon rolloverSelectedIcon = null;
  private Icon rolloverIcon = null;
  private Icon disabledIcon = null;
  private Icon disabledSelectedIcon = null;

  public void paintIcon(Component c, Graphics g, int x, int y){

    // Left-to-right draws at x unchanged. Right-to-left moves the image 2 pixels right, into the
    // extra width.
    if(PaintUtils.isLeftToRight(c)){
    }else{
      x+=2;
    }   
    // Requires an AbstractButton, otherwise a ClassCastException is thrown.
    AbstractButton b=(AbstractButton)c;
    ButtonModel bm=b.getModel();
    if(b.isEnabled()){
      if(bm.isSelected()){
        // A rollover image needs both rollover enabled and the model in rollover. Disabled buttons
        // ignore rollover.
        if(b.isRolloverEnabled() && bm.isRollover()){
          rolloverSelectedIcon.paintIcon(c, g, x, y);
        }else{
          selectedIcon.paintIcon(c, g, x, y);
        }
      }else{
        if(b.isRolloverEnabled() && bm.isRollover()){
          rolloverIcon.paintIcon(c, g, x, y);
        }else{
          normalIcon.paintIcon(c, g, x, y);
        }
      }
    }else{
      if(bm.isSelected()) disabledSelectedIcon.paintIcon(c, g, x, y);
      else disabledIcon.paintIcon(c, g, x, y);
    }
  }
  public int getIconWidth(){
    return normalIcon.getIconWidth() + 2;
  }
  public int getIconHeight(){
    // Height comes from the normal image only.
    return normalIcon.getIconHeight();
  }
  private static final String[] labels;
  // XOR-decoded once at class load
  static{
    String[] encoded={"", "", "", "", "", ""};
    String[] decoded=new String[encoded.length];
    // Each string is decoded on its own, with the key position restarting at 0.
    for(int n=0; n<encoded.length; n++){
      char[] chars=encoded[n].toCharArray();
      int length=chars.length;
      int index=0;
      while(index<length){
        int key;
        switch(index%5){
          case 0:
            key=112;
            break;
          case 1:
            key=58;
            break;
          case 2:
            key=22;
            break;
          case 3:
            key=16;
            break;
          default:
            key=32;
            break;
        }
        chars[index]=(char)(chars[index]^key);
        index++;
      }
      decoded[n]=new String(chars).intern();
    }
    labels=decoded;
  }
}
