/*
 * A JTattoo theme that sets a light, gray-cyan palette, derives gradient arrays from it and
 * supplies lazily cached fonts. The font family and the property file name come from a string
 * table decoded once, when the class loads. Scalar colors are assigned first and the arrays are
 * computed from them afterwards, so a scalar color changed later is not reflected in the arrays
 * until setUpColorArrs runs again.
 */
package QualeZo;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

import com.jtattoo.plaf.AbstractTheme;
import com.jtattoo.plaf.ColorHelper;

public class DefaultTheme extends AbstractTheme {
    public static boolean disabled;
    private static final String[] fontNames;

    public DefaultTheme() {
        this.setUpColor();
        this.loadProperties();
        // Must stay last. The arrays read controlColorLight, rolloverColorLight and the other
        // scalar colors as they stand after setUpColor and loadProperties.
        this.setUpColorArrs();
    }

    @Override
    public String getPropertyFileName() {
        // Second decoded entry. The first entry is the family used by every font getter below.
        return fontNames[1];
    }

    @Override
    public void setUpColor() {
        // Runs first so that inherited values such as foregroundColor and focusColor exist before
        // they are copied into the selection, focus-cell and title fields below.
        super.setUpColor();
        backgroundColor = new ColorUIResource(236, 242, 242);
        backgroundColorLight = new ColorUIResource(236, 242, 242);
        backgroundColorDark = new ColorUIResource(220, 228, 228);
        alterBackgroundColor = new ColorUIResource(220, 228, 228);
        selectionBackgroundColor = new ColorUIResource(220, 228, 228);
        selectionForegroundColor = foregroundColor;
        frameColor = new ColorUIResource(140, 140, 140);
        focusCellColor = focusColor;
        rolloverColor = new ColorUIResource(255, 230, 170);
        rolloverColorLight = new ColorUIResource(255, 230, 170);
        rolloverColorDark = new ColorUIResource(255, 191, 43);
        buttonColorLight = WHITE;
        buttonBackgroundColor = new ColorUIResource(240, 248, 248);
        buttonColorDark = new ColorUIResource(220, 228, 228);
        // Several fields copy earlier ones, such as backgroundColor, selectionBackgroundColor and
        // menuColorLight. Moving an assignment above its source would copy the base-class value
        // instead.
        controlBackgroundColor = backgroundColor;
        controlColorLight = new ColorUIResource(223, 234, 234);
        controlColorDark = new ColorUIResource(180, 203, 203);
        controlHighlightColor = WHITE;
        controlShadowColor = new ColorUIResource(172, 186, 186);
        controlDarkShadowColor = new ColorUIResource(160, 164, 164);
        windowTitleForegroundColor = foregroundColor;
        windowTitleBackgroundColor = new ColorUIResource(180, 203, 203);
        windowTitleColorLight = new ColorUIResource(223, 234, 234);
        windowTitleColorDark = new ColorUIResource(180, 203, 203);
        windowBorderColor = new ColorUIResource(154, 186, 186);
        windowInactiveTitleBackgroundColor = new ColorUIResource(220, 228, 228);
        windowInactiveTitleColorLight = backgroundColor;
        windowInactiveTitleColorDark = new ColorUIResource(220, 228, 228);
        windowInactiveBorderColor = new ColorUIResource(192, 211, 211);
        menuBackgroundColor = WHITE;
        menuSelectionBackgroundColor = selectionBackgroundColor;
        menuSelectionForegroundColor = selectionForegroundColor;
        menuColorLight = backgroundColor;
        menuColorDark = new ColorUIResource(220, 228, 228);
        toolbarBackgroundColor = backgroundColor;
        toolbarColorLight = menuColorLight;
        toolbarColorDark = menuColorDark;
        tabAreaBackgroundColor = backgroundColor;
        desktopColor = new ColorUIResource(220, 228, 228);
    }

