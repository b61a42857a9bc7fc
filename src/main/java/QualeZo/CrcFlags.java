/*
 * One package-wide static int, zero until something assigns it.
 */
package QualeZo;

// Flag that CrcBuffer's stray lines read; stays 0
class CrcFlags {
	static int mode;
}
