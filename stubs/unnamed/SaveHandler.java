// Stand-in for the world save handler, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SaveHandler implements WorldSaveHandler2 {
}
