/*
 * Defines a Swing look and feel on top of BaseLookAndFeel whose UI keys, names and theme data come
 * from masked strings unmasked at class load by toChars and decode. The static initializer fills
 * three property sets, puts four property sets into themeProperties under decoded names and adds
 * four decoded names to themeNames. applyTheme, updateThemeEntry and setProperties all funnel into
 * applyProperties, which lazily creates the one shared static DefaultTheme, loads the properties
 * into it and hands it to BaseLookAndFeel. The DefaultTheme.disabled flag gates theme creation and
 * re-application, and initClassDefaults maps component UI keys to delegate class names.
 */
package QualeZo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.UIDefaults;
import javax.swing.plaf.basic.BasicColorChooserUI;
import javax.swing.plaf.basic.BasicListUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;
import javax.swing.plaf.basic.BasicViewportUI;
import javax.swing.plaf.metal.MetalToolBarUI;

import com.jtattoo.plaf.AbstractIconFactory;
import com.jtattoo.plaf.BaseButtonUI;
import com.jtattoo.plaf.BaseCheckBoxUI;
import com.jtattoo.plaf.BaseComboBoxUI;
import com.jtattoo.plaf.BaseFileChooserUI;
import com.jtattoo.plaf.BaseFormattedTextFieldUI;
import com.jtattoo.plaf.BaseLabelUI;
import com.jtattoo.plaf.BaseMenuBarUI;
import com.jtattoo.plaf.BasePasswordFieldUI;
import com.jtattoo.plaf.BasePopupMenuUI;
import com.jtattoo.plaf.BaseProgressBarUI;
import com.jtattoo.plaf.BaseRadioButtonUI;
import com.jtattoo.plaf.BaseScrollBarUI;
import com.jtattoo.plaf.BaseScrollPaneUI;
import com.jtattoo.plaf.BaseSpinnerUI;
import com.jtattoo.plaf.BaseTableUI;
import com.jtattoo.plaf.BaseTextAreaUI;
import com.jtattoo.plaf.BaseToolTipUI;
import com.jtattoo.plaf.BaseTreeUI;

public class ThemeLookAndFeel2 extends BaseLookAndFeel {
	/**
	 * One theme shared by every instance; null until applyProperties or createDefaultTheme creates
	 * it, and whether it is non-null decides if applyTheme and updateThemeEntry set the internal
	 * name.
	 */
	private static DefaultTheme theme;
	private static final ArrayList themeNames = new ArrayList();
	/**
	 * Maps a theme name to its Properties; a lookup for a name never put here returns null.
	 */
	private static final HashMap themeProperties = new HashMap();
	private static final Properties baseProperties = new Properties();
	private static final Properties colorProperties = new Properties();
	private static final Properties fontProperties = new Properties();
	private static final Properties sizeProperties = new Properties();
	// Lookup keys and descriptions, stored masked
	private static final String[] strings = {
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };

	/**
	 * Returns the shared list itself, so changes a caller makes to it are seen by every later
	 * caller.
	 */
	public static List getThemeNames() {
		return themeNames;
	}

	public static Properties getThemeProperties(String name) {
		return (Properties) themeProperties.get(name);
	}

	public static void applyTheme(final String name) {
		// The internal name is set only when a theme object already exists; the properties are
		// applied either way, and an unknown name passes null, which may still create the theme
		// but applies nothing.
		if (ThemeLookAndFeel2.theme != null) {
			DefaultTheme.setInternalName(name);
		}
		applyProperties((Properties) themeProperties.get(name));
	}

	public static void updateThemeEntry(final String name, final String key, final String value) {
		boolean disabled = DefaultTheme.disabled;
		// An unknown name gives null here, and the put below then throws NullPointerException.
		final Properties properties = (Properties) themeProperties.get(name);
		// Stores the key and value arguments as the values of the two fixed keys strings[0] and
		// strings[1].
		properties.put(strings[0], key);
		properties.put(strings[1], value);
		// With the disabled flag set the entry is only stored; it takes effect the next time these
		// properties are applied.
		if (!disabled) {
			if (ThemeLookAndFeel2.theme != null) {
				DefaultTheme.setInternalName(name);
			}
			applyProperties(properties);
		}
	}

