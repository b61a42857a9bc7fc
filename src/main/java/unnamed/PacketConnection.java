/*
 * An interface for connection operations: sending, flushing and processing packets, ticking, ping,
 * disconnecting and waking up.
 */
package unnamed;

import java.net.SocketAddress;

public interface PacketConnection {

    void handle(PacketHandler nethandler);

    void send(Packet packet);

    void processPackets();

    void flush();

    SocketAddress getRemoteAddress();

    void tick();

    int getPing();

    void disconnect(String s, Object... aobject);

    void wakeup();
}
