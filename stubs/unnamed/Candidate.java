// Stand-in for a village door record, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Candidate {
}
