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
	// the public key goes as its X.509 encoding
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		// The server id may run to Short.MAX_VALUE characters here, while the real packet caps it
		// at 20.
		this.serverId = readString(stream, Short.MAX_VALUE);
		try {
			this.publicKey = java.security.KeyFactory.getInstance("RSA").generatePublic(new java.security.spec.X509EncodedKeySpec(readBytes(stream)));
		} catch (java.security.GeneralSecurityException e) {
			throw new java.io.IOException(e);
		}
		this.verifyToken = readBytes(stream);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		writeString(this.serverId, stream);
		writeBytes(stream, this.publicKey.getEncoded());
		writeBytes(stream, this.verifyToken);
	}
}
