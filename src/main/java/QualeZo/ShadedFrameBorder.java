/*
 * Paints an internal frame's border in one of two styles, chosen by whether the frame is
 * resizable. A non-resizable frame gets a gradient from a darker frame colour to the frame colour,
 * overlaid with four nested rectangles in the active or inactive window border colour. A resizable
 * frame gets a five-pixel bevel on each side, stepping through darker shades of that border
 * colour. Both styles paint only when BaseLookAndFeel.flowFlag is 0; any other value draws
 * nothing.
 */
package QualeZo;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.plaf.ColorUIResource;

import com.jtattoo.plaf.BaseBorders;
import com.jtattoo.plaf.ColorHelper;

public class ShadedFrameBorder
  extends BaseBorders.BaseInternalFrameBorder
{
  @Override
  public void paintBorder(Component component, Graphics g, int x, int y, int width, int height)
  {
    int flag = BaseLookAndFeel.flowFlag;
    boolean active = isActive(component);
    boolean shaded = isResizable(component);
    if (flag == 0)
    {
      if (!shaded)
      {
        ColorUIResource frameColor = BaseLookAndFeel.getFrameColor();
        ColorUIResource borderColor = BaseLookAndFeel.getWindowInactiveBorderColor();
        if (active) {
          borderColor = BaseLookAndFeel.getWindowBorderColor();
        }
        PaintUtils.paintTwoColorGradient(g, ColorHelper.darker(frameColor, 40.0D), frameColor, x, y, width, height);
        g.setColor(borderColor);
        // Insets 1 to 4 fill a four-pixel band; width - 2 * inset - 1 keeps each rectangle inset
        // pixels from both sides, so width 100 with inset 1 spans x = 1 to 98.
        for (int inset = 1; inset < 5; inset++) {
          g.drawRect(inset, inset, width - 2 * inset - 1, height - 2 * inset - 1);
        }
        return;
      }
      // Shrinking by one makes x + width and y + height the last pixel column and row rather than
      // one past them.
      height--;
      width--;
    }
    ColorUIResource color = BaseLookAndFeel.getWindowInactiveBorderColor();
    
    if (flag == 0)
    {
      if (active) {
        color = BaseLookAndFeel.getWindowBorderColor();
      }
      g.setColor(color);
      // Each side is five lines that step one pixel inward and shorten by one at each end, so the
      // corners meet on a diagonal. Left and top go base, 60, 40, 20, base darker from the outside
      // in, while right and bottom go base, 20, 40, 60, base, so the darkest line sits near the
      // outer edge on two sides and near the inner edge on the other two.
      g.drawLine(x, y, x, y + height);
      g.setColor(ColorHelper.darker(color, 60.0D));
      g.drawLine(x + 1, y + 1, x + 1, y + height - 1);
      g.setColor(ColorHelper.darker(color, 40.0D));
      g.drawLine(x + 2, y + 2, x + 2, y + height - 2);
      g.setColor(ColorHelper.darker(color, 20.0D));
      g.drawLine(x + 3, y + 3, x + 3, y + height - 3);
      g.setColor(color);
      g.drawLine(x + 4, y + 4, x + 4, y + height - 4);
      g.setColor(color);
      g.drawLine(x + width, y, x + width, y + height);
      g.setColor(ColorHelper.darker(color, 20.0D));
      g.drawLine(x + width - 1, y + 1, x + width - 1, y + height - 1);
      g.setColor(ColorHelper.darker(color, 40.0D));
      g.drawLine(x + width - 2, y + 2, x + width - 2, y + height - 2);
      g.setColor(ColorHelper.darker(color, 60.0D));
      g.drawLine(x + width - 3, y + 3, x + width - 3, y + height - 3);
      g.setColor(color);
      g.drawLine(x + width - 4, y + 4, x + width - 4, y + height - 4);
      g.setColor(color);
      g.drawLine(x, y, x + width, y);
      g.setColor(ColorHelper.darker(color, 60.0D));
      g.drawLine(x + 1, y + 1, x + width - 1, y + 1);
      g.setColor(ColorHelper.darker(color, 40.0D));
      g.drawLine(x + 2, y + 2, x + width - 2, y + 2);
      g.setColor(ColorHelper.darker(color, 20.0D));
      g.drawLine(x + 3, y + 3, x + width - 3, y + 3);
      g.setColor(color);
      g.drawLine(x + 4, y + 4, x + width - 4, y + 4);
      g.setColor(color);
      g.drawLine(x, y + height, x + width, y + height);
      g.setColor(ColorHelper.darker(color, 20.0D));
      g.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
      g.setColor(ColorHelper.darker(color, 40.0D));
      g.drawLine(x + 2, y + height - 2, x + width - 2, y + height - 2);
      g.setColor(ColorHelper.darker(color, 60.0D));
      g.drawLine(x + 3, y + height - 3, x + width - 3, y + height - 3);
      g.setColor(color);
      g.drawLine(x + 4, y + height - 4, x + width - 4, y + height - 4);
    }
  }
}
