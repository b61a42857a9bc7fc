package QualeZo;

import javax.swing.Icon;
import javax.swing.plaf.ColorUIResource;

public class FrameIcons extends IconBase {
    private static final String[] lookupTable = new String[]{
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    /** Removes the XOR mask from a stored resource name. */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 126;
                    break;
                case 1:
                    mask = 71;
                    break;
                case 2:
                    mask = 1;
                    break;
                case 3:
                    mask = 126;
                    break;
                default:
                    mask = 46;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    public static Icon getIcon0() {
        if (icon0 == null) icon0 = new IndexedIcon(0);
        return icon0;
    }

    public static Icon getIcon1() {
        if (icon1 == null) icon1 = new IndexedIcon(1);
        return icon1;
    }

    public static Icon getIcon2() {
        if (icon2 == null) icon2 = new IndexedIcon(2);
        return icon2;
    }

    public static Icon getIcon3() {
        if (icon3 == null) icon3 = new IndexedIcon(3);
        return icon3;
    }

    public static Icon getThemedIcon(boolean isThemed) {
        if (!ThemeColors.getBackground().equals(new ColorUIResource(96, 98, 100)))
            return IconBase.getDefaultThemedIcon(isThemed);
        if (isThemed) {
            if (themedIcon == null) themedIcon = new ResourceIcon(lookupTable[4]);
            return themedIcon;
        } else {
            if (plainIcon == null) plainIcon = new ResourceIcon(lookupTable[5]);
            return plainIcon;
        }
    }

    public static Icon getSpacerIcon() {
        if (spacerIcon == null) spacerIcon = new SpacerIcon(null);
        return spacerIcon;
    }

    public static Icon getGapIcon() {
        if (gapIcon == null) gapIcon = new FoodStats(null);
        return gapIcon;
    }

    public static Icon getAltIcon1() {
        if (!ThemeColors.getBackground().equals(new ColorUIResource(96, 98, 100)))
            return getDefaultAltIcon1();
        if (altIcon1 == null) altIcon1 = new ResourceIcon(lookupTable[3]);
        return altIcon1;
    }

    public static Icon getAltIcon2() {
        if (!ThemeColors.getBackground().equals(new ColorUIResource(96, 98, 100)))
            return getDefaultAltIcon2();
        if (altIcon2 == null) altIcon2 = new ResourceIcon(lookupTable[1]);
        return altIcon2;
    }

    public static Icon getAltIcon3() {
        if (!ThemeColors.getBackground().equals(new ColorUIResource(96, 98, 100)))
            return getDefaultAltIcon3();
        if (altIcon3 == null) altIcon3 = new ResourceIcon(lookupTable[2]);
        return altIcon3;
    }

    public static Icon getAltIcon4() {
        if (!ThemeColors.getBackground().equals(new ColorUIResource(96, 98, 100)))
            return getDefaultAltIcon4();
        if (altIcon4 == null) altIcon4 = new ResourceIcon(lookupTable[0]);
        return altIcon4;
    }
}
