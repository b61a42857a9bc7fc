/*
 * One package-wide static boolean, false until something assigns it.
 */
package QualeZo;

// Holds the flag that the package's stray flag lines read.
class IconState {
    static boolean flag;
}
