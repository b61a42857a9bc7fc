/*
 * One package-wide static boolean, false until something assigns it.
 */
package QualeZo;

// Flag that BitUtil's stray lines read; stays false
class BitFlags {
	static boolean flag;
}
