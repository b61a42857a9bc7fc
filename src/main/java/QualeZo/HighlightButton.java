package QualeZo;

import java.awt.Graphics;

class HighlightButton extends FlatButton {

    @Override
    public void paint(Graphics paramGraphics) {
        super.paint(paramGraphics);

        if (!getModel().isRollover()) {
            return;
        }
        paramGraphics.setColor(UiColors.getHighlightColor());
        paramGraphics.drawLine(1, 0, getWidth() - 1, 0);
        paramGraphics.drawLine(1, 1, getWidth() - 1, 1);
    }
}
