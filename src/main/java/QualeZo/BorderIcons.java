package QualeZo;

import java.awt.Insets;

import javax.swing.Icon;

public class BorderIcons extends IconBase {
	public static Icon getIconifyIcon() {
		Icon x = IconBase.iconifyIcon;
		if(x == null) {
			x = new IconifyIcon(
				BaseLookAndFeel.getTheme().getIconColor(),
				BaseLookAndFeel.getTheme().getIconShadowColor(),
				BaseLookAndFeel.getTheme().getIconRolloverColor(),
				new Insets(1,1,1,1));
			IconBase.iconifyIcon = x;
		}
		return x;
	}

	public static Icon getMinimizeIcon() {
		Icon z = IconBase.minimizeIcon;
		if(z == null) {
			z = new MinimizeIcon(
				BaseLookAndFeel.getTheme().getIconColor(),
				BaseLookAndFeel.getTheme().getIconShadowColor(),
				BaseLookAndFeel.getTheme().getIconRolloverColor(),
				new Insets(1,1,1,1));
			IconBase.minimizeIcon = z;
		}
		return z;
	}

	public static Icon getMaximizeIcon() {
		Icon i = IconBase.maximizeIcon;
		if( i == null) {
            i = new MaximizeIcon(BaseLookAndFeel.getTheme().getIconColor(),
                BaseLookAndFeel.getTheme().getIconShadowColor(),
                BaseLookAndFeel.getTheme().getIconRolloverColor(),
                new Insets(1,1,1,1));
            IconBase.maximizeIcon = i;
        }
        return i;
	}
	
	public static Icon getCloseIcon() {
		 Icon result = IconBase.closeIcon;
		 if(result == null) {
	            result = new CloseIcon(BaseLookAndFeel.getTheme().getIconColor(),
	                BaseLookAndFeel.getTheme().getIconShadowColor(),
	                BaseLookAndFeel.getTheme().getIconRolloverColor(),
	                new Insets(1,1,1,1));
	            IconBase.closeIcon = result;
	        }
	        return result;
	}
}
