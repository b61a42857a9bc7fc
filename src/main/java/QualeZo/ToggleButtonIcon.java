/*
 * Paints a toggle button's indicator with one of seven shared icons, chosen from the button's
 * enabled, pressed, armed, selected and rollover states. The static block fills encodedStrings by
 * transforming seven entries character by character. Each constructor call builds the seven icons
 * from those entries and stores them in static fields. Painting and size queries read those
 * fields, so they need an instance to have been constructed first.
 */
package QualeZo;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.plaf.UIResource;

import com.jtattoo.plaf.LazyImageIcon;

class ToggleButtonIcon implements Icon, UIResource {
    /**
     * Static, so every instance shares the same seven icons and each new instance replaces them
     * all; the static block leaves them null.
     */
    private static Icon normalIcon;
    private static Icon selectedIcon;
    private static Icon pressedIcon;
    private static Icon disabledIcon;
    private static Icon rolloverSelectedIcon;
    private static Icon disabledSelectedIcon;
    private static Icon disabledPressedIcon;
    /**
     * Seven entries written by the static block in index order 0 to 6; the constructor maps them
     * to icons by fixed index.
     */
    private static final String[] encodedStrings;

    public ToggleButtonIcon() {
        normalIcon = new LazyImageIcon(encodedStrings[4]);
        selectedIcon = new LazyImageIcon(encodedStrings[1]);
        pressedIcon = new LazyImageIcon(encodedStrings[5]);
        disabledIcon = new LazyImageIcon(encodedStrings[6]);
        rolloverSelectedIcon = new LazyImageIcon(encodedStrings[3]);
        disabledSelectedIcon = new LazyImageIcon(encodedStrings[2]);
        disabledPressedIcon = new LazyImageIcon(encodedStrings[0]);
    }

    @Override
    public void paintIcon(Component component, Graphics graphics, int x, int y) {
        boolean flag = IconState.flag;
        Component target = component;
        if (!flag) {
            // Right to left the icon is drawn 2 pixels further right, which getIconWidth covers by
            // reporting 2 extra pixels.
            if (!PaintUtils.isLeftToRight(target)) {
                x += 2;
            }
            target = component;
        }

        // The cast requires the component to be an AbstractButton; any other component throws
        // ClassCastException.
        AbstractButton button = (AbstractButton) target;
        ButtonModel model = button.getModel();
        boolean enabled = button.isEnabled();
        if (!flag) {
            // Enabled buttons (with IconState.flag false): pressed and armed gives pressedIcon.
            // Otherwise a selected button gets rolloverSelectedIcon when rollover is enabled, the
            // model is rolled over and not armed, else selectedIcon. An unselected button gets
            // disabledIcon under that same rollover condition, else normalIcon.
            if (enabled) {
                boolean state = model.isPressed();
                if (!flag) {
                    if (state) {
                        state = model.isArmed();
                        if (!flag) {
                            if (state) {
                                pressedIcon.paintIcon(component, graphics, x, y);
                                if (!flag) {
                                    return;
                                }
                            }
                            state = model.isSelected();
                        }
                    } else {
                        state = model.isSelected();
                    }
                }
                if (!flag) {
                    if (state) {
                        boolean rollover = button.isRolloverEnabled();
                        // Any failed rollover test breaks out here and falls through to plain
                        // selectedIcon.
                        selectedRollover: {
                            if (!flag) {
                                if (!rollover) {
                                    break selectedRollover;
                                }
                                rollover = model.isRollover();
                            }
                            if (!flag) {
                                if (!rollover) {
                                    break selectedRollover;
                                }
                                rollover = model.isArmed();
                            }
                            if (!rollover) {
                                rolloverSelectedIcon.paintIcon(component, graphics, x, y);
                                if (!flag) {
                                    return;
                                }
                            }
                        }
                        selectedIcon.paintIcon(component, graphics, x, y);
                        if (!flag) {
                            return;
                        }
                    }
                    state = button.isRolloverEnabled();
                }
                rolloverCheck: {
                    if (!flag) {
                        if (!state) {
                            break rolloverCheck;
                        }
                        state = model.isRollover();
                    }
                    if (!flag) {
                        if (!state) {
                            break rolloverCheck;
                        }
                        state = model.isArmed();
                    }
                    if (!state) {
                        disabledIcon.paintIcon(component, graphics, x, y);
                        if (!flag) {
                            return;
                        }
                    }
                }
                normalIcon.paintIcon(component, graphics, x, y);
                if (!flag) {
                    return;
                }
            }
            // Disabled buttons: pressed and armed still gives pressedIcon; otherwise selected
            // gives disabledPressedIcon and anything else disabledSelectedIcon.
            enabled = model.isPressed();
        }
        if (!flag) {
            if (enabled) {
                enabled = model.isArmed();
                if (!flag) {
                    if (enabled) {
                        pressedIcon.paintIcon(component, graphics, x, y);
                        if (!flag) {
                            return;
                        }
                    }
                    enabled = model.isSelected();
                }
            } else {
                enabled = model.isSelected();
            }
        }
        if (enabled) {
            disabledPressedIcon.paintIcon(component, graphics, x, y);
            if (!flag) {
                return;
            }
        }
        disabledSelectedIcon.paintIcon(component, graphics, x, y);
    }

