// Stand-in for the owner of ResultSaveThread, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ResultSaver {
}
