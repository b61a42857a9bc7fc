/*
 * Defines a Swing look and feel on the JTattoo base classes, with a static registry of named theme
 * property sets and one shared DefaultTheme. The static initializer fills three Properties sets
 * and a list of theme names from encoded literals, then maps four names to four sets. selectTheme
 * and applyThemeOverrides look a set up by name and pass it to installProperties, which loads it
 * into the shared theme and hands that theme to BaseLookAndFeel. The overrides that Swing calls
 * supply the name, the border and icon factories, and the table from UI keys to delegate classes.
 */
package QualeZo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.UIDefaults;

import com.jtattoo.plaf.AbstractIconFactory;
import com.jtattoo.plaf.BaseButtonUI;
import com.jtattoo.plaf.BaseCheckBoxUI;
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
import javax.swing.plaf.basic.BasicColorChooserUI;
import javax.swing.plaf.basic.BasicListUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;
import javax.swing.plaf.basic.BasicViewportUI;
import javax.swing.plaf.metal.MetalToolBarUI;

import unnamed.GlobalFlags;

public class ThemeLookAndFeel extends BaseLookAndFeel {
  /**
   * Shared by every instance and static method; null until installProperties or createDefaultTheme
   * creates it.
   */
  private static DefaultTheme currentTheme;
  /**
   * Handed out directly by getThemeNames, so callers see and share this live list.
   */
  private static final ArrayList themeNames;
  private static final HashMap themesByName;

  private static final Properties defaultProperties;
  private static final Properties colorProperties;
  private static final Properties fontProperties;
  private static final Properties sizeProperties;
  /**
   * Indexed constants: 36 is the name and ID, 39 the description, 37 and 38 the override keys, and
   * the rest UI class keys.
   */
  private static final String[] strings;

