// Stand-in for the dispenser screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DispenserScreen extends ContainerScreen {
}
