// Stand-in for the array-node builder of the document-tree parser, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PacketSink implements Event {
}