  static {
    // every encoded literal is decoded once, in order
    String[] decoded = new String[40];
    for (int index = 0; index < decoded.length; index++) {
      // Each pass runs prepareChars and then decodeChars, the same two-step order as every other
      // literal here.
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
      // Within one pass the key is decoded before its value, so the literals must stay in
      // key-then-value order.
      String key = decodeChars(prepareChars(""));
      String value = decodeChars(prepareChars(""));
      // Integer division picks the target set: indexes 0 to 5 go to colors, 6 to 11 to fonts, and
      // 12 to 17 to sizes, so index 13 gives 13/6 = 2, the size set.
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
    // Returns null for a name that was never registered.
    return (Properties)themesByName.get(themeName);
  }

  public static void selectTheme(String themeName) {
    // The internal name is set only once a theme exists; an unknown name makes installProperties
    // skip loading.
    if (currentTheme != null) {
      DefaultTheme.setInternalName(themeName);
    }

    installProperties((Properties)themesByName.get(themeName));
  }

  public static void applyThemeOverrides(String themeName, String firstValue, String secondValue) {
    // An unknown name yields null here, so the put calls below throw a NullPointerException.
    Properties properties = (Properties)themesByName.get(themeName);
    // The overrides are written into the stored set itself, so they persist for later selectTheme
    // calls even in simple mode, where installing is skipped.
    properties.put(strings[38], firstValue);
    properties.put(strings[37], secondValue);
    if (!Borders3.simpleMode) {
      if (currentTheme != null) {
        DefaultTheme.setInternalName(themeName);
      }

      installProperties(properties);
    }

  }

  public static void installProperties(Properties properties) {
    DefaultTheme themeHolder = currentTheme;
    // In simple mode no theme is created, so properties are ignored until one exists.
    if (!Borders3.simpleMode) {
      if (themeHolder == null) {
        currentTheme = new DefaultTheme();
      }

      themeHolder = currentTheme;
    }

    if (themeHolder != null) {
      // With null properties a theme may still have been created above but is left unconfigured
      // and not handed to BaseLookAndFeel.
      if (properties != null) {
        currentTheme.setUpColor();
        currentTheme.setProperties(properties);
        currentTheme.setUpColorArrs();
        BaseLookAndFeel.setTheme(currentTheme);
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
  public BorderSet getBorderFactory() {
    return ThemeBorders.getInstance();
  }

  @Override
  public AbstractIconFactory getIconFactory() {
    return DefaultIcons.getInstance();
  }

  @Override
  protected void createDefaultTheme() {
    if (currentTheme == null) {
      currentTheme = new DefaultTheme();
    }

    setTheme(currentTheme);
  }

  @Override
  protected void initClassDefaults(UIDefaults defaults) {
    // Read once, so both branches below and the toggle see the same mode.
    boolean simple = Borders3.simpleMode;
    super.initClassDefaults(defaults);
    // The array alternates key and class name; the keys at indexes 17 and 1 both map to
    // BaseButtonUI.
    defaults.putDefaults(new Object[]{strings[17], BaseButtonUI.class.getName(), strings[16], CheckBoxUI.class.getName(), strings[11], ComboBoxUIDelegate.class.getName(), strings[13], BaseScrollBarUI.class.getName(), strings[23], BaseCheckBoxUI.class.getName(), strings[21], BaseTableUI.class.getName(), strings[9], TextFieldUIDelegate.class.getName(), strings[26], MetalToolBarUI.class.getName(), strings[32], BaseTreeUI.class.getName(), strings[4], PaintedPanelUI.class.getName(), strings[34], BaseLabelUI.class.getName(), strings[19], ThemedFileChooserUI.class.getName(), strings[33], BaseRadioButtonUI.class.getName(), strings[2], SplitPaneUI.class.getName(), strings[25], GradientTabbedPaneUI.class.getName(), strings[7], BaseTextAreaUI.class.getName(), strings[15], ToggleableUI.class.getName(), strings[1], BaseButtonUI.class.getName(), strings[29], BasicViewportUI.class.getName(), strings[35], BaseSpinnerUI.class.getName(), strings[27], BaseScrollPaneUI.class.getName(), strings[14], ThemedSeparatorUI.class.getName(), strings[31], BaseMenuBarUI.class.getName(), strings[30], BasePopupMenuUI.class.getName(), strings[0], ArrowButtonUI.class.getName(), strings[12], FrameUI.class.getName(), strings[18], BasicOptionPaneUI.class.getName(), strings[5], BasePasswordFieldUI.class.getName(), strings[20], BasicColorChooserUI.class.getName(), strings[28], BaseProgressBarUI.class.getName(), strings[10], BaseFormattedTextFieldUI.class.getName(), strings[6], ThemedRootPaneUI.class.getName(), strings[22], BaseToolTipUI.class.getName(), strings[24], BaseFileChooserUI.class.getName()});
    if (!simple) {
      // Outside simple mode the tooltip and list entries are added only on Java 1.5 or later;
      // simple mode always adds the list entry.
      if (PaintUtils.getJavaVersion() >= 1.5D) {
        defaults.put(strings[3], BaseToolTipUI.class.getName());
        defaults.put(strings[8], BasicListUI.class.getName());
      }
    } else {
      defaults.put(strings[8], BasicListUI.class.getName());
    }

    if (simple) {
      // Flipped on every call in simple mode, so its value depends on how many times class
      // defaults were initialized.
      GlobalFlags.toggleState = !GlobalFlags.toggleState;
    }
  }

  // single-character values get their first character flipped before decoding
  private static char[] prepareChars(String value) {
    char[] chars = value.toCharArray();
    int length;
    do {
      length = chars.length;
      // The loop body always exits on its first pass: lengths 0 and 2 or more return unchanged,
      // and length 1 falls through to the flip.
      if (length >= 2 || length == 0) {
        return chars;
      }
    } while (length == 0);
    chars[0] ^= 0x49;
    return chars;
  }

  // xors every character with a repeating five-value key
  private static String decodeChars(char[] chars) {
    int index = 0;
    while (index < chars.length) {
      int key;
      // The key cycles with the index, so index 7 gives 7 % 5 = 2 and key 51, and index 10 wraps
      // back to 112.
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

      // The array comes from toCharArray, so changing it in place leaves the source literal
      // untouched.
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    // Interning makes equal decoded strings share one instance.
    return new String(chars).intern();
  }
}
