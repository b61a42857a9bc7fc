/*
 * Colors come from the shared BaseLookAndFeel theme on every paint and are adjusted for disabled,
 * pressed and rollover states before three nested gradient rectangles are filled inside a rounded
 * clip. The icon reports 20x20 but paints the face across the whole component size. A glyph picked
 * by style is then drawn over the face.
 */
package QualeZo;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;

import javax.swing.Icon;
import javax.swing.JButton;

import com.jtattoo.plaf.BaseIcons;
import com.jtattoo.plaf.ColorHelper;

/*  Paints a gradient button face in theme colors and then a glyph chosen by the style. */
class GradientButtonIcon implements Icon {
  /**
   * Fixed face colors that only the bevel style (3) uses, in place of the theme's button colors.
   */
  private static Color accentColor=new Color(0xe0, 0x38, 0x2);
  private static Color highlightColor=new Color(0xf1, 0xac, 0x9a);

  public GradientButtonIcon(int style){
    this.style=style;
  }
  public static final int STYLE_PLAIN=0;
  public static final int STYLE_ROUND=1;
  public static final int STYLE_SQUARE=2;
  public static final int STYLE_BEVEL=3;
  /**
   * Field initializers run before the constructor body, so this default is always overwritten by
   * the constructor argument.
   */
  private int style=STYLE_PLAIN;
  public int getIconHeight(){
    return 20;
  }

  public int getIconWidth(){
    return 20;
  }

  public void paintIcon(Component c, Graphics g, int x, int y){

    // The face is sized from the component, not from the x, y or 20x20 icon size, so it covers the
    // whole button.
    int w = c.getWidth();
    int h = c.getHeight();
    // A component that is not a JButton throws ClassCastException here.
    JButton b= (JButton)c;
    Graphics2D g2=(Graphics2D)g;
    boolean isEnabled=PaintUtils.isActive(b);
    boolean isPressed=b.getModel().isPressed();
    boolean isArmed=b.getModel().isArmed();
    boolean isRollover=b.getModel().isRollover();
    Color startColor=ColorHelper.brighter(BaseLookAndFeel.getTheme().getButtonColorLight(), 40);
    Color endColor=ColorHelper.darker(BaseLookAndFeel.getTheme().getButtonColorDark(), 10);
    Color startBorderColor=ColorHelper.brighter(BaseLookAndFeel.getTheme().getButtonColorDark(), 80);
    Color endBorderColor=ColorHelper.darker(BaseLookAndFeel.getTheme().getButtonColorDark(), 40);

    if(style==3) {
      startColor=highlightColor;
      endColor=accentColor;
    }

    // The disabled colors replace every earlier choice, including the bevel colors.
    if(!isEnabled){
      startColor=ColorHelper.brighter(BaseLookAndFeel.getTheme().getDisabledBackgroundColor(), 40);
      endColor=ColorHelper.darker(BaseLookAndFeel.getTheme().getDisabledForegroundColor(), 10);
      startBorderColor=ColorHelper.brighter(BaseLookAndFeel.getTheme().getDisabledBackgroundColor(), 60);
      endBorderColor=ColorHelper.darker(BaseLookAndFeel.getTheme().getDisabledForegroundColor(), 10);
    }
    if(isPressed) {
      // Pressed and armed swaps the gradient ends and darkens both: the new start is the old end
      // darkened by 10 and the new end is the old start darkened by 10, so the face looks pushed
      // in.
      if(isArmed){
        Color temp=ColorHelper.darker(endColor, 10);
        endColor=ColorHelper.darker(startColor, 10);
        startColor=temp;
      }else if(isRollover){
        startColor=ColorHelper.brighter(startColor, 30);
        endColor=ColorHelper.brighter(endColor, 30);
      }
    }else if(isRollover){
      startColor=ColorHelper.brighter(startColor, 30);
      endColor=ColorHelper.brighter(endColor, 30);
    }

    Shape clip = g.getClip();
    RoundRectangle2D rr=new RoundRectangle2D.Double(1, 1, w-1, h-1, 3, 3);
    g2.setClip(new Area(rr));
    g2.setPaint(new GradientPaint(0, 0, endBorderColor, w, h, startBorderColor));
    // The three fills are each inset one pixel more, giving one-pixel rings. For w=20 they cover x
    // 1..19, 2..18 and 3..17: a border gradient, a bright-to-dark bevel ring, then the face.
    g.fillRect(1, 1, w-1, h-1);
    g2.setPaint(new GradientPaint(0, 0, ColorHelper.brighter(startColor, 80), w, h, ColorHelper.darker(endColor, 30)));
    g.fillRect(2, 2, w-3, h-3);
    g2.setPaint(new GradientPaint(0, 0, startColor, w, h, endColor));
    g.fillRect(3, 3, w-5, h-5);
    // The clip is restored before the glyph so it is not cut by the rounded shape and later
    // painting is unaffected.
    g2.setClip(clip);
    Icon iconBorder=null;
    Color startBorder=Color.white;
    Color endBorder=ColorHelper.darker(endColor, 30);
    if(style==STYLE_PLAIN) iconBorder=new BaseIcons.IconSymbol(startBorder, endBorder, null);
    else if(style==STYLE_ROUND) iconBorder= new BaseIcons.MinSymbol(startBorder, endBorder, null);
    else if(style==STYLE_SQUARE) iconBorder= new BaseIcons.MaxSymbol(startBorder, endBorder, null);
    else if(style==STYLE_BEVEL) iconBorder= new CrossIcon(startBorder, endBorder, null);
    // A style outside 0..3 leaves no glyph, so only the face is painted.
    if(iconBorder==null)return;
    // The glyph is drawn at 0,0, ignoring the x and y passed in.
    iconBorder.paintIcon(c, g, 0, 0);
  }
}
