/*
 * Button that, after its normal painting, draws a two-pixel line in the focus color along its top
 * edge while the mouse is over it.
 */
package QualeZo;

import java.awt.Graphics;

import com.jtattoo.plaf.NoFocusButton;

class HighlightButton extends NoFocusButton {

    @Override
    public void paint(Graphics paramGraphics) {
        super.paint(paramGraphics);

        if (!getModel().isRollover()) {
            return;
        }
        paramGraphics.setColor(BaseLookAndFeel.getFocusColor());
        paramGraphics.drawLine(1, 0, getWidth() - 1, 0);
        paramGraphics.drawLine(1, 1, getWidth() - 1, 1);
    }
}
