package QualeZo;

import com.jcraft.jogg.Packet;
import unnamed.GlobalFlags;

public class PacketBuffer
{
	
	/*
	/ ========================================================================
	/ Data section
	/ ========================================================================
	*/
	byte[] data;

	byte[] header = new byte[282];

	public int endOfStream;
	/*
	/ ========================================================================
	/ Internal constants
	/ ========================================================================
	*/
	
	private final static String magic;
	static {
		String m;
		{
			char[] encryptedMagic = "".toCharArray();
			// a string of one character is always decoded once
			int start = (encryptedMagic.length == 1) ? 1 : 0;
			for (int i = 0, endIndex = encryptedMagic.length; start != 0 || i < endIndex; ++i) {
				char[] chars = encryptedMagic;
				int index = i;
				char c = chars[index];
				int xorKey;
				switch (i % 5) {
					
				case 0: xorKey = 77;
				break;
				
				case 1: xorKey = 46;
				break;
				
				case 2: xorKey = 99;
				break;
				
				case 3: xorKey = 3;
				break;
				
				default: xorKey = 57;
				break;
				}
				chars[index] = (char)(c ^ xorKey);
				start = 0;
			}
			m = new String(encryptedMagic).intern();
		}
		magic = m;
	}

	PacketBuffer(int serialno)
	{
		this();
		reset(serialno);
	}

	public PacketBuffer()
	{
		init();
	}

	void init()
	{
		capacity = 0x4000;
		data = new byte[capacity];

		entry_capacity = 32 * 32;
		lacing_vals = new int[entry_capacity];
		granule_vals = new long[entry_capacity];
	}

	public void reset(int serialno)
	{
		if (data == null)
		{
			init();
		}
		else
		{
			for (int i = 0; i < data.length; i++)
			{
				data[i] = 0;
			}
			for (int i = 0; i < lacing_vals.length; i++)
			{
				lacing_vals[i] = 0;
			}
			for (int i = 0; i < granule_vals.length; i++)
			{
				granule_vals[i] = 0;
			}
		}

		serialNo = serialno;
	}

	public void clear()
	{
		data = null;
		lacing_vals = null;
		granule_vals = null;
	}

	void release()
	{
		clear();
	}

	/* grow the storage vectors if necessary */

	void ensureDataCapacity(int bytes)
	{
		if (capacity <= size + bytes)
		{
			capacity += bytes + 1024;

			byte[] foo = new byte[capacity];
			System.arraycopy(data, 0, foo, 0, data.length);
			data = foo;
		}
	}

	void ensureEntryCapacity(int vals)
	{
		if (entry_capacity <= entries + vals)
		{
			entry_capacity += vals + 32;

			int[] foo = new int[entry_capacity];
			System.arraycopy(lacing_vals, 0, foo, 0, lacing_vals.length);
			lacing_vals = foo;

			long[] goo = new long[entry_capacity];
			System.arraycopy(granule_vals, 0, goo, 0, granule_vals.length);
			granule_vals = goo;
		}
	}

	/* Collection of a packet into the bitstream. */

	public int addPacket(Packet op)
	{
		int segments = op.bytes / 255 + 1;
		int vals;

		if (consumed != 0)
		{
			size -= consumed;
			if (size != 0)
			{
				System.arraycopy(data, consumed, data, 0, size);
			}
			consumed = 0;
		}

		ensureDataCapacity(op.bytes);

		ensureEntryCapacity(segments);

		System.arraycopy(op.packet_base, op.packet, data, size, op.bytes);
		size += op.bytes;

		for (vals = 0; vals < segments - 1; vals++)
		{
			lacing_vals[entries + vals] = 255;
			granule_vals[entries + vals] = granulepos;
		}
		lacing_vals[entries + vals] = op.bytes % 255;
		granulepos = granule_vals[entries + vals] = op.granulepos;

		/* flag the first segment as the beginning of the packet */
		lacing_vals[entries] |= 0x100;

		entries += segments;

		packetno++;

		if (op.e_o_s != 0)
			endOfStream = 1;

		return (0);
	}

