/*
 * Plain fields of one floor 0 setup, with slots for 16 books.
 */
package QualeZo;

// Setup of a floor 0
class FloorConfig {
	FloorConfig(LspFloor owner) {
		this.owner = owner;
	}
	final LspFloor owner;

	int order, rate, barkMapSize, ampBits, ampOffset, bookCount;
	int[] books = new int[16];
}
