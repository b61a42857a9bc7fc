/*
 * Static helpers that read fixed-size fields from a byte array: a zero-terminated string, and
 * 32-bit ints in either byte order. A further helper formats one byte as two lowercase hex digits.
 * With Block.enabled false, the int readers return 0 without reading when fewer than four bytes
 * remain before maxOffset.
 */
package unnamed;

public class ByteUtils {
   public static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   public static String readString(byte[] bytes, int offset, int size) {
      boolean enabled = Block.enabled;
      // The scan stops at a zero byte or at index size-1, and the stopping byte is excluded.
      // Example: "ab\0" with size 3 gives "ab", but "ab" with size 2 gives "a".
      int last = size - 1;
      int start = offset;
      if (!enabled) {
         start = start > last ? last : offset;
      }

      int end = start;

      while (0 != bytes[end] && end < last) {
         ++end;
         if (enabled) {
            break;
         }
      }

      return new String(bytes, offset, end - offset);
   }

   public static int readIntLittleEndian(byte[] bytes, int start) {
      return readIntLittleEndianBounded(bytes, start, bytes.length);
   }

   public static int readIntLittleEndianBounded(byte[] bytes, int start, int maxOffset) {
      boolean enabled = Block.enabled;
      int high = 0;
      // This is the count of bytes left minus 4, so a negative value means the read would pass
      // maxOffset. Example: start 6 and maxOffset 8 give -2, so the result is 0.
      int low = maxOffset - start - 4;
      if (!enabled) {
         if (high > low) {
            return 0;
         }

         // The top byte keeps its sign through the 24-bit shift, while the lower bytes are masked
         // with 255 so that sign extension cannot spill into higher bits.
         high = bytes[start + 3] << 24 | (bytes[start + 2] & 255) << 16 | (bytes[start + 1] & 255) << 8;
         low = bytes[start] & 255;
      }

      return high | low;
   }

   public static int readIntBigEndian(byte[] bytes, int start, int maxOffset) {
      boolean enabled = Block.enabled;
      int high = 0;
      int low = maxOffset - start - 4;
      if (!enabled) {
         if (high > low) {
            return 0;
         }

         high = bytes[start] << 24 | (bytes[start + 1] & 255) << 16 | (bytes[start + 2] & 255) << 8;
         low = bytes[start + 3] & 255;
      }

      return high | low;
   }

   public static String toHexString(byte bytes) {
      // The masks make negative bytes work: -1 gives (240 >>> 4) = 15 and 15, so the result is
      // "ff".
      return "" + hexDigits[(bytes & 240) >>> 4] + hexDigits[bytes & 15];
   }
}
