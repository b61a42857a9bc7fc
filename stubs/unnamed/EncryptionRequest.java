// Stand-in for the server encryption-request packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EncryptionRequest extends Packet {
	public String serverId;
	public java.security.PublicKey publicKey;
	public byte[] verifyToken;
	public String getServerId() {
		return this.serverId;
	}
	public java.security.PublicKey getPublicKey() {
		return this.publicKey;
	}
	public byte[] getVerifyToken() {
		return this.verifyToken;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