	/* Extract the next complete packet; returns 0 when there is none
       and -1 when a hole in the packet sequence is reached. */
	public int getPacket(Packet op)
	{
		int lacing_ptr = entry_ptr;

		if (decoded <= lacing_ptr)
		{
			return 0;
		}

		/* hole in the data: skip the marker */
		if ((lacing_vals[lacing_ptr] & 0x400) != 0)
		{
			entry_ptr++;
			packetno++;
			return -1;
		}

		int vals = lacing_vals[lacing_ptr] & 0xff;

		op.packet_base = data;
		op.packet = consumed;
		op.e_o_s = (lacing_vals[lacing_ptr] & 0x200);
		op.b_o_s = (lacing_vals[lacing_ptr] & 0x100);
		op.bytes = 0;

		op.bytes += vals;

		while (vals == 255)
		{
			int val = lacing_vals[++lacing_ptr];
			vals = val & 0xff;
			if ((val & 0x200) != 0)
				op.e_o_s = 0x200;
			op.bytes += vals;
		}

		op.packetno = packetno;
		op.granulepos = granule_vals[lacing_ptr];

		consumed += op.bytes;
		entry_ptr = lacing_ptr + 1;
		packetno++;

		return 1;
	}

	/*
	/ ========================================================================
	/ Logic
	/ ========================================================================
	*/

	public int assemblePage(CrcBuffer op)
	{
		byte[] header_base = op.buf;
		int header = op.pos;
		byte[] body_base = op.srcBuf;
		int body = op.srcPos;
		int body_len = op.srcLength;
		int lp = 0;
		int version = op.getTag();
		int continued = op.hasFlagOne();
		int bos = op.hasFlagTwo();
		int eos = op.hasFlagFour();
		long granules = op.readLong();
		int serialno = op.readInt();
		int pageno = op.readIntAt18();
		int segments = header_base[header + 27 - 1] & 0xff;
		int temp_entries = entry_ptr;

		/* clean up 'returned data' */
		{
			/* we need to 'make room' for the next page if
			 * we've had some data consumed */
			if (consumed != 0)
			{
				size -= consumed;
				if (size != 0)
				{
					System.arraycopy(data, consumed, data, 0, size);
				}
				consumed = 0;
			}

			if (entries - temp_entries != 0)
			{
				System.arraycopy(lacing_vals, temp_entries, lacing_vals, 0, entries - temp_entries);
				System.arraycopy(granule_vals, temp_entries, granule_vals, 0, (entries - temp_entries));
			}

			entries -= temp_entries;
			decoded -= temp_entries;
			entry_ptr = 0;
		}

		if (serialno != this.serialNo)
			return (-1);

		if (version > 0)
			return (-1);

		ensureEntryCapacity(segments + 1);

		if (pageno != pageSequence)
		{
			int i;

			/*
			 * whoops; lost a page. Mark the hole in the
			 * packet sequence
			 */
			for (i = this.decoded; i < this.entries; i++)
			{
				this.size -= this.lacing_vals[i] & 0xff;
			}

			this.entries = this.decoded;
			if (pageSequence != -1)
			{
				this.lacing_vals[this.entries++] = 0x400;
				this.decoded++;
			}

			/* the start of a continued packet was lost with the
			   missing page, so skip its remaining segments */
			if (continued != 0)
			{
				bos = 0;
				for (; lp < segments; lp++)
				{
					int val = header_base[header + 27 + lp] & 0xff;
					body += val;
					body_len -= val;
					if (val < 255)
					{
						lp++;
						break;
					}
				}
			}
		}

		if (body_len != 0)
		{
			ensureDataCapacity(body_len);
			System.arraycopy(body_base, body, data, size, body_len);
			size += body_len;
		}

		/* assign the segment entries and flush the last granulepos
		   of the page */
		int saved = -1;
		while (lp < segments)
		{
			int val = header_base[header + 27 + lp] & 0xff;
			lacing_vals[entries] = val;
			granule_vals[entries] = -1;
			if (bos != 0)
			{
				lacing_vals[entries] |= 0x100;
				bos = 0;
			}
			if (val < 255)
				saved = entries;
			entries++;
			lp++;
			if (val < 255)
				decoded = entries;
		}

		if (saved != -1)
			granule_vals[saved] = granules;

		if (eos != 0)
		{
			endOfStream = 1;
			if (entries > 0)
				lacing_vals[entries - 1] |= 0x200;
		}
		pageSequence = pageno + 1;

		if (GlobalFlags.enabled)
			BitStream.state++;

		return 0;
	}

	/* Build a page from the buffered segments into op. Returns 0 when
	 * there is nothing to put into a page. */

