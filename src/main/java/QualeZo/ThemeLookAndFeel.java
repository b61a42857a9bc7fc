package QualeZo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.UIDefaults;

import unnamed.Entity2;

public class ThemeLookAndFeel extends BaseLookAndFeel {
  private static ThemeHolder currentTheme;
  private static final ArrayList themeNames;
  private static final HashMap themesByName;

  private static final Properties defaultProperties;
  private static final Properties colorProperties;
  private static final Properties fontProperties;
  private static final Properties sizeProperties;
  private static final String[] strings;

  static {
    // every encoded literal is decoded once, in order
    String[] decoded = new String[40];
    for (int index = 0; index < decoded.length; index++) {
      decoded[index] = decodeChars(prepareChars(""));
    }
    strings = decoded;
    currentTheme = null;
    themeNames = new ArrayList();
    themesByName = new HashMap();
    defaultProperties = new Properties();
    colorProperties = new Properties();
    fontProperties = new Properties();
    sizeProperties = new Properties();

    // six key/value pairs each for the color, font and size properties
    Properties[] targets = {colorProperties, fontProperties, sizeProperties};
    for (int index = 0; index < 18; index++) {
      String key = decodeChars(prepareChars(""));
      String value = decodeChars(prepareChars(""));
      targets[index / 6].setProperty(key, value);
    }

    for (int index = 0; index < 4; index++) {
      themeNames.add(decodeChars(prepareChars("")));
    }

    themesByName.put(decodeChars(prepareChars("")), defaultProperties);
    themesByName.put(decodeChars(prepareChars("")), colorProperties);
    themesByName.put(decodeChars(prepareChars("")), fontProperties);
    themesByName.put(decodeChars(prepareChars("")), sizeProperties);
  }

  public static List getThemeNames() {
    return themeNames;
  }

  public static Properties getThemeProperties(String themeName) {
    return (Properties)themesByName.get(themeName);
  }

  public static void selectTheme(String themeName) {
    if (currentTheme != null) {
      ThemeHolder.setThemeName(themeName);
    }

    installProperties((Properties)themesByName.get(themeName));
  }

  public static void applyThemeOverrides(String themeName, String firstValue, String secondValue) {
    Properties properties = (Properties)themesByName.get(themeName);
    properties.put(strings[38], firstValue);
    properties.put(strings[37], secondValue);
    if (!Borders3.simpleMode) {
      if (currentTheme != null) {
        ThemeHolder.setThemeName(themeName);
      }

      installProperties(properties);
    }

  }

  public static void installProperties(Properties properties) {
    ThemeHolder themeHolder = currentTheme;
    if (!Borders3.simpleMode) {
      if (themeHolder == null) {
        currentTheme = new ThemeHolder();
      }

      themeHolder = currentTheme;
    }

    if (themeHolder != null) {
      if (properties != null) {
        currentTheme.beginUpdate();
        currentTheme.loadProperties(properties);
        currentTheme.endUpdate();
        BaseLookAndFeel.applyTheme(currentTheme);
      }
    }

  }

  public static void installTheme(Properties properties) {
    installProperties(properties);
  }

  @Override
  public String getName() {
    return strings[36];
  }

  @Override
  public String getID() {
    return strings[36];
  }

  @Override
  public String getDescription() {
    return strings[39];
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
  public BorderSet getColorTheme() {
    return DefaultColorScheme.getInstance();
  }

  @Override
  public FontScheme getFontTheme() {
    return DefaultFontScheme.getInstance();
  }

  @Override
  protected void createDefaultTheme() {
    if (currentTheme == null) {
      currentTheme = new ThemeHolder();
    }

    applyTheme(currentTheme);
  }

  @Override
  protected void initClassDefaults(UIDefaults defaults) {
    boolean simple = Borders3.simpleMode;
    super.initClassDefaults(defaults);
    defaults.putDefaults(new Object[]{strings[17], ButtonUI.class.getName(), strings[16], CheckBoxUI.class.getName(), strings[11], ComboBoxUI.class.getName(), strings[13], ScrollBarUI.class.getName(), strings[23], ComboBoxHolder.class.getName(), strings[21], TableUI.class.getName(), strings[9], TextFieldUI.class.getName(), strings[26], ToolBarUI.class.getName(), strings[32], TreeUI.class.getName(), strings[4], PanelUI.class.getName(), strings[34], LabelUI.class.getName(), strings[19], FileChooserUI.class.getName(), strings[33], RadioButtonUI.class.getName(), strings[2], SplitPaneUI.class.getName(), strings[25], TabbedPaneUI.class.getName(), strings[7], TextAreaUI.class.getName(), strings[15], ToggleButtonUI.class.getName(), strings[1], ButtonUI.class.getName(), strings[29], ViewportUI.class.getName(), strings[35], SpinnerUI.class.getName(), strings[27], ScrollPaneUI.class.getName(), strings[14], SeparatorUI2.class.getName(), strings[31], MenuBarUI.class.getName(), strings[30], PopupMenuUI.class.getName(), strings[0], ArrowButtonUI.class.getName(), strings[12], InternalFrameUI.class.getName(), strings[18], OptionPaneUI.class.getName(), strings[5], PasswordFieldUI.class.getName(), strings[20], ColorChooserUI.class.getName(), strings[28], BlockPos.class.getName(), strings[10], FormattedTextFieldUI.class.getName(), strings[6], RootPaneUI2.class.getName(), strings[22], ToolTipUI.class.getName(), strings[24], FileChooserUI2.class.getName()});
    if (!simple) {
      if (PaintUtils.getJavaVersion() >= 1.5D) {
        defaults.put(strings[3], ToolTipPainter.class.getName());
        defaults.put(strings[8], ListCellPainter.class.getName());
      }
    } else {
      defaults.put(strings[8], ListCellPainter.class.getName());
    }

    if (simple) {
      Entity2.toggleState = !Entity2.toggleState;
    }
  }

  // single-character values get their first character flipped before decoding
  private static char[] prepareChars(String value) {
    char[] chars = value.toCharArray();
    int length;
    do {
      length = chars.length;
      if (length >= 2) {
        return chars;
      }
    } while (length == 0);
    chars[0] ^= 0x49;
    return chars;
  }

  // xors every character with a repeating five-value key
  private static String decodeChars(char[] chars) {
    int index = 0;
    do {
      int key;
      switch (index % 5) {
        case 0:
          key = 112;
          break;
        case 1:
          key = 41;
          break;
        case 2:
          key = 51;
          break;
        case 3:
          key = 99;
          break;
        default:
          key = 73;
          break;
      }

      chars[index] = (char)(chars[index] ^ key);
      index++;
    } while (index < chars.length);
    return new String(chars).intern();
  }
}
