/*
 * Swaps the component's border for the look and feel's focus frame border while it has focus, and
 * puts the saved border back when focus leaves. Both handlers read and write the component and
 * saved border held by the owning CheckBoxUI, so focusGained must run first to record the border
 * that focusLost restores. Only borders that are UIResource instances are replaced or restored;
 * borders set by application code stay untouched.
 */
package QualeZo;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

class BorderFocusListener implements FocusListener {
	/**
	 * UI delegate whose component and saved border both handlers share.
	 */
	final CheckBoxUI owner;

	BorderFocusListener(CheckBoxUI owner) {
		this.owner = owner;
	}

	@Override
	public void focusGained(FocusEvent focusEvent) {
		int t = BaseLookAndFeel.state;
		if (t == 0) {
			if (CheckBoxUI.getComponent(this.owner) == null)
				return;
		}

		CheckBoxUI.setSavedBorder(this.owner, CheckBoxUI.getComponent(this.owner).getBorder());
		// Save the current border and swap in the look and feel's
		// focus border
		LookAndFeel laf = UIManager.getLookAndFeel();
		if (t == 0) {
			if (laf instanceof BaseLookAndFeel) {
				if (t == 0) {
					if (CheckBoxUI.getSavedBorder(this.owner) instanceof UIResource) {
						Border b = ((BaseLookAndFeel) laf).getBorderFactory().getFocusFrameBorder();
						CheckBoxUI.getComponent(this.owner).setBorder(b);
					}
				}
				CheckBoxUI.getComponent(this.owner).invalidate();
			} else {
				CheckBoxUI.getComponent(this.owner).invalidate();
			}
		}
		CheckBoxUI.getComponent(this.owner).repaint();
	}

	@Override
	public void focusLost(FocusEvent focusEvent) {
		if (CheckBoxUI.getComponent(this.owner) == null)
			return;

		if (CheckBoxUI.getSavedBorder(this.owner) instanceof UIResource) {
			CheckBoxUI.getComponent(this.owner).setBorder(CheckBoxUI.getSavedBorder(this.owner));
			CheckBoxUI.getComponent(this.owner).invalidate();
			CheckBoxUI.getComponent(this.owner).repaint();
		}
	}
}
