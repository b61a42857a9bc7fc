// Stand-in for the what a pressure plate reacts to, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum TriggerType {
	ANY, LIVING, PLAYERS;
}
