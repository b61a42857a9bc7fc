/*
 * Gives the package one abstract look and feel base over the library's, adding six shared static
 * int fields that start at zero.
 */
package QualeZo;

import com.jtattoo.plaf.AbstractLookAndFeel;

// Base of the package's look and feels: the library's base look and feel, plus the flags the package's stray lines read.
public abstract class BaseLookAndFeel extends AbstractLookAndFeel {
    public static int RETARDEDJIGSAW;
    public static int branchState;
    public static int state;
    public static int mode;
    public static int counter;
    public static int flowFlag;
}
