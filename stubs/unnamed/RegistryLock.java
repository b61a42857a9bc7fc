// Stand-in for the static block selector instance of the stronghold registry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RegistryLock extends BlockSelector {
}
