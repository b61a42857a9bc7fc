// Stand-in for the result of trying to sleep, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum EnumSleepResult {
	OK, NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OTHER_PROBLEM, NOT_SAFE;
}
