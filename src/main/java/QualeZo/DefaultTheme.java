package QualeZo;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

public class DefaultTheme extends BaseTheme {
    private static final String[] fontNames;

    public DefaultTheme() {
        this.initColors();
        this.initDefaults();
        this.initDerivedColors();
    }

    @Override
    public String getThemeName() {
        return fontNames[1];
    }

    @Override
    public void initColors() {
        super.initColors();
        panelColor = new ColorUIResource(236, 242, 242);
        panelColorLight = new ColorUIResource(236, 242, 242);
        panelColorDark = new ColorUIResource(220, 228, 228);
        secondaryPanelColor = new ColorUIResource(220, 228, 228);
        inactiveFillColor = new ColorUIResource(220, 228, 228);
        selectedTextColor = textColor;
        outlineColor = new ColorUIResource(140, 140, 140);
        focusOutlineColor = focusMarkColor;
        hoverColor = new ColorUIResource(255, 230, 170);
        hoverColorLight = new ColorUIResource(255, 230, 170);
        hoverColorDark = new ColorUIResource(255, 191, 43);
        buttonTopColor = brightColor;
        buttonFillColor = new ColorUIResource(240, 248, 248);
        buttonBottomColor = new ColorUIResource(220, 228, 228);
        controlFillColor = panelColor;
        controlTopColor = new ColorUIResource(223, 234, 234);
        controlBottomColor = new ColorUIResource(180, 203, 203);
        controlLightEdgeColor = brightColor;
        controlShadeColor = new ColorUIResource(172, 186, 186);
        controlDeepShadeColor = new ColorUIResource(160, 164, 164);
        titleTextColor = textColor;
        titleFillColor = new ColorUIResource(180, 203, 203);
        titleTopColor = new ColorUIResource(223, 234, 234);
        titleBottomColor = new ColorUIResource(180, 203, 203);
        titleOutlineColor = new ColorUIResource(154, 186, 186);
        idleTitleFillColor = new ColorUIResource(220, 228, 228);
        idleTitleTopColor = panelColor;
        idleTitleBottomColor = new ColorUIResource(220, 228, 228);
        idleTitleOutlineColor = new ColorUIResource(192, 211, 211);
        menuFillColor = brightColor;
        menuSelectedFillColor = inactiveFillColor;
        menuSelectedTextColor = selectedTextColor;
        menuTopColor = panelColor;
        menuBottomColor = new ColorUIResource(220, 228, 228);
        toolBarFillColor = panelColor;
        toolBarTopColor = menuTopColor;
        toolBarBottomColor = menuBottomColor;
        tabAreaFillColor = panelColor;
        desktopFillColor = new ColorUIResource(220, 228, 228);
    }

    @Override
    public void initDerivedColors() {
        int i = ThemeColors2.counter;
        super.initDerivedColors();
        controlGradient = ColorGradients.createGradient(controlTopColor, controlBottomColor, 20);
        lightControlGradient = ColorGradients.createGradient(ColorGradients.lighten(controlTopColor, 40.0D), ColorGradients.lighten(controlBottomColor, 40.0D), 20);
        hoverGradient = ColorGradients.createGradient(hoverColorLight, hoverColorDark, 20);
        selectedGradient = controlGradient;
        checkGradient = controlGradient;
        darkControlGradient = ColorGradients.createGradient(ColorGradients.darken(controlTopColor, 10.0D), ColorGradients.darken(controlBottomColor, 10.0D), 20);
        greyGradient = ColorGradients.createGradient(new Color(248, 248, 248), new Color(224, 224, 224), 20);
        titleGradient = ColorGradients.createGradient(titleTopColor, titleBottomColor, 20);
        idleTitleGradient = ColorGradients.createGradient(idleTitleTopColor, idleTitleBottomColor, 20);
        menuGradient = ColorGradients.createGradient(menuTopColor, menuBottomColor, 20);
        toolBarGradient = ColorGradients.createGradient(toolBarTopColor, toolBarBottomColor, 20);
        shadeSteps = new Color[]{new Color(255, 255, 255), new Color(254, 255, 254), new Color(253, 255, 254), new Color(252, 255, 254), new Color(251, 254, 253), new Color(250, 253, 252), new Color(250, 253, 252), new Color(248, 250, 249), new Color(244, 248, 246), new Color(240, 245, 243), new Color(238, 242, 240), new Color(232, 237, 235), new Color(232, 237, 235), new Color(224, 230, 227), new Color(214, 221, 217), new Color(204, 212, 208), new Color(160, 164, 162)};
        buttonGradient = ColorGradients.createGradient(buttonTopColor, buttonBottomColor, 20);
        defaultButtonGradient = buttonGradient;
        tabGradient = ColorGradients.createGradient(buttonTopColor, buttonBottomColor, 20);
        trackGradient = ColorGradients.createGradient(new Color(238, 238, 238), Color.white, 20);
        sliderGradient = controlGradient;
        progressGradient = controlGradient;
        thumbGradient = controlGradient;
        headerGradient = ColorGradients.createGradient(buttonTopColor, buttonBottomColor, 20);
        if(unnamed.GlobalFlags.toggle) {
            ++i;
            ThemeColors2.counter = i;
        }

    }

    @Override
    public FontUIResource getControlTextFont() {
        if(controlTextFont == null) {
            controlTextFont = new FontUIResource(fontNames[0], 0, 12);
        }

        return controlTextFont;
    }

    @Override
    public FontUIResource getSystemTextFont() {
        FontUIResource fontUIResource = systemTextFont;
        if(ThemeColors2.counter == 0) {
            if(fontUIResource == null) {
                systemTextFont = new FontUIResource(fontNames[0], 0, 12);
            }

            fontUIResource = systemTextFont;
        }

        return fontUIResource;
    }

    @Override
    public FontUIResource getUserTextFont() {
        FontUIResource fontUIResource = userTextFont;
        if(ThemeColors2.counter == 0) {
            if(fontUIResource == null) {
                userTextFont = new FontUIResource(fontNames[0], 0, 12);
            }

            fontUIResource = userTextFont;
        }

        return fontUIResource;
    }

    @Override
    public FontUIResource getMenuTextFont() {
        if(menuTextFont == null) {
            menuTextFont = new FontUIResource(fontNames[0], 0, 12);
        }

        return menuTextFont;
    }

    @Override
    public FontUIResource getWindowTitleFont() {
        FontUIResource fontUIResource = windowTitleFont;
        if(ThemeColors2.counter == 0) {
            if(fontUIResource == null) {
                windowTitleFont = new FontUIResource(fontNames[0], 1, 12);
            }

            fontUIResource = windowTitleFont;
        }

        return fontUIResource;
    }

    @Override
    public FontUIResource getSubTextFont() {
        if(subTextFont == null) {
            subTextFont = new FontUIResource(fontNames[0], 0, 10);
        }

        return subTextFont;
    }

    static {
        // the strings are XOR-decoded with a five-value key
        String[] encrypted = {"", ""};
        String[] decoded = new String[encrypted.length];
        for(int index = 0; index < encrypted.length; ++index) {
            char[] chars = encrypted[index].toCharArray();
            for(int idx = 0; idx < chars.length; ++idx) {
                char key;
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
            decoded[index] = (new String(chars)).intern();
        }
        fontNames = decoded;
    }
}
