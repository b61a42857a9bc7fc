/*
 * Carries a shared secret key and a token, each encrypted with a public key, as two
 * length-prefixed byte arrays. The sender builds it with the three-argument constructor, while the
 * receiver fills the arrays through readFromStream and recovers both values with the matching
 * private key.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

public class EncryptedSecretPacket extends Packet {
   private byte[] encryptedSecret;
   private byte[] encryptedToken;
   private SecretKey secretKey;

   public EncryptedSecretPacket() {
      this.encryptedSecret = new byte[0];
      this.encryptedToken = new byte[0];
   }

   @Override
   public void readFromStream(DataInputStream stream) throws IOException {
      this.encryptedSecret = this.readBytes(stream);
      this.encryptedToken = this.readBytes(stream);
   }

   public SecretKey getSecretKey() {
      // Passes null, so it returns the key the constructor stored or a prior decryptSecret call
      // cached; on a packet that was only read from a stream this is null.
      return this.decryptSecret((PrivateKey)null);
   }

   @Override
   public void handle(PacketHandler handler) {
      // The static type of this selects the EncryptedSecretPacket overload of visit.
      handler.visit(this);
   }

   @Override
   public void writeToStream(DataOutputStream stream) throws IOException {
      this.writeBytes(stream, this.encryptedSecret);
      this.writeBytes(stream, this.encryptedToken);
   }

   public EncryptedSecretPacket(SecretKey secretKey, PublicKey publicKey, byte[] token) {
      this.encryptedSecret = new byte[0];
      this.encryptedToken = new byte[0];
      this.secretKey = secretKey;
      this.encryptedSecret = CryptManager.encryptData(publicKey, secretKey.getEncoded());
      this.encryptedToken = CryptManager.encryptData(publicKey, token);
   }

   public byte[] decryptToken(PrivateKey privateKey) {
      if (privateKey == null) {
         return this.encryptedToken;
      }

      return CryptManager.decryptData(privateKey, this.encryptedToken);
   }

   @Override
   public int getPacketSize() {
      // Adds two bytes beside each array's length, so a 16-byte secret and a 4-byte token give 24.
      return 2 + this.encryptedSecret.length + 2 + this.encryptedToken.length;
   }

   public SecretKey decryptSecret(PrivateKey privateKey) {
      if (privateKey == null) {
         return this.secretKey;
      }

      return this.secretKey = CryptManager.decryptSharedKey(privateKey, this.encryptedSecret);
   }
}
