// Stand-in for the main options screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class OptionsScreen extends Screen {
}
