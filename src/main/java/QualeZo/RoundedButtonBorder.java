/*
 * Draws a rounded outline around a button in a color taken from the theme, with 3-pixel insets
 * above and below and 6 pixels at the sides.
 */
package QualeZo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

import com.jtattoo.plaf.ColorHelper;

public class RoundedButtonBorder implements Border, UIResource {
   private static final Insets a = new Insets(3, 6, 3, 6);

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
	      // The cast requires c to be an AbstractButton; any other component throws
	      // ClassCastException.
	      AbstractButton button = (AbstractButton)c;
	      ButtonModel model = button.getModel();
	      Graphics2D g2 = (Graphics2D)g;
	      // The frame color is lightened by 50, and by a further 30 when the button is not active.
	      Color color = ColorHelper.brighter(BaseLookAndFeel.getTheme().getFrameColor(), 50.0D);
	      boolean enabled = PaintUtils.isActive(button);
	      if(!enabled) {
	         color = ColorHelper.brighter(color, 30.0D);
	      }

	      // rollover highlight only while the button is not being pushed
	      if(model.isRollover() && !model.isPressed() && !model.isArmed()) {
	         color = BaseLookAndFeel.getTheme().getRolloverColor();
	      }

	      Object antialias = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
	      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	      g2.setColor(Color.white);
	      // The white rectangle is one pixel wider and taller than the colored one drawn over it,
	      // so white shows only along the right and bottom edges.
	      g2.drawRoundRect(x, y, width - 1, height - 1, 6, 6);
	      g2.setColor(color);
	      g2.drawRoundRect(x, y, width - 2, height - 2, 6, 6);
	      // Restoring the saved hint keeps antialiasing from leaking into later painting on the
	      // same Graphics.
	      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialias);
   }

   @Override
   public Insets getBorderInsets(Component c) {
      return new Insets(a.top, a.left, a.bottom, a.right);
   }

   public Insets fillInsets(Component c, Insets insets) {
	      insets.left = a.left;
	      insets.top = a.top;
	      insets.right = a.right;
	      insets.bottom = a.bottom;
	      return insets;
   }

   @Override
   public boolean isBorderOpaque() {
      return true;
   }
}
