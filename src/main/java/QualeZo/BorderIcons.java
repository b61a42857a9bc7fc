/*
 * Builds the four title-bar button icons lazily and caches each one in the matching static field
 * inherited from BaseIcons. The first call creates the icon, and every later call from either
 * factory gets that same object. Theme colors are read only when the icon is created, so a theme
 * change takes effect only after the cached field is set back to null.
 */
package QualeZo;

import java.awt.Insets;

import javax.swing.Icon;

import com.jtattoo.plaf.BaseIcons;

public class BorderIcons extends BaseIcons {
	public static Icon getIconifyIcon() {
		Icon x = BaseIcons.iconIcon;
		// When the shared field is null, the getter builds a symbol with the window icon, shadow
		// and rollover colors and a one-pixel inset on every side, then stores it back in the
		// field so later calls reuse it.
		if(x == null) {
			x = new BaseIcons.IconSymbol(
				BaseLookAndFeel.getTheme().getWindowIconColor(),
				BaseLookAndFeel.getTheme().getWindowIconShadowColor(),
				BaseLookAndFeel.getTheme().getWindowIconRolloverColor(),
				new Insets(1,1,1,1));
			BaseIcons.iconIcon = x;
		}
		return x;
	}

	public static Icon getMinimizeIcon() {
		Icon z = BaseIcons.minIcon;
		if(z == null) {
			z = new BaseIcons.MinSymbol(
				BaseLookAndFeel.getTheme().getWindowIconColor(),
				BaseLookAndFeel.getTheme().getWindowIconShadowColor(),
				BaseLookAndFeel.getTheme().getWindowIconRolloverColor(),
				new Insets(1,1,1,1));
			BaseIcons.minIcon = z;
		}
		return z;
	}

	public static Icon getMaximizeIcon() {
		Icon i = BaseIcons.maxIcon;
		if( i == null) {
            i = new BaseIcons.MaxSymbol(BaseLookAndFeel.getTheme().getWindowIconColor(),
                BaseLookAndFeel.getTheme().getWindowIconShadowColor(),
                BaseLookAndFeel.getTheme().getWindowIconRolloverColor(),
                new Insets(1,1,1,1));
            BaseIcons.maxIcon = i;
        }
        return i;
	}
	
	public static Icon getCloseIcon() {
		 Icon result = BaseIcons.closeIcon;
		 if(result == null) {
	            // The close button is drawn by CrossIcon instead of one of the BaseIcons symbol
	            // classes used above, with the same colors and insets.
	            result = new CrossIcon(BaseLookAndFeel.getTheme().getWindowIconColor(),
	                BaseLookAndFeel.getTheme().getWindowIconShadowColor(),
	                BaseLookAndFeel.getTheme().getWindowIconRolloverColor(),
	                new Insets(1,1,1,1));
	            BaseIcons.closeIcon = result;
	        }
	        return result;
	}
}
