/*
 * Paints an X across the component it decorates, choosing colors by whether the component is
 * active and, for buttons, whether the mouse is over it. Stroke width and the cross's inset come
 * from the component's size minus the padding, not from the fixed 16-pixel size the icon reports.
 * An outline offset by one pixel is drawn first and the main cross on top of it. The stroke,
 * antialiasing hint and translation are then put back.
 */
package QualeZo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;

public class CrossIcon implements Icon
{
	
	/**
	 * colorA and colorB are the stroke and outline when active, colorC overrides the stroke on
	 * rollover, and colorD and colorE are used when inactive.
	 */
	private Color colorA = null;
	private Color colorB = null;
	private Color colorC = null;
	private Color colorD = null;
	private Color colorE = null;
	private Insets padding = new Insets(0, 0, 0, 0);

	/**
	 * The inactive colors default to the active ones.
	 */
	public CrossIcon(Color color, Color outlineColor, Color overColor)
	{
		colorA = color;
		colorB = outlineColor;
		colorC = overColor;

		colorD = color;
		colorE = outlineColor;
	}

	public CrossIcon(Color color, Color outlineColor, Color overColor, Insets padding)
	{
		colorA = color;
		colorB = outlineColor;
		colorC = overColor;

		this.padding = padding;

		colorD = color;
		colorE = outlineColor;
	}

	public CrossIcon(Color color, Color outlineColor, Color overColor, Color unselectedColor, Color unselectedOutlineColor,
			Insets padding)
	{
		colorA = color;
		colorB = outlineColor;
		colorC = overColor;
		colorD = unselectedColor;
		colorE = unselectedOutlineColor;

		this.padding = padding;
	}

	/*
	/*
	/***************************************************
	/* Icon implementation
	/***************************************************
	/*
	 */

	@Override
	public int getIconHeight()
	{
		return 16;
	}

	@Override
	public int getIconWidth()
	{
		return 16;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		Graphics2D g2 = (Graphics2D) g;
		g2.translate(padding.left, padding.top);
		
		int width = c.getWidth() - padding.left - padding.right;
		int height = c.getHeight() - padding.top - padding.bottom;
		
		int t = BaseLookAndFeel.state;

		boolean selected = PaintUtils.isActive((JComponent) c);
		int sel = (selected ? 1 : 0);

		// Determine paint color/width for scalable images

		Color mainColor = colorA;
		
		// task is reused: first the active flag, then whether c is a button, then its rollover
		// state, and finally the stroke width.
		int task = sel;
		
		if( t == 0 )
		{
			if (task == 0)
			{
				mainColor = colorD;
			}
			task = (c instanceof AbstractButton)?1:0;
		}

		if( t == 0 )		
		{
			if (task != 0)
			{
				task = ((AbstractButton) c).getModel().isRollover() ? 1 : 0;
				if( t == 0 )
				{
					if (task != 0 && colorC != null)
					{
						mainColor = colorC;
					}
				}
				// A width of 24 with no padding gives a stroke of 1 + 24 / 12 = 3 pixels.
				task = 1 + (int) (width / 12);
			}
			else
			{
				task = 1 + (int) (width / 12);
			}
		}

		int size = task;
		// The same 24 by 24 area gives inset 2 + 24 / 5 = 6, so the strokes run from (6,6) to
		// (18,18) and from (18,6) to (6,18).
		int inset = 2 + (width / 5);

		// Backup stroke and antialiasing and set new ones

		Stroke reserve = g2.getStroke();
		Object antialias = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setStroke(new BasicStroke(size, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL));

		// Outline drawn one pixel below and right of the cross

		if( t == 0 )
		{
			// The outline is skipped when colorB is null, even if colorE is set.
			if (colorB != null)
			{
				task = sel;
				if (task == 0)
				{
					g2.setColor(colorE);
					if( t != 0 )
					{
						g2.setColor(colorB);
					}
				}
				else
				{
					g2.setColor(colorB);
				}
				g2.drawLine(inset + 1, inset + 1, width - inset + 1, height - inset + 1);
				g2.drawLine(width - inset + 1, inset + 1, inset + 1, height - inset + 1);
			}

			g2.setColor(mainColor);
			g2.drawLine(inset, inset, width - inset, height - inset);
			g2.drawLine(width - inset, inset, inset, height - inset);

			g2.setStroke(reserve);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialias);

			g2.translate(-padding.left, -padding.top);
		}
	}
}
