/*
 * Title bar for a root pane that builds its three window buttons, lays them out with
 * TabbedPaneLayout, and paints a bottom border line and the title text. Strings decoded once in
 * the static initializer are handed to the buttons: index 2 to iconify, 1 to maximize and 0 to
 * close. ThemeFlags.flowFlag changes both painting methods: the border takes the inactive colour
 * even for an active window, and the title is drawn once, with no shadow and no colour of its own.
 */
package QualeZo;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JRootPane;

import com.jtattoo.plaf.BaseTitleButton;
import com.jtattoo.plaf.ColorHelper;

public class RootPaneTitleBar
  extends TabbedPaneHost
{
  private static final String[] encodedStrings;
  
  static
  {
    String[] strings = new String[3];
    strings[0] = decode("");
    strings[1] = decode("");
    strings[2] = decode("");
    encodedStrings = strings;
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
        key = 2;
        break;
      case 1: 
        key = 51;
        break;
      case 2: 
        key = 12;
        break;
      case 3: 
        key = 97;
        break;
      default: 
        key = 44;
      }
      chars[i] = (char)(chars[i] ^ key);
      i++;
    }
    return new String(chars).intern();
  }
  
  public RootPaneTitleBar(JRootPane pane, RootPaneContext context)
  {
    super(pane, context);
  }
  
  @Override
  public LayoutManager createLayout()
  {
    return new TabbedPaneLayout(this);
  }
  
  @Override
  public void createButtons()
  {
    // Actions and icons come from inherited fields, so they must be set before this runs; each
    // button also gets a 1.0F value.
    iconifyButton = new BaseTitleButton(iconifyAction, encodedStrings[2], iconifyIcon, 1.0F);
    maxButton = new BaseTitleButton(maximizeAction, encodedStrings[1], maximizeIcon, 1.0F);
    closeButton = new BaseTitleButton(closeAction, encodedStrings[0], closeIcon, 1.0F);
  }
  
  @Override
  public void paintBorder(Graphics g)
  {
    // An active window first takes the normal border colour, then the flag overrides it with the
    // inactive one.
    if (isActive())
    {
      g.setColor(BaseLookAndFeel.getTheme().getWindowBorderColor());
      if (ThemeFlags.flowFlag) {
        g.setColor(BaseLookAndFeel.getTheme().getWindowInactiveBorderColor());
      }
    }
    else
    {
      g.setColor(BaseLookAndFeel.getTheme().getWindowInactiveBorderColor());
    }
    // The line runs along the last pixel row; for example, a 24-pixel-high bar draws at y = 23.
    g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
  }
  
  @Override
  public void paintText(Graphics g, int x, int y, String title)
  {
    // With the flag set, the text is drawn once in whatever colour the Graphics already holds.
    boolean flag = ThemeFlags.flowFlag;
    if (!flag)
    {
      // a darkened copy one pixel lower serves as the text shadow
      if (isActive())
      {
        g.setColor(ColorHelper.darker(BaseLookAndFeel.getWindowTitleBackgroundColor(), 40.0D));
        PaintUtils.drawString(rootPane, g, title, x, y + 1);
        g.setColor(BaseLookAndFeel.getWindowTitleForegroundColor());
        PaintUtils.drawString(rootPane, g, title, x, y);
        return;
      }
      // Inactive windows repeat the shadow-then-text pattern with inactive title colours and fall
      // through to the shared draw below.
      g.setColor(ColorHelper.darker(BaseLookAndFeel.getWindowInactiveTitleBackgroundColor(), 40.0D));
      PaintUtils.drawString(rootPane, g, title, x, y + 1);
      g.setColor(BaseLookAndFeel.getWindowInactiveTitleForegroundColor());
    }
    PaintUtils.drawString(rootPane, g, title, x, y);
  }
}
