/*
 * Relays each OutgoingPacket given to addChild to the PacketSink supplied at construction; the
 * Event overload always throws a RuntimeException instead.
 */
package unnamed;

class ForwardingHandler implements Listener2 {

    final PacketSink target;
    final TreeBuilder source;

    private static final String unsupportedMessage = ""
        .intern();

    ForwardingHandler(TreeBuilder source, PacketSink target) {
        this.source = source;
        this.target = target;
    }

    public void addChild(Event event) {
        throw new RuntimeException(unsupportedMessage);
    }

    public void addChild(OutgoingPacket packet) {
        target.accept(packet);
    }
}
