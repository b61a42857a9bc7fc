/*
 * Holds a record laid out in buf from pos, plus a second range in srcBuf. It reads fixed
 * little-endian header fields from the record and writes a CRC over both ranges back into it. The
 * offsets used are 4 for the tag byte, 5 for flag bits, 6–13 for a 64-bit value, 14–17 and 18–21
 * for 32-bit values, and 22–25 for the CRC.
 */
package QualeZo;

public class CrcBuffer {
    private static int[] crcTable = new int[256];
    public byte[] buf;
    public int pos;
    public int length;
    public byte[] srcBuf;
    public int srcPos;
    public int srcLength;

    /**
     * Builds one entry of a most-significant-bit-first table for the CRC-32 polynomial 0x04C11DB7.
     * Index 1 shifts to 0x80000000 after seven steps; the eighth shift drops that bit and XORs the
     * polynomial in, giving 0x04C11DB7.
     */
    private static int crcTableEntry(int index) {
        int val = index << 24;

        for(int i = 0; i < 8; ++i) {
            if((val & Integer.MIN_VALUE) != 0) {
                val = val << 1 ^ 79764919;
            } else {
                val <<= 1;
            }
        }

        val &= ~0;
        return val;
    }

    int getTag() {
        int tag = this.buf[this.pos + 4] & 255;
        return tag;
    }

    int hasFlagOne() {
        // The flag getters return the masked bit itself (0 or 1, 0 or 2, 0 or 4), not a boolean,
        // so callers must compare against zero.
        return this.buf[this.pos + 5] & 1;
    }

    public int hasFlagTwo() {
        return this.buf[this.pos + 5] & 2;
    }

    public int hasFlagFour() {
        return this.buf[this.pos + 5] & 4;
    }

    public long readLong() {
        int mode = CrcFlags.mode;
        long value = ((((((((long)this.buf[this.pos + 13] & 255L) << 8 | (long)this.buf[this.pos + 12] & 255L) << 8 | (long)this.buf[this.pos + 11] & 255L) << 8 | (long)this.buf[this.pos + 10] & 255L) << 8 | (long)this.buf[this.pos + 9] & 255L) << 8 | (long)this.buf[this.pos + 8] & 255L) << 8 | (long)this.buf[this.pos + 7] & 255L) << 8 | (long)this.buf[this.pos + 6] & 255L;
        if(mode != 0) {
            unnamed.GlobalFlags.toggle = !unnamed.GlobalFlags.toggle;
        }

        return value;
    }

    public int readInt() {
        // Little-endian: the bytes 01 00 00 00 give 1, and a top byte of 0x80 or more gives a
        // negative int.
        int value = this.buf[this.pos + 14] & 255 | (this.buf[this.pos + 15] & 255) << 8 | (this.buf[this.pos + 16] & 255) << 16 | (this.buf[this.pos + 17] & 255) << 24;
        return value;
    }

    int readIntAt18() {
        int value = this.buf[this.pos + 18] & 255 | (this.buf[this.pos + 19] & 255) << 8 | (this.buf[this.pos + 20] & 255) << 16 | (this.buf[this.pos + 21] & 255) << 24;
        return value;
    }

    // CRC over both byte ranges, stored little-endian at offset 22
    void updateCrc() {
        int mode = CrcFlags.mode;
        // The CRC starts at zero and gets no final inversion. The record range runs up to length,
        // so when length exceeds 22, the CRC bytes present at call time feed into the result.
        int crc = 0;

        int i = 0;
        while(true) {
            if(i < this.length) {
                crc = crc << 8 ^ crcTable[crc >>> 24 & 255 ^ this.buf[this.pos + i] & 255];
                ++i;
                if(mode != 0) {
                    break;
                }
                continue;
            }
            i = 0;
            break;
        }

        while(i < this.srcLength) {
            crc = crc << 8 ^ crcTable[crc >>> 24 & 255 ^ this.srcBuf[this.srcPos + i] & 255];
            ++i;
            if(mode != 0) {
                return;
            }
        }

        this.buf[this.pos + 22] = (byte)crc;
        this.buf[this.pos + 23] = (byte)(crc >>> 8);
        this.buf[this.pos + 24] = (byte)(crc >>> 16);
        this.buf[this.pos + 25] = (byte)(crc >>> 24);
    }

    public CrcBuffer copy() {
        CrcBuffer buffer = new CrcBuffer();
        return this.copyInto(buffer);
    }

    public CrcBuffer copyInto(CrcBuffer target) {
        // Both ranges go into new arrays starting at index 0, so later writes to either instance
        // do not reach the other. System.arraycopy throws if buf or srcBuf is null, even when the
        // length is zero.
        byte[] bufCopy = new byte[this.length];
        System.arraycopy(this.buf, this.pos, bufCopy, 0, this.length);
        target.length = this.length;
        target.buf = bufCopy;
        target.pos = 0;
        byte[] srcCopy = new byte[this.srcLength];
        System.arraycopy(this.srcBuf, this.srcPos, srcCopy, 0, this.srcLength);
        target.srcLength = this.srcLength;
        target.srcBuf = srcCopy;
        target.srcPos = 0;
        return target;
    }

    static {
        // Runs after the field initializer has created the 256-slot array, and fills index i with
        // the remainder for top byte i.
        for(int i = 0; i < crcTable.length; ++i) {
            crcTable[i] = crcTableEntry(i);
        }

    }
}
