// Stand-in for the six-constant enum ONE..SIX, only used by LevelSwitchMap's switch table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum Level {
	ONE, TWO, THREE, FOUR, FIVE, SIX;
}
