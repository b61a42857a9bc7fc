// Stand-in for a server list entry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GuiScreen2 {
}
