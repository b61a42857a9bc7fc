// Stand-in for the server encryption-request packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EncryptionRequest extends Packet {
}