    @Override
    public void setUpColorArrs() {
        int i = BaseLookAndFeel.counter;
        super.setUpColorArrs();
        // Each createColorArr call spreads 20 colors from the first color to the second. For
        // example, DEFAULT_COLORS runs from (223,234,234) to (180,203,203).
        DEFAULT_COLORS = ColorHelper.createColorArr(controlColorLight, controlColorDark, 20);
        // The highlight gradient brightens both control endpoints by 40.0, and PRESSED_COLORS
        // below darkens them by 10.0.
        HIDEFAULT_COLORS = ColorHelper.createColorArr(ColorHelper.brighter(controlColorLight, 40.0D), ColorHelper.brighter(controlColorDark, 40.0D), 20);
        ROLLOVER_COLORS = ColorHelper.createColorArr(rolloverColorLight, rolloverColorDark, 20);
        // SELECTED, ACTIVE, SLIDER, PROGRESSBAR and THUMB all point at the DEFAULT_COLORS array
        // object, so editing an element through any of these six names changes them all.
        SELECTED_COLORS = DEFAULT_COLORS;
        ACTIVE_COLORS = DEFAULT_COLORS;
        PRESSED_COLORS = ColorHelper.createColorArr(ColorHelper.darker(controlColorLight, 10.0D), ColorHelper.darker(controlColorDark, 10.0D), 20);
        DISABLED_COLORS = ColorHelper.createColorArr(new Color(248, 248, 248), new Color(224, 224, 224), 20);
        WINDOW_TITLE_COLORS = ColorHelper.createColorArr(windowTitleColorLight, windowTitleColorDark, 20);
        WINDOW_INACTIVE_TITLE_COLORS = ColorHelper.createColorArr(windowInactiveTitleColorLight, windowInactiveTitleColorDark, 20);
        MENUBAR_COLORS = ColorHelper.createColorArr(menuColorLight, menuColorDark, 20);
        TOOLBAR_COLORS = ColorHelper.createColorArr(toolbarColorLight, toolbarColorDark, 20);
        // A fixed list of 17 colors rather than a 20-step gradient, fading from white down to
        // (160,164,162).
        INACTIVE_COLORS = new Color[]{new Color(255, 255, 255), new Color(254, 255, 254), new Color(253, 255, 254), new Color(252, 255, 254), new Color(251, 254, 253), new Color(250, 253, 252), new Color(250, 253, 252), new Color(248, 250, 249), new Color(244, 248, 246), new Color(240, 245, 243), new Color(238, 242, 240), new Color(232, 237, 235), new Color(232, 237, 235), new Color(224, 230, 227), new Color(214, 221, 217), new Color(204, 212, 208), new Color(160, 164, 162)};
        BUTTON_COLORS = ColorHelper.createColorArr(buttonColorLight, buttonColorDark, 20);
        // Check boxes reuse the button array object, while tabs and column headers get separate
        // arrays with the same endpoints.
        CHECKBOX_COLORS = BUTTON_COLORS;
        TAB_COLORS = ColorHelper.createColorArr(buttonColorLight, buttonColorDark, 20);
        TRACK_COLORS = ColorHelper.createColorArr(new Color(238, 238, 238), Color.white, 20);
        SLIDER_COLORS = DEFAULT_COLORS;
        PROGRESSBAR_COLORS = DEFAULT_COLORS;
        THUMB_COLORS = DEFAULT_COLORS;
        COL_HEADER_COLORS = ColorHelper.createColorArr(buttonColorLight, buttonColorDark, 20);
        if(unnamed.GlobalFlags.toggle) {
            ++i;
            BaseLookAndFeel.counter = i;
        }

    }

    @Override
    public FontUIResource getControlTextFont() {
        if(controlFont == null) {
            // Style 0 is Font.PLAIN at 12 points. The window title uses style 1, Font.BOLD, and
            // the sub text font drops to 10 points.
            controlFont = new FontUIResource(fontNames[0], 0, 12);
        }

        return controlFont;
    }

    @Override
    public FontUIResource getSystemTextFont() {
        FontUIResource fontUIResource = systemFont;
        // The font is created only while BaseLookAndFeel.counter is zero. Otherwise the current
        // field value is returned as is, which may still be null.
        if(BaseLookAndFeel.counter == 0) {
            if(fontUIResource == null) {
                systemFont = new FontUIResource(fontNames[0], 0, 12);
            }

            fontUIResource = systemFont;
        }

        return fontUIResource;
    }

    @Override
    public FontUIResource getUserTextFont() {
        FontUIResource fontUIResource = userFont;
        if(BaseLookAndFeel.counter == 0) {
            if(fontUIResource == null) {
                userFont = new FontUIResource(fontNames[0], 0, 12);
            }

            fontUIResource = userFont;
        }

        return fontUIResource;
    }

    @Override
    public FontUIResource getMenuTextFont() {
        if(menuFont == null) {
            menuFont = new FontUIResource(fontNames[0], 0, 12);
        }

        return menuFont;
    }

    @Override
    public FontUIResource getWindowTitleFont() {
        FontUIResource fontUIResource = windowTitleFont;
        if(BaseLookAndFeel.counter == 0) {
            if(fontUIResource == null) {
                windowTitleFont = new FontUIResource(fontNames[0], 1, 12);
            }

            fontUIResource = windowTitleFont;
        }

        return fontUIResource;
    }

    @Override
    public FontUIResource getSubTextFont() {
        if(smallFont == null) {
            smallFont = new FontUIResource(fontNames[0], 0, 10);
        }

        return smallFont;
    }

    static {
        // the strings are XOR-decoded with a five-value key
        String[] encrypted = {"", ""};
        String[] decoded = new String[encrypted.length];
        // Each entry is decoded on its own into the same index, so fontNames[i] corresponds to
        // encrypted[i].
        for(int index = 0; index < encrypted.length; ++index) {
            char[] chars = encrypted[index].toCharArray();
            for(int idx = 0; idx < chars.length; ++idx) {
                char key;
                // The key depends only on the character position modulo 5: index 7 takes case 2,
                // and index 10 wraps to case 0. XOR with the same key undoes itself, so this loop
                // also maps plain text to the stored form.
                switch(idx % 5) {
                    case 0:
                        key = 12;
                        break;
                    case 1:
                        key = 33;
                        break;
                    case 2:
                        key = 97;
                        break;
                    case 3:
                        key = 55;
                        break;
                    default:
                        key = 90;
                        break;
                }
                chars[idx] = (char)(chars[idx] ^ key);
            }
            // Interned so that equal decoded strings share one instance.
            decoded[index] = (new String(chars)).intern();
        }
        fontNames = decoded;
    }
}
