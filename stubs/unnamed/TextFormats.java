// Stand-in for the statistic base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TextFormats {
}
