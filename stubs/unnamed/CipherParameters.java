// Stand-in for the marker interface for cipher parameters of the bundled crypto code, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface CipherParameters {
}
