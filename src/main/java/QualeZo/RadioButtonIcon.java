/*
 * Paints a round radio-button indicator: a gradient fill clipped to a circle, an antialiased frame
 * circle, and for selected buttons a centred mark image. The fill colours come from the theme and
 * are chosen by the button's state. Two static lazily loaded images, built once in the static
 * initializer and shared by every instance, supply the mark and its disabled variant.
 * ThemeFlags.flowFlag switches to a separate path that picks only selected or button colours and
 * keeps the circular clip in force for the frame and image.
 */
package QualeZo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.plaf.UIResource;

import com.jtattoo.plaf.ColorHelper;
import com.jtattoo.plaf.LazyImageIcon;

class RadioButtonIcon
  implements Icon, UIResource, Serializable
{
  private static Icon selectedIcon;
  private static Icon disabledIcon;
  private static final int WIDTH = 14;
  private static final int HEIGHT = 14;
  private static final String[] encodedStrings;
  
  static
  {
    String[] strings = new String[2];
    strings[0] = decode("");
    strings[1] = decode("");
    encodedStrings = strings;
    // Decoded index 1 feeds the normal mark and index 0 the disabled one.
    selectedIcon = new LazyImageIcon(encodedStrings[1]);
    disabledIcon = new LazyImageIcon(encodedStrings[0]);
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
        key = 102;
        break;
      case 1: 
        key = 39;
        break;
      case 2: 
        key = 81;
        break;
      case 3: 
        key = 66;
        break;
      default: 
        key = 126;
      }
      chars[i] = (char)(chars[i] ^ key);
      i++;
    }
    return new String(chars).intern();
  }
  
  @Override
  public void paintIcon(Component component, Graphics g, int x, int y)
  {
    // The flag is read once, so every branch below sees the same value during one paint.
    boolean flag = ThemeFlags.flowFlag;
    // Right-to-left components shift the whole indicator 3 pixels right, using spare space from
    // the 18-pixel reported width against about 15 painted.
    if (!PaintUtils.isLeftToRight(component)) {
      x += 3;
    }
    Graphics2D g2d = (Graphics2D)g;
    AbstractButton button = (AbstractButton)component;
    ButtonModel model = button.getModel();
    Color[] colors;
    // Branch order sets precedence: disabled wins over rollover, rollover (only while not armed)
    // over an inactive frame, and an inactive frame over selection; for example, a selected button
    // under the mouse in an active frame gets rollover colours.
    if (flag) {
      colors = button.isEnabled() ? BaseLookAndFeel.getTheme().getSelectedColors() : BaseLookAndFeel.getTheme().getButtonColors();
    } else if (!button.isEnabled()) {
      colors = BaseLookAndFeel.getTheme().getDisabledColors();
    } else if (button.isRolloverEnabled() && model.isRollover() && !model.isArmed()) {
      colors = BaseLookAndFeel.getTheme().getRolloverColors();
    } else if (!PaintUtils.isFrameActive(button)) {
      colors = BaseLookAndFeel.getTheme().getInActiveColors();
    } else if (button.isSelected()) {
      colors = BaseLookAndFeel.getTheme().getSelectedColors();
    } else {
      colors = BaseLookAndFeel.getTheme().getButtonColors();
    }
    // The caller's clip is saved so the normal path can restore it before drawing the frame. The
    // 15-pixel ellipse intersected with it cuts the corners off the 14-pixel square fill without
    // drawing outside the caller's bounds.
    Shape clip = g.getClip();
    Ellipse2D.Double circle = new Ellipse2D.Double(x, y, 15.0D, 15.0D);
    Area area = new Area(circle);
    area.intersect(new Area(clip));
    g2d.setClip(area);
    
    PaintUtils.fillHorGradient(g, colors, x, y, 14, 14);
    if (flag)
    {
      g2d.setColor(ColorHelper.darker(BaseLookAndFeel.getFrameColor(), 20.0D));
    }
    else
    {
      // With the clip restored, the 14x14 oval outline, which touches pixels 0 to 14, is not
      // trimmed at its right and bottom edges.
      g2d.setClip(clip);
      if (button.isEnabled()) {
        g2d.setColor(BaseLookAndFeel.getFrameColor());
      } else {
        g2d.setColor(ColorHelper.darker(BaseLookAndFeel.getFrameColor(), 20.0D));
      }
    }
    // The antialiasing hint is saved and put back so the change does not carry over to later
    // painting with the same Graphics.
    Object savedAntialiasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.drawOval(x, y, 14, 14);
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, savedAntialiasing);
    // iconX first holds 1 for selected and 0 otherwise; in the normal path an unselected button
    // returns here with no mark.
    int iconX = model.isSelected() ? 1 : 0;
    if (!flag)
    {
      if (iconX == 0) {
        return;
      }
      // Centres the mark with a one-pixel nudge; for example, an image 6 pixels wide at x = 0
      // gives (14 - 6) / 2 + 1 = 5.
      iconX = x + (14 - selectedIcon.getIconWidth()) / 2 + 1;
    }
    int iconY = y + (14 - selectedIcon.getIconHeight()) / 2 + 1;
    if (!flag && model.isEnabled()) {
      selectedIcon.paintIcon(component, g, iconX, iconY);
    } else {
      disabledIcon.paintIcon(component, g, iconX, iconY);
    }
  }
  
  @Override
  public int getIconWidth()
  {
    // The reported width is larger than the 14-pixel height, giving room for the right-to-left
    // shift above.
    return 18;
  }
  
  @Override
  public int getIconHeight()
  {
    return 14;
  }
  
  private RadioButtonIcon() {}
}
