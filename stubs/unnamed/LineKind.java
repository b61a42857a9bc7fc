// Stand-in for the options enum, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum LineKind {
	LEFT_1, RIGHT_1, LEFT_2, RIGHT_2, LEFT_3, RIGHT_3, LEFT_4, RIGHT_4, LEFT_5, RIGHT_5, LEFT_6, RIGHT_6, LEFT_7, RIGHT_7, LEFT_8, RIGHT_8, LEFT_9, NO_REBUILD, TOGGLE_OPTION;
	private boolean slider;
	public boolean isSlider() {
		return this.slider;
	}
	public int getId() {
		return this.ordinal();
	}
	public static LineKind byId(int id) {
		for (LineKind option : values()) {
			if (option.getId() == id) {
				return option;
			}
		}
		return null;
	}
}
