// Stand-in for the usage-statistics snooper passed to the server's snooper hook, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Snooper {
}
