// Stand-in for the confirm screen for the title notice, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ConfirmDialog extends YesNoScreen {
}
