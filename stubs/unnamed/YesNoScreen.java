// Stand-in for the yes/no confirm screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class YesNoScreen extends Screen {
}
