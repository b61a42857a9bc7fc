package QualeZo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.UIDefaults;

public class ThemeLookAndFeel2 extends BaseLookAndFeel {
	private static ThemeLoader theme;
	private static final ArrayList themeNames = new ArrayList();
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

	public static List getThemeNames() {
		return themeNames;
	}

	public static Properties getThemeProperties(String name) {
		return (Properties) themeProperties.get(name);
	}

	public static void applyTheme(final String name) {
		if (ThemeLookAndFeel2.theme != null) {
			ThemeLoader.setThemeName(name);
		}
		applyProperties((Properties) themeProperties.get(name));
	}

	public static void updateThemeEntry(final String name, final String key, final String value) {
		boolean disabled = ThemeLoader.disabled;
		final Properties properties = (Properties) themeProperties.get(name);
		properties.put(strings[0], key);
		properties.put(strings[1], value);
		if (!disabled) {
			if (ThemeLookAndFeel2.theme != null) {
				ThemeLoader.setThemeName(name);
			}
			applyProperties(properties);
		}
	}

	public static void applyProperties(final Properties properties) {
		boolean disabled = ThemeLoader.disabled;
		ThemeLoader theme = ThemeLookAndFeel2.theme;
		if (!disabled) {
			if (theme == null) {
				ThemeLookAndFeel2.theme = new ThemeLoader();
			}
			theme = ThemeLookAndFeel2.theme;
		}
		if (theme != null && properties != null) {
			ThemeLookAndFeel2.theme.beginUpdate();
			ThemeLookAndFeel2.theme.load(properties);
			ThemeLookAndFeel2.theme.endUpdate();
			BaseLookAndFeel.setCurrentTheme(ThemeLookAndFeel2.theme);
		}
	}

	public static void setProperties(final Properties properties) {
		applyProperties(properties);
	}

	@Override
	public String getName() {
		return ThemeLookAndFeel2.strings[2];
	}

	@Override
	public String getID() {
		return ThemeLookAndFeel2.strings[2];
	}

	@Override
	public String getDescription() {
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
	public BorderSet getColorScheme() {
		return DefaultBorderSet.getInstance();
	}

	@Override
	public FontScheme getFontScheme() {
		return DefaultFontScheme.getInstance();
	}

	@Override
	protected void createDefaultTheme() {
		if (ThemeLookAndFeel2.theme == null) {
			ThemeLookAndFeel2.theme = new ThemeLoader();
		}
		setCurrentTheme(ThemeLookAndFeel2.theme);
	}

	@Override
	protected void initClassDefaults(final UIDefaults uiDefaults) {
		final boolean disabled = ThemeLoader.disabled;
		super.initClassDefaults(uiDefaults);
		uiDefaults.putDefaults(new Object[] { ThemeLookAndFeel2.strings[19], ButtonUI.class.getName(), ThemeLookAndFeel2.strings[33], CheckBoxUI.class.getName(), ThemeLookAndFeel2.strings[30], ComboBoxUI.class.getName(), ThemeLookAndFeel2.strings[13], ScrollBarUI.class.getName(), ThemeLookAndFeel2.strings[10], ComboBoxHolder.class.getName(), ThemeLookAndFeel2.strings[22], SliderUI.class.getName(), ThemeLookAndFeel2.strings[31], TableUI.class.getName(), ThemeLookAndFeel2.strings[21], TextFieldUI.class.getName(), ThemeLookAndFeel2.strings[6], ToolBarUI.class.getName(), ThemeLookAndFeel2.strings[15], TreeUI.class.getName(), ThemeLookAndFeel2.strings[34], PanelUI.class.getName(), ThemeLookAndFeel2.strings[28], LabelUI.class.getName(), ThemeLookAndFeel2.strings[29], FileChooserUI.class.getName(), ThemeLookAndFeel2.strings[17], ProgressBarUI.class.getName(), ThemeLookAndFeel2.strings[27], RadioButtonUI.class.getName(), ThemeLookAndFeel2.strings[11], SplitPaneUI.class.getName(), ThemeLookAndFeel2.strings[8], TabbedPaneUI.class.getName(), ThemeLookAndFeel2.strings[3], TextAreaUI.class.getName(), ThemeLookAndFeel2.strings[26], ToggleButtonUI.class.getName(), ThemeLookAndFeel2.strings[4], ButtonUI.class.getName(), ThemeLookAndFeel2.strings[18], ViewportUI.class.getName(), ThemeLookAndFeel2.strings[32], SpinnerUI.class.getName(), ThemeLookAndFeel2.strings[7], ScrollPaneUI.class.getName(), ThemeLookAndFeel2.strings[23], SeparatorUI2.class.getName(), ThemeLookAndFeel2.strings[38], MenuBarUI.class.getName(), ThemeLookAndFeel2.strings[37], PopupMenuUI.class.getName(), ThemeLookAndFeel2.strings[9], InternalFrameUI.class.getName(), ThemeLookAndFeel2.strings[5], OptionPaneUI.class.getName(), ThemeLookAndFeel2.strings[36], PasswordFieldUI.class.getName(), ThemeLookAndFeel2.strings[25], ColorChooserUI.class.getName(), ThemeLookAndFeel2.strings[24], FormattedTextFieldUI.class.getName(), ThemeLookAndFeel2.strings[14], RootPaneUI2.class.getName(), ThemeLookAndFeel2.strings[12], ToolTipUI.class.getName(), ThemeLookAndFeel2.strings[35], FileChooserUI2.class.getName() });
		if (!disabled) {
			if (PaintUtils.getJavaVersion() < 1.5) {
				return;
			}
			uiDefaults.put(ThemeLookAndFeel2.strings[16], ToolTipPainter.class.getName());
		}
		uiDefaults.put(ThemeLookAndFeel2.strings[20], ListCellPainter.class.getName());
		if (disabled) {
			unnamed.Entity2.toggled = !unnamed.Entity2.toggled;
		}
	}

	// Single-character strings get their only character masked with 0x7F
	private static char[] toChars(final String s) {
		char[] charArray;
		while (true) {
			charArray = s.toCharArray();
			final char[] array = charArray;
			if (array.length >= 2) {
				break;
			}
			if (array.length == 0) {
				continue;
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
		do {
			char key;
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
		} while (i < length);
		return new String(array).intern();
	}

	static {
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

		themeNames.add(decode(toChars("")));
		themeNames.add(decode(toChars("")));
		themeNames.add(decode(toChars("")));
		themeNames.add(decode(toChars("")));

		themeProperties.put(decode(toChars("")), ThemeLookAndFeel2.baseProperties);
		themeProperties.put(decode(toChars("")), ThemeLookAndFeel2.colorProperties);
		themeProperties.put(decode(toChars("")), ThemeLookAndFeel2.fontProperties);
		themeProperties.put(decode(toChars("")), ThemeLookAndFeel2.sizeProperties);
	}
}
