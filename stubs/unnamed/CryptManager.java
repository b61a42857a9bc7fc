// Stand-in for the static login crypto helpers, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CryptManager {
}
