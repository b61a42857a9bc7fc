/*
 * Paints a two-ring translucent 3D frame in the look and feel's focus color, lighter when the
 * component is active and darker otherwise, with fixed 2-pixel insets on every side.
 */
package QualeZo;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

import com.jtattoo.plaf.ColorHelper;

public class GlowBorder implements Border, UIResource {
   private static final Insets a = new Insets(2, 2, 2, 2);

   @Override
   public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
      Graphics2D graphics2D = (Graphics2D)g;
      Composite composite = graphics2D.getComposite();
      Color highlight = null;
      Color shadow = null;
      if(PaintUtils.isActive((JComponent)c)) {
         highlight = ColorHelper.brighter(BaseLookAndFeel.getFocusColor(), 60.0D);
         shadow = BaseLookAndFeel.getFocusColor();
      } else {
         highlight = BaseLookAndFeel.getFocusColor();
         shadow = ColorHelper.darker(BaseLookAndFeel.getFocusColor(), 20.0D);
      }

      // SRC_OVER at 40% opacity for the outer ring; the inner ring, one pixel in, swaps highlight
      // and shadow and uses 20%, then the caller's composite is restored.
      graphics2D.setComposite(AlphaComposite.getInstance(3, 0.4F));
      PaintUtils.draw3DBorder(g, highlight, shadow, 0, 0, width, height);
      graphics2D.setComposite(AlphaComposite.getInstance(3, 0.2F));
      PaintUtils.draw3DBorder(g, shadow, highlight, 1, 1, width - 2, height - 2);
      graphics2D.setComposite(composite);
   }

   @Override
   public Insets getBorderInsets(Component c) {
      // Returns a fresh copy so callers cannot change the shared constant.
      return new Insets(a.top, a.left, a.bottom, a.right);
   }

   /**
    * Writes into the caller's Insets and returns it, avoiding an allocation.
    */
   public Insets fillInsets(Component c, Insets i) {
	      i.left = a.left;
	      i.top = a.top;
	      i.right = a.right;
	      i.bottom = a.bottom;
	      return i;
   }

   @Override
   public boolean isBorderOpaque() {
      return true;
   }
}
