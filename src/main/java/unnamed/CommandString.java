/*
 * Carries one line of chat or command text as a packet, truncated to MAX_LENGTH characters when
 * built and read back under the same limit. The stream methods use the inherited string helpers,
 * and handle passes the packet to the handler's visit overload for this type. The visible flag
 * defaults to true and is kept only in memory, since neither stream method writes it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CommandString extends Packet {

    public String text;
    private boolean visible;
    public static int MAX_LENGTH = 119;


    public CommandString() {
        visible = true;
    }

    public CommandString(String text1) {
        this(text1, true);
    }

    public CommandString(String s, boolean flag) {
        visible = true;
        if(Block.enabled)
        {
            return;
        }
        // Truncating here keeps outgoing text within the limit that readFromStream enforces, so a
        // 130-character string keeps its first 119 characters.
        if(s.length() > MAX_LENGTH) {
            s = s.substring(0, MAX_LENGTH);
        }
        text = s;
        visible = flag;
    }

    public void readFromStream(DataInputStream datainputstream)
        throws IOException {
        text = readString(datainputstream, MAX_LENGTH);
    }

    public void writeToStream(DataOutputStream dataoutputstream)
        throws IOException {
        writeString(text, dataoutputstream);
    }

    public int getPacketSize() {
        // The size is two bytes per UTF-16 character plus a two-byte length prefix, so text must
        // be set before this is called.
        return text.length() * 2 + 2;
    }

    public void handle(PacketHandler handler) {
        handler.visit(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean canProcessAsync() {
        boolean startsWith = text.startsWith("/");
        if (!Block.enabled)
        {
            startsWith = !startsWith;
        }
        return startsWith;
    }

}
