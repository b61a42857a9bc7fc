// Stand-in for the GUI hook Player.onContraptionEvent with no client override, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Contraption {
}
