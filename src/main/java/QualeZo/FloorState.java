/*
 * Plain per-block-size fields, linking the shared config to its own filter.
 */
package QualeZo;

// A floor 0 set up for one block size
class FloorState {
	FloorState(LspFloor owner) {
		this.owner = owner;
	}
	final LspFloor owner;

	int order, size, mapSize;
	int[] linearMap;
	FloorConfig config;
	SpectralFilter lpc = new SpectralFilter();
}