	public int getPage(CrcBuffer op)
	{
		int vals = 0;
		int maxvals = (entries > 255 ? 255 : entries);
		int bytes = 0;
		int acc = 0;
		long granule_pos = granule_vals[0];

		if (maxvals == 0)
			return 0;

		/*
		 * construct a page
		 */
		/* decide how many segments to include */

		/*
		 * If this is the initial header case, the first page must
		 * only include the initial header packet
		 */
		if (headerStarted == 0)
		{ /* 'initial header page' case */
			granule_pos = 0;
			for (vals = 0; vals < maxvals; vals++)
			{
				if ((lacing_vals[vals] & 0xff) < 255)
				{
					vals++;
					break;
				}
			}
		}
		else
		{
			for (vals = 0; vals < maxvals; vals++)
			{
				if (acc > 4096)
					break;
				int val = (lacing_vals[vals] & 0xff);
				acc += val;
				granule_pos = granule_vals[vals];
			}
		}

		System.arraycopy(new byte[] {'O', 'g', 'g', 'S'}, 0, header, 0, 4); // the Ogg capture pattern

		header[4] = 0;
		header[5] = 0;

		/* flags */
		if ((lacing_vals[0] & 0x100) == 0)
			header[5] |= 0x01;
		if (headerStarted == 0)
			header[5] |= 0x02;
		if (endOfStream != 0 && entries == vals)
			header[5] |= 0x04;
		headerStarted = 1;

		/* 64 bits of PCM position */
		for (int i = 6; i < 14; i++)
		{
			header[i] = (byte)granule_pos;
			granule_pos >>>= 8;
		}

		/* 32 bits of stream serial number */
		{
			int _serialno = serialNo;
			for (int i = 14; i < 18; i++)
			{
				header[i] = (byte)_serialno;
				_serialno >>>= 8;
			}
		}

		/* 32 bits of page counter */
		if (pageSequence == -1)
			pageSequence = 0;

		{
			int _pageno = pageSequence++;
			for (int i = 18; i < 22; i++)
			{
				header[i] = (byte)_pageno;
				_pageno >>>= 8;
			}
		}

		/* zero for computation; filled in later */
		header[22] = 0;
		header[23] = 0;
		header[24] = 0;
		header[25] = 0;

		/* segment table */
		header[26] = (byte)vals;
		for (int i = 0; i < vals; i++)
		{
			header[i + 27] = (byte)lacing_vals[i];
			bytes += (header[i + 27]) & 0xff;
		}

		op.buf = header;
		op.pos = 0;
		op.length = headerLength = vals + 27;
		op.srcBuf = data;
		op.srcPos = consumed;
		op.srcLength = bytes;

		/* advance state */
		entries -= vals;
		System.arraycopy(lacing_vals, vals, lacing_vals, 0, entries);
		System.arraycopy(granule_vals, vals, granule_vals, 0, entries);
		consumed += bytes;

		op.updateCrc();

		return 1;
	}

	public int shouldFlush(CrcBuffer op)
	{
		if (endOfStream != 0 && entries != 0 || (size - consumed) > 4096 || entries >= 255 || (entries != 0 && headerStarted == 0))
			return getPage(op);
		return 0;
	}
	/*
	/ ========================================================================
	/ Accessors
	/ ========================================================================
	*/

	public int isEndOfStream()
	{
		return endOfStream;
	}
	/*
	/ ========================================================================
	/ Other utility methods
	/ ========================================================================
	*/

	public int clearState()
	{
		size = 0;
		consumed = 0;
		entries = 0;
		decoded = 0;
		entry_ptr = 0;
		headerLength = 0;
		endOfStream = 0;
		headerStarted = 0;
		pageSequence = -1;
		packetno = 0;
		granulepos = 0;

		return (0);
	}
	/*
	/ ========================================================================
	/ Member variables
	/ ========================================================================
	*/

	int capacity; //How many values can be in data

	int entry_capacity; //How many values can be in lacing_vals

	int size; // bytes held in data

	private int consumed; // bytes of data already handed out as packets

	int entries; // segments held in lacing_vals

	int[] lacing_vals;

	long[] granule_vals;

	int decoded; // segments that belong to complete packets

	int entry_ptr; // next segment to hand out as a packet

	int headerLength;

	int headerStarted;

	int serialNo;
	int pageSequence;
	long packetno;
	long granulepos;
};
