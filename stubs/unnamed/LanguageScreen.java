// Stand-in for the language screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LanguageScreen extends Screen {
}
