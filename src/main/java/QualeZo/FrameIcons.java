/*
 * Supplies frame and splitter icons by filling inherited BaseIcons static fields on first request
 * and returning the cached object afterward. Several getters first compare the look and feel's
 * background color with RGB 96, 98, 100: on any other color they defer to the inherited BaseIcons
 * getter, otherwise they load a LazyImageIcon named by a lookupTable entry. The table is built
 * once, at class initialization, by passing each stored string through decode.
 */
package QualeZo;

import javax.swing.Icon;
import javax.swing.plaf.ColorUIResource;

import com.jtattoo.plaf.BaseIcons;
import com.jtattoo.plaf.LazyImageIcon;

public class FrameIcons extends BaseIcons {
    /**
     * getAltIcon4, getAltIcon2, getAltIcon3 and getAltIcon1 read indices 0 to 3 in that order;
     * getThemedIcon reads 4 and 5.
     */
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
            // The mask repeats every five characters, so index 7 uses the index-2 mask, 1;
            // applying the same XOR twice returns the input.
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
        // Interning makes equal decoded names share one String instance.
        return new String(chars).intern();
    }

    /**
     * Each getIconN hands its own index to IndexedIcon and keeps the result in the matching
     * splitter-arrow field.
     */
    public static Icon getIcon0() {
        if (splitterLeftArrowIcon == null) splitterLeftArrowIcon = new IndexedIcon(0);
        return splitterLeftArrowIcon;
    }

    public static Icon getIcon1() {
        if (splitterRightArrowIcon == null) splitterRightArrowIcon = new IndexedIcon(1);
        return splitterRightArrowIcon;
    }

    public static Icon getIcon2() {
        if (splitterUpArrowIcon == null) splitterUpArrowIcon = new IndexedIcon(2);
        return splitterUpArrowIcon;
    }

    public static Icon getIcon3() {
        if (splitterDownArrowIcon == null) splitterDownArrowIcon = new IndexedIcon(3);
        return splitterDownArrowIcon;
    }

    public static Icon getThemedIcon(boolean isThemed) {
        // The color test runs on every call before the cache check, so with another background the
        // inherited icon is returned even if a themed one was cached earlier.
        if (!BaseLookAndFeel.getBackgroundColor().equals(new ColorUIResource(96, 98, 100)))
            return (isThemed ? getTreeCollapsedIcon() : getTreeExpandedIcon());
        if (isThemed) {
            if (treeCollapsedIcon == null) treeCollapsedIcon = new LazyImageIcon(lookupTable[4]);
            return treeCollapsedIcon;
        } else {
            if (treeExpandedIcon == null) treeExpandedIcon = new LazyImageIcon(lookupTable[5]);
            return treeExpandedIcon;
        }
    }

    /**
     * getSpacerIcon and getGapIcon build the same kind of icon but cache it in separate fields.
     */
    public static Icon getSpacerIcon() {
        if (splitterHorBumpIcon == null) splitterHorBumpIcon = new SpacerIcon(null);
        return splitterHorBumpIcon;
    }

    public static Icon getGapIcon() {
        if (splitterVerBumpIcon == null) splitterVerBumpIcon = new SpacerIcon(null);
        return splitterVerBumpIcon;
    }

    public static Icon getAltIcon1() {
        if (!BaseLookAndFeel.getBackgroundColor().equals(new ColorUIResource(96, 98, 100)))
            return getThumbHorIcon();
        // Once filled here, the field is kept until reset, whatever the background does later.
        if (thumbHorIcon == null) thumbHorIcon = new LazyImageIcon(lookupTable[3]);
        return thumbHorIcon;
    }

    public static Icon getAltIcon2() {
        if (!BaseLookAndFeel.getBackgroundColor().equals(new ColorUIResource(96, 98, 100)))
            return getThumbVerIcon();
        if (thumbVerIcon == null) thumbVerIcon = new LazyImageIcon(lookupTable[1]);
        return thumbVerIcon;
    }

    public static Icon getAltIcon3() {
        if (!BaseLookAndFeel.getBackgroundColor().equals(new ColorUIResource(96, 98, 100)))
            return getThumbHorIconRollover();
        if (thumbHorIconRollover == null) thumbHorIconRollover = new LazyImageIcon(lookupTable[2]);
        return thumbHorIconRollover;
    }

    public static Icon getAltIcon4() {
        if (!BaseLookAndFeel.getBackgroundColor().equals(new ColorUIResource(96, 98, 100)))
            return getThumbVerIconRollover();
        if (thumbVerIconRollover == null) thumbVerIconRollover = new LazyImageIcon(lookupTable[0]);
        return thumbVerIconRollover;
    }
}
