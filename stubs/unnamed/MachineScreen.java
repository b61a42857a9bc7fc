// Stand-in for the screen of a MachineTileEntity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MachineScreen extends ContainerScreen {
}
