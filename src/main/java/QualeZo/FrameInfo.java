/*
 * Filled by readSetup, which checks that mapping indexes a mapping already read.
 */
package QualeZo;

// A Vorbis mode: short or long block, and the mapping it decodes with
class FrameInfo {
	int blockFlag;
	int mapping;
}
