package unnamed;

/**
 * implements a cipher feedback mode on top of a block cipher.
 */
public class FeedbackCipher
	implements BlockCipher
{
	private byte[]					IV;
	private byte[]					FB;
	private byte[]					OFB;
	private int 					blockSize;

	private BlockCipher 			cipher = null;
	private boolean 				encrypting;
	
    /**
     * Basic constructor.
     *
     * @param cipher the block cipher to be used as the basis of the
     * feedback mode.
     * @param blockSize the block size in bits (note: a multiple of 8)
     */
    public FeedbackCipher(
		BlockCipher 	cipher,
		int 			blockSize)
    {
        this.cipher = cipher;
        this.blockSize = blockSize / 8;
        
        this.IV = new byte[cipher.getBlockSize()];
        this.FB = new byte[cipher.getBlockSize()];
        this.OFB = new byte[cipher.getBlockSize()];
    }

    /**
     * Initialise the cipher and, possibly, the initialisation vector (IV).
     * An IV which is too short is padded with leading zeros.
     *
     * @param encrypting if true the cipher is initialised for
     *  encryption, if false for decryption.
     * @param params the key and other data required by the cipher.
     */
    public void init(
        boolean     encrypting, 
        CipherParameters   params) 
    {
        this.encrypting = encrypting;

        if (params instanceof ParametersWithIV )
        {
			ParametersWithIV	p = (ParametersWithIV)params; 
			byte[]			iv = p.getIV();

			if (iv.length < IV.length)
			{
				System.arraycopy(iv, 0, IV, IV.length - iv.length, iv.length);
				for (int i = 0; i < IV.length - iv.length; i++)
				{
					IV[i] = 0;
				}
			}
			else 
			{
				System.arraycopy(iv, 0, IV, 0, IV.length);
			}
            reset();
			
            if (p.getParameters() != null)
            {
                cipher.init(true, p.getParameters());
            }
        }
        else
        {
            reset();

            cipher.init(true, params);
        }
    }

    private static final String[] labels = {
            decode(""), decode(""), decode("")
    };

    // XOR-decodes an obfuscated string literal with a repeating 5-char key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 91;
                break;
            case 1:
                key = 63;
                break;
            case 2:
                key = 36;
                break;
            case 3:
                key = 67;
                break;
            default:
                key = 70;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

	/**
	 * return the algorithm name and the block size.
	 *
	 * @return the name of the algorithm the cipher implements.
	 */
	public String getAlgorithmName()
	{
		return cipher.getAlgorithmName() + labels[0] + (blockSize * 8);
	}

	/**
	 * return the block size we are operating at.
	 *
	 * @return the block size we are operating at (in bytes).
	 */
	public int getBlockSize()
	{
		return blockSize;
	}

	/**
	 * Process one block of input from the array in and write it to 
	 * the out array.
	 *
	 * @param in the array containing the input data.
	 * @param inOff offset into the in array the data starts at.
	 * @param out the array the output data will be copied into.
	 * @param outOff the offset into the out array the output will start at.
	 * @exception DataLengthException if there isn't enough data in in, or
	 * space in out.
	 * @return the number of bytes processed and produced.
	 */
	public int processBlock(
		byte[]      in, 
		int         inOff, 
		byte[]      out, 
		int         outOff)
	{
		return (encrypting)
			? encryptBlock(in, inOff, out, outOff)
			: decryptBlock(in, inOff, out, outOff);
	}

	/**
	 * Process one block of input from the array in and write it to 
	 * the out array.
	 *
	 * @param in the array containing the input data.
	 * @param inOff offset into the in array the data starts at.
	 * @param out the array the output data will be copied into.
	 * @param outOff the offset into the out array the output will start at.
	 * @exception DataLengthException if there isn't enough data in in, or
	 * space in out.
	 * @return the number of bytes processed and produced.
	 */
	public int encryptBlock(
		byte[]      in, 
		int         inOff, 
		byte[]      out, 
		int         outOff)
	{
		if ((inOff + blockSize) > in.length)
		{
			throw new DataLengthException(labels[1]);
		}

		if ((outOff + blockSize) > out.length)
		{
			throw new DataLengthException(labels[2]);
		}

		cipher.processBlock(FB, 0, OFB, 0);

        for (int i = 0; i < blockSize; i++)
        {
            out[outOff + i] = (byte)(OFB[i] ^ in[inOff + i]);
        }
		
		System.arraycopy(FB, blockSize, FB, 0, FB.length - blockSize);
		System.arraycopy(out, outOff, FB, FB.length - blockSize, blockSize);
		
		return blockSize;
	}

	/**
	 * Process one block of input from the array in and write it to 
	 * the out array.
	 *
	 * @param in the array containing the input data.
	 * @param inOff offset into the in array the data starts at.
	 * @param out the array the output data will be copied into.
	 * @param outOff the offset into the out array the output will start at.
	 * @exception DataLengthException if there isn't enough data in in, or
	 * space in out.
	 * @return the number of bytes processed and produced.
	 */
	public int decryptBlock(
		byte[]      in, 
		int         inOff, 
		byte[]      out, 
		int         outOff)
	{
		if ((inOff + blockSize) > in.length)
		{
			throw new DataLengthException(labels[1]);
		}

		if ((outOff + blockSize) > out.length)
		{
			throw new DataLengthException(labels[2]);
		}

		cipher.processBlock(FB, 0, OFB, 0);

        System.arraycopy(FB, blockSize, FB, 0, FB.length - blockSize);
        
        System.arraycopy(in, inOff, FB, FB.length - blockSize, blockSize);

        for (int i = 0; i < blockSize; i++)
        {
            out[outOff + i] = (byte)(OFB[i] ^ in[inOff + i]);
        }
		
		return blockSize;
	}

	/**
	 * reset the chaining vector to the IV.
	 */
	public void reset()
	{
		System.arraycopy(IV, 0, FB, 0, IV.length);

		cipher.reset();
	}
}
