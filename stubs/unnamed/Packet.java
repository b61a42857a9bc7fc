// Stand-in for the network packet base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class Packet {
}