	public static void applyProperties(final Properties properties) {
		boolean disabled = DefaultTheme.disabled;
		DefaultTheme theme = ThemeLookAndFeel2.theme;
		// When enabled, a missing theme is created on demand; when disabled nothing is created, so
		// the properties apply only if a theme already exists.
		if (!disabled) {
			if (theme == null) {
				ThemeLookAndFeel2.theme = new DefaultTheme();
			}
			theme = ThemeLookAndFeel2.theme;
		}
		// Null properties leave the theme untouched, which is the path an unknown theme name
		// takes.
		if (theme != null && properties != null) {
			// Colors are reset, the properties loaded and the color arrays built, and only then is
			// the configured theme passed to BaseLookAndFeel.
			ThemeLookAndFeel2.theme.setUpColor();
			ThemeLookAndFeel2.theme.setProperties(properties);
			ThemeLookAndFeel2.theme.setUpColorArrs();
			BaseLookAndFeel.setTheme(ThemeLookAndFeel2.theme);
		}
	}

	public static void setProperties(final Properties properties) {
		applyProperties(properties);
	}

	@Override
	public String getName() {
		// Name and ID both return strings[2].
		return ThemeLookAndFeel2.strings[2];
	}

	@Override
	public String getID() {
		return ThemeLookAndFeel2.strings[2];
	}

	@Override
	public String getDescription() {
		// strings[39] is the last of the array's forty entries.
		return ThemeLookAndFeel2.strings[39];
	}

	@Override
	public boolean isNativeLookAndFeel() {
		return false;
	}

	@Override
	public boolean isSupportedLookAndFeel() {
		return true;
	}

	@Override
	public BorderSet getBorderFactory() {
		return BorderSource.getInstance();
	}

	@Override
	public AbstractIconFactory getIconFactory() {
		return AltIcons.getInstance();
	}

	@Override
	protected void createDefaultTheme() {
		// Reuses the shared theme, so a theme configured earlier through applyProperties is kept
		// when a new look-and-feel instance is created.
		if (ThemeLookAndFeel2.theme == null) {
			ThemeLookAndFeel2.theme = new DefaultTheme();
		}
		setTheme(ThemeLookAndFeel2.theme);
	}

	@Override
	protected void initClassDefaults(final UIDefaults uiDefaults) {
		final boolean disabled = DefaultTheme.disabled;
		// The superclass defaults go in first so that each pair put below replaces any entry
		// registered for the same key.
		super.initClassDefaults(uiDefaults);
		// Arguments alternate key then UI class name; strings[19] and strings[4] both map to
		// BaseButtonUI.
		uiDefaults.putDefaults(new Object[] { ThemeLookAndFeel2.strings[19], BaseButtonUI.class.getName(), ThemeLookAndFeel2.strings[33], CheckBoxUI.class.getName(), ThemeLookAndFeel2.strings[30], ComboBoxUIDelegate.class.getName(), ThemeLookAndFeel2.strings[13], BaseScrollBarUI.class.getName(), ThemeLookAndFeel2.strings[10], BaseCheckBoxUI.class.getName(), ThemeLookAndFeel2.strings[22], BaseComboBoxUI.class.getName(), ThemeLookAndFeel2.strings[31], BaseTableUI.class.getName(), ThemeLookAndFeel2.strings[21], TextFieldUIDelegate.class.getName(), ThemeLookAndFeel2.strings[6], MetalToolBarUI.class.getName(), ThemeLookAndFeel2.strings[15], BaseTreeUI.class.getName(), ThemeLookAndFeel2.strings[34], PaintedPanelUI.class.getName(), ThemeLookAndFeel2.strings[28], BaseLabelUI.class.getName(), ThemeLookAndFeel2.strings[29], ThemedFileChooserUI.class.getName(), ThemeLookAndFeel2.strings[17], BaseProgressBarUI.class.getName(), ThemeLookAndFeel2.strings[27], BaseRadioButtonUI.class.getName(), ThemeLookAndFeel2.strings[11], SplitPaneUI.class.getName(), ThemeLookAndFeel2.strings[8], GradientTabbedPaneUI.class.getName(), ThemeLookAndFeel2.strings[3], BaseTextAreaUI.class.getName(), ThemeLookAndFeel2.strings[26], ToggleableUI.class.getName(), ThemeLookAndFeel2.strings[4], BaseButtonUI.class.getName(), ThemeLookAndFeel2.strings[18], BasicViewportUI.class.getName(), ThemeLookAndFeel2.strings[32], BaseSpinnerUI.class.getName(), ThemeLookAndFeel2.strings[7], BaseScrollPaneUI.class.getName(), ThemeLookAndFeel2.strings[23], ThemedSeparatorUI.class.getName(), ThemeLookAndFeel2.strings[38], BaseMenuBarUI.class.getName(), ThemeLookAndFeel2.strings[37], BasePopupMenuUI.class.getName(), ThemeLookAndFeel2.strings[9], FrameUI.class.getName(), ThemeLookAndFeel2.strings[5], BasicOptionPaneUI.class.getName(), ThemeLookAndFeel2.strings[36], BasePasswordFieldUI.class.getName(), ThemeLookAndFeel2.strings[25], BasicColorChooserUI.class.getName(), ThemeLookAndFeel2.strings[24], BaseFormattedTextFieldUI.class.getName(), ThemeLookAndFeel2.strings[14], ThemedRootPaneUI.class.getName(), ThemeLookAndFeel2.strings[12], BaseToolTipUI.class.getName(), ThemeLookAndFeel2.strings[35], BaseFileChooserUI.class.getName() });
		if (!disabled) {
			// On Java versions below 1.5 the method returns here, skipping both the strings[16]
			// and the strings[20] entries.
			if (PaintUtils.getJavaVersion() < 1.5) {
				return;
			}
			uiDefaults.put(ThemeLookAndFeel2.strings[16], BaseToolTipUI.class.getName());
		}
		// Reached when disabled, or when enabled and the version check passed.
		uiDefaults.put(ThemeLookAndFeel2.strings[20], BasicListUI.class.getName());
		if (disabled) {
			unnamed.GlobalFlags.toggled = !unnamed.GlobalFlags.toggled;
		}
	}

