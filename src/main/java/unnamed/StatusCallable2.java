/*
 * Supplies one line of status text for a chunk position to a caller that runs it as a Callable.
 * call returns one of two stored labels, chosen by whether the provider reports the chunk as a
 * feature chunk.
 */
package unnamed;

import java.util.concurrent.Callable;

class StatusCallable2 implements Callable {
   final int chunkX;
   final int chunkZ;
   final ChunkProvider2 provider;
   private static final String[] labels = { decode(""), decode("") };

   StatusCallable2(ChunkProvider2 provider, int chunkX, int chunkZ) {
      this.provider = provider;
      this.chunkX = chunkX;
      this.chunkZ = chunkZ;
   }

   public String getStatusText() {
      // The second label is used for feature chunks and the first for all others.
      return this.provider.isFeatureChunk(this.chunkX, this.chunkZ) ? labels[1] : labels[0];
   }

   /**
    * Uses the raw Callable type, so the String comes back as an Object.
    */
   public Object call() {
      return this.getStatusText();
   }

   // String constants are stored XOR-scrambled with a repeating five-value key
   private static String decode(String encoded) {
      // index % 5 picks the key for each character. intern returns one shared instance per
      // distinct result.
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 5) {
         case 0:
            key = 119;
            break;
         case 1:
            key = 80;
            break;
         case 2:
            key = 126;
            break;
         case 3:
            key = 43;
            break;
         default:
            key = 59;
         }

         chars[index] = (char)(chars[index] ^ key);
      }

      return new String(chars).intern();
   }
}
