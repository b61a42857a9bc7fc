/*
 * Border for tool bars that paints a grip image on floatable bars and reserves room for it in the
 * insets. Horizontal bars get the grip at the left, vertically centred, and vertical bars get it
 * at the top, horizontally centred. The two grip images are static lazily loaded icons made once
 * from decoded strings. Insets start at 2 on each side, grow to 15 on the grip side and then add
 * the tool bar's margin, while PaintUtils.flowFlag returns the margin alone.
 */
package QualeZo;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

import com.jtattoo.plaf.LazyImageIcon;

public class ToolBarBorder
  extends AbstractBorder
  implements UIResource, SwingConstants
{
  private static final LazyImageIcon horizontalGrip;
  private static final LazyImageIcon verticalGrip;
  private static final String[] encodedStrings;
  
  static
  {
    String[] strings = new String[2];
    strings[0] = decode("");
    strings[1] = decode("");
    encodedStrings = strings;
    horizontalGrip = new LazyImageIcon(encodedStrings[1]);
    verticalGrip = new LazyImageIcon(encodedStrings[0]);
  }
  
  // XOR-decodes a string with a repeating five-value key; the first char is decoded even for strings shorter than two chars
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    int i = 0;
    boolean decodeFirst = chars.length == 1;
    while (decodeFirst || i < chars.length)
    {
      decodeFirst = false;
      int key;
      switch (i % 5)
      {
      case 0: 
        key = 83;
        break;
      case 1: 
        key = 38;
        break;
      case 2: 
        key = 1;
        break;
      case 3: 
        key = 59;
        break;
      default: 
        key = 63;
      }
      chars[i] = (char)(chars[i] ^ key);
      i++;
    }
    return new String(chars).intern();
  }
  
  @Override
  public void paintBorder(Component component, Graphics g, int x, int y, int width, int height)
  {
    if (((JToolBar)component).isFloatable())
    {
      // Orientation 0 is SwingConstants.HORIZONTAL.
      if (((JToolBar)component).getOrientation() == 0)
      {
        int gripX = 4;
        // Centres the grip vertically; for example, a 30-pixel bar with a 20-pixel grip gives
        // gripY = 5.
        int gripY = (height - horizontalGrip.getIconHeight()) / 2;
        horizontalGrip.paintIcon(component, g, gripX, gripY);
      }
      else
      {
        // The vertical grip is centred across the width, nudged 2 pixels right, and sits a fixed 4
        // pixels from the top.
        int gripX = (width - verticalGrip.getIconWidth()) / 2 + 2;
        verticalGrip.paintIcon(component, g, gripX, 4);
      }
    }
  }
  
  @Override
  public Insets getBorderInsets(Component component)
  {
    boolean flag = PaintUtils.flowFlag;
    Insets insets = new Insets(2, 2, 2, 2);
    JToolBar toolBar = (JToolBar)component;
    // With the flag set, neither the 2-pixel base nor the grip space is added.
    if (flag) {
      return toolBar.getMargin();
    }
    if (toolBar.isFloatable())
    {
      // Vertical bars reserve the top; horizontal bars reserve the left, or the right when the
      // component is right-to-left.
      if (((JToolBar)component).getOrientation() != 0) {
        insets.top = 15;
      } else if (PaintUtils.isLeftToRight(component)) {
        insets.left = 15;
      } else {
        insets.right = 15;
      }
    }
    Insets margin = ((JToolBar)component).getMargin();
    // A null margin leaves the base and grip insets unchanged.
    if (margin != null)
    {
      insets.left += margin.left;
      insets.top += margin.top;
      insets.right += margin.right;
      insets.bottom += margin.bottom;
    }
    return insets;
  }
  
  @Override
  public Insets getBorderInsets(Component component, Insets insets)
  {
    // Copies freshly computed values into the caller's Insets and returns that object, so both
    // overloads report the same insets.
    Insets borderInsets = getBorderInsets(component);
    insets.left = borderInsets.left;
    insets.top = borderInsets.top;
    insets.right = borderInsets.right;
    insets.bottom = borderInsets.bottom;
    return insets;
  }
}