    @Override
    public int getIconWidth() {
        // The 2 extra pixels match the right-to-left shift in paintIcon; the height is the normal
        // icon's, unchanged.
        return normalIcon.getIconWidth() + 2;
    }

    @Override
    public int getIconHeight() {
        return normalIcon.getIconHeight();
    }

    static {
        // Fills values one slot per pass: each pass takes the text in encoded, transforms its
        // characters in place, interns the result and stores it at index. The switch on current
        // then chooses the next index and text.
        String[] values = new String[7];
        String[] target = values;
        int index = 0;
        String encoded = "";
        int next = -1;

        decode:
        while (true) {
            int current = next;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int remaining = length;
            char[] buffer = chars;
            int phase;
            // A one-character text is transformed at once; any other length starts in phase 1,
            // which first checks whether every character has been handled.
            if (length == 1) {
                phase = 0;
            } else {
                phase = 1;
            }

            while (true) {
                if (phase == 0) {
                    char[] work = buffer;
                    int slot = position;
                    while (true) {
                        char ch = work[slot];
                        int key;
                        // The key cycles through five fixed values by position modulo 5; position
                        // 7, for example, gives 7 % 5 = 2 and so the third value.
                        switch (position % 5) {
                            case 0:
                                key = 76;
                                break;
                            case 1:
                                key = 2;
                                break;
                            case 2:
                                key = 87;
                                break;
                            case 3:
                                key = 13;
                                break;
                            default:
                                key = 26;
                                break;
                        }
                        work[slot] = (char) (ch ^ key);
                        position++;
                        // While characters remain, one character is handled per phase-0 visit
                        // before phase 1 checks progress again.
                        if (remaining != 0) {
                            break;
                        }
                        work = buffer;
                        slot = remaining;
                    }
                    phase = 1;
                    continue;
                }

                // Done once position has reached the text length; the transformed buffer becomes
                // the stored string.
                if (remaining <= position) {
                    String value = new String(buffer).intern();
                    // current walks -1, 0, 1, up to 5 while index walks 0 to 6, so the default
                    // case fills slot 0 and case 5 fills slot 6 and ends the outer loop.
                    switch (current) {
                        case 0:
                            target[index] = value;
                            target = values;
                            index = 2;
                            encoded = "";
                            next = 1;
                            continue decode;
                        case 1:
                            target[index] = value;
                            target = values;
                            index = 3;
                            encoded = "";
                            next = 2;
                            continue decode;
                        case 2:
                            target[index] = value;
                            target = values;
                            index = 4;
                            encoded = "";
                            next = 3;
                            continue decode;
                        case 3:
                            target[index] = value;
                            target = values;
                            index = 5;
                            encoded = "";
                            next = 4;
                            continue decode;
                        case 4:
                            target[index] = value;
                            target = values;
                            index = 6;
                            encoded = "";
                            next = 5;
                            continue decode;
                        case 5:
                            target[index] = value;
                            break decode;
                        default:
                            target[index] = value;
                            target = values;
                            index = 1;
                            encoded = "";
                            next = 0;
                            continue decode;
                    }
                }
                phase = 0;
            }
        }

        // The icon fields are cleared once the table is built; only the constructor gives them
        // values.
        encodedStrings = values;
        normalIcon = null;
        selectedIcon = null;
        pressedIcon = null;
        disabledIcon = null;
        rolloverSelectedIcon = null;
        disabledSelectedIcon = null;
        disabledPressedIcon = null;
    }
}
