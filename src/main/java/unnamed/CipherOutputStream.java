package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that enciphers everything written to it with a buffered block cipher, or a stream cipher,
 * before passing it to the underlying output stream.
 *
 * @see OutputStream
 * @see BlockCipherBuffer
 * @see StreamCipherEngine
 */
public class CipherOutputStream extends FilterOutputStream {

    /**
     * The block-Cipher instance that is used when the block-cipher is initialized.
     */
    private BlockCipherBuffer blockCipher;
    /**
     * The stream-Cipher instance, used when there is no block cipher.
     */
    private StreamCipherEngine streamCipher;
    /**
     * A single byte that is used as a buffering container.
     */
    private byte[] singleByte;
    /**
     * The byte array that is used to hold the enciphered data.
     */
    private byte[] buffer;
    /**
     * Prefix of the message of the exception thrown by {@link #close()}.
     */
    private static final String messagePrefix;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int position = 0;
        int limit = length;
        char[] buf = chars;
        int mode;
        if (length == 1) {
            mode = 0;
        } else {
            mode = 1;
        }
        while (true) {
            if (mode == 0) {
                char[] work = buf;
                int at = position;
                while (true) {
                    char c = work[at];
                    int key;
                    switch (position % 5) {
                        case 0:
                            key = 104;
                            break;
                        case 1:
                            key = 14;
                            break;
                        case 2:
                            key = 67;
                            break;
                        case 3:
                            key = 71;
                            break;
                        default:
                            key = 92;
                            break;
                    }
                    work[at] = (char) (c ^ key);
                    position++;
                    if (limit != 0) {
                        break;
                    }
                    work = buf;
                    at = limit;
                }
                mode = 1;
                continue;
            }
            if (limit <= position) {
                messagePrefix = new String(buf).intern();
                break;
            }
            mode = 0;
        }
    }

    public CipherOutputStream(OutputStream os, BlockCipherBuffer cipher) {
        super(os);
        this.singleByte = new byte[1];
        this.blockCipher = cipher;
        this.buffer = new byte[cipher.getBlockSize()];
    }

    /**
     * Writes the next byte to the raw output stream.
     *
     * @param oneByte the next byte to be written out.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void write(int oneByte) throws IOException {
        this.singleByte[0] = (byte) oneByte;
        if (this.blockCipher != null) {
            int j = this.blockCipher.processBytes(this.singleByte, 0, 1, this.buffer, 0);
            if (j != 0) {
                out.write(this.buffer, 0, j);
            }
        } else {
            out.write(this.streamCipher.processByte((byte) oneByte));
        }
    }

    /**
     * Writes the entire array into the underlying Output Stream.
     *
     * @param data The plain data that the Output Stream writes to its buffer.
     * @throws IOException An error occurred while writing to the buffer.
     *
     * @see #write(byte[], int, int)
     */
    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    /**
     * Write an enciphered array of bytes to the underlying output stream.
     *
     * @param data   The array containing the data that will be written to the raw output stream.
     * @param offset  The offset (from which the reading begins) within the array.
     * @param length The number of bytes to write.
     * @throws IOException An error occurred while writing to the buffer.
     */
    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        BlockCipherBuffer cipher = this.blockCipher;
        if (!Block.enabled) {
            if (cipher == null) {
                byte[] buf = new byte[length];
                this.streamCipher.processBytes(data, offset, length, buf, 0);
                this.out.write(buf, 0, length);
                return;
            }
            cipher = this.blockCipher;
        }
        byte[] buf = new byte[cipher.getOutputSize(length)];
        int j = this.blockCipher.processBytes(data, offset, length, buf, 0);
        if (j != 0) {
            this.out.write(buf, 0, j);
        }
        if (!Block.enabled) {
            return;
        }
        byte[] streamBuf = new byte[length];
        this.streamCipher.processBytes(data, offset, length, streamBuf, 0);
        this.out.write(streamBuf, 0, length);
    }

    /**
     * Flush the contents of the underlying stream.
     *
     * @throws IOException if the underlying stream cannot be flushed.
     */
    @Override
    public void flush() throws IOException {
        super.flush();
    }

    /**
     * Writes the final output of the block cipher, then flushes and closes the underlying output stream.
     *
     * @throws IOException If the cipher could not be finished or the stream could not be closed.
     */
    @Override
    public void close() throws IOException {
        finish:
        {
            try {
                BlockCipherBuffer cipher = this.blockCipher;
                if (!Block.enabled) {
                    if (cipher == null) {
                        break finish;
                    }
                    cipher = this.blockCipher;
                }
                byte[] buf = new byte[cipher.getOutputSize(0)];
                int i = this.blockCipher.doFinal(buf, 0);
                if (i != 0) {
                    out.write(buf, 0, i);
                }
            } catch (Exception e) {
                throw new IOException(messagePrefix + e.toString());
            }
        }

        flush();
        super.close();
    }

}