	// Single-character strings get their only character masked with 0x7F
	private static char[] toChars(final String s) {
		char[] charArray;
		while (true) {
			// toCharArray gives a fresh array, so decode can overwrite it in place without
			// touching the literal; strings of two or more characters come back unchanged, an
			// empty string yields an empty array, and the loop body runs at most once.
			charArray = s.toCharArray();
			final char[] array = charArray;
			if (array.length >= 2) {
				break;
			}
			if (array.length == 0) {
				return charArray;
			}
			array[0] = (char) (array[0] ^ '\u007f');
			return charArray;
		}
		return charArray;
	}

	// Reverses the per-character XOR mask, cycling through five key values
	private static String decode(final char[] array) {
		final int length = array.length;
		int i = 0;
		while (i < length) {
			char key;
			// The key is chosen by index modulo 5, so index 7 takes case 2 and is XORed with 105,
			// and index 10 wraps back to 30.
			switch (i % 5) {
				case 0:
					key = 30;
					break;
				case 1:
					key = 119;
					break;
				case 2:
					key = 105;
					break;
				case 3:
					key = 93;
					break;
				default:
					key = 127;
					break;
			}
			array[i] = (char) (array[i] ^ key);
			++i;
		}
		// Interning makes equal decoded strings share one instance.
		return new String(array).intern();
	}

	static {
		// Runs after the field initializers, so the property sets, list and map already exist when
		// they are filled here.
		theme = null;

		colorProperties.setProperty(decode(toChars("")), decode(toChars("")));
		colorProperties.setProperty(decode(toChars("")), decode(toChars("")));
		colorProperties.setProperty(decode(toChars("")), decode(toChars("")));
		colorProperties.setProperty(decode(toChars("")), decode(toChars("")));
		colorProperties.setProperty(decode(toChars("")), decode(toChars("")));
		colorProperties.setProperty(decode(toChars("")), decode(toChars("")));

		fontProperties.setProperty(decode(toChars("")), decode(toChars("")));
		fontProperties.setProperty(decode(toChars("")), decode(toChars("")));
		fontProperties.setProperty(decode(toChars("")), decode(toChars("")));
		fontProperties.setProperty(decode(toChars("")), decode(toChars("")));
		fontProperties.setProperty(decode(toChars("")), decode(toChars("")));
		fontProperties.setProperty(decode(toChars("")), decode(toChars("")));

		sizeProperties.setProperty(decode(toChars("")), decode(toChars("")));
		sizeProperties.setProperty(decode(toChars("")), decode(toChars("")));
		sizeProperties.setProperty(decode(toChars("")), decode(toChars("")));
		sizeProperties.setProperty(decode(toChars("")), decode(toChars("")));
		sizeProperties.setProperty(decode(toChars("")), decode(toChars("")));
		sizeProperties.setProperty(decode(toChars("")), decode(toChars("")));

		// Names are appended in this order, which is the order getThemeNames reports.
		themeNames.add(decode(toChars("")));
		themeNames.add(decode(toChars("")));
		themeNames.add(decode(toChars("")));
		themeNames.add(decode(toChars("")));

		// The property objects themselves are stored, so entries added through updateThemeEntry
		// persist across later applyTheme calls.
		themeProperties.put(decode(toChars("")), ThemeLookAndFeel2.baseProperties);
		themeProperties.put(decode(toChars("")), ThemeLookAndFeel2.colorProperties);
		themeProperties.put(decode(toChars("")), ThemeLookAndFeel2.fontProperties);
		themeProperties.put(decode(toChars("")), ThemeLookAndFeel2.sizeProperties);
	}
}
