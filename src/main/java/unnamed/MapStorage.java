/*
 * Caches named NamedToggle objects and persists them through the save handler's data files, plus a
 * table of per-key short counters. loadData returns a cached object or builds one from its file,
 * and setData registers one directly; both keep dataMap and dataList in step. saveAllData later
 * writes back only the objects whose enabled flag is set. The counters are read once at
 * construction, and each nextId call updates one and rewrites them all. With a null save handler
 * nothing is read or written, and everything lives only in memory.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapStorage
{
	/**
	 * May be null; every file access checks it first.
	 */
	private WorldSaveHandler2 saveHandler;
	/**
	 * Same objects as dataList, keyed by name for lookup; the list gives saveAllData an indexed
	 * pass.
	 */
	private Map dataMap = new HashMap();
	private List dataList = new ArrayList();
	/**
	 * Maps each key to the last id handed out by nextId.
	 */
	private Map idCounts = new HashMap();

	public MapStorage(WorldSaveHandler2 handler)
	{
		this.saveHandler = handler;
		// Loaded here so nextId continues from saved values instead of restarting at zero.
		this.loadIdCounts();
	}

	/**
	 * Returns null when no handler is set, no file exists or loading fails, and caches only
	 * non-null results, so a miss retries the file next call.
	 */
	public NamedToggle loadData(Class clazz, String name)
	{
		NamedToggle toggle = (NamedToggle)this.dataMap.get(name);

		if (toggle != null)
		{
			return toggle;
		}
		else
		{
			if (this.saveHandler != null)
			{
				try
				{
					File file1 = this.saveHandler.getDataFile(name);

					if (file1 != null && file1.exists())
					{
							try
							{
								// The class needs a public constructor taking the name as a
								// String.
								toggle = (NamedToggle)clazz.getConstructor(new Class[] {String.class}).newInstance(new Object[] {name});
							}
							catch (Exception exception)
							{
								// This is caught by the outer handler below, printed, and loadData
								// returns null.
								throw new RuntimeException(strings[3] + clazz.toString(), exception);
							}

							FileInputStream fileinputstream = new FileInputStream(file1);
							NBTTagCompound nbttagcompound = NbtIo.read(fileinputstream);
							fileinputstream.close();
							toggle.start(nbttagcompound.getCompoundTag(strings[2]));
					}
				}
				catch (Exception exception1)
				{
					exception1.printStackTrace();
				}
			}

			if (toggle != null)
			{
				this.dataMap.put(name, toggle);
				this.dataList.add(toggle);
			}

			return toggle;
		}
	}

	public void setData(String name, NamedToggle toggle)
	{
		if (toggle == null)
		{
			throw new RuntimeException(strings[0]);
		}
		else
		{
			if (this.dataMap.containsKey(name))
			{
				// The map's remove returns the old object, which is then taken out of the list, so
				// each name has at most one list entry.
				this.dataList.remove(this.dataMap.remove(name));
			}

			this.dataMap.put(name, toggle);
			this.dataList.add(toggle);
		}
	}

	public void saveAllData()
	{
		for (int i = 0; i < this.dataList.size(); ++i)
		{
			NamedToggle toggle = (NamedToggle)this.dataList.get(i);

			// The flag is cleared even if the write fails, because saveData prints and swallows
			// exceptions.
			if (toggle.isEnabled())
			{
				this.saveData(toggle);
				toggle.setEnabled(false);
			}
		}
	}

	private void saveData(NamedToggle toggle)
	{
		if (this.saveHandler != null)
		{
			try
			{
				File file = this.saveHandler.getDataFile(toggle.name);

				if (file != null)
				{
					NBTTagCompound nbttagcompound = new NBTTagCompound();
					toggle.stop(nbttagcompound);
					NBTTagCompound nbttagcompound1 = new NBTTagCompound();
					// Nested under the same key that loadData reads back with getCompoundTag.
					nbttagcompound1.setTag(strings[2], nbttagcompound);
					FileOutputStream fileoutputstream = new FileOutputStream(file);
					NbtIo.write(nbttagcompound1, fileoutputstream);
					fileoutputstream.close();
				}
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
		}
	}

	private void loadIdCounts()
	{
		try
		{
			// Cleared first so a missing or unreadable file leaves an empty table.
			this.idCounts.clear();

			if (this.saveHandler == null)
			{
				return;
			}

			File file1 = this.saveHandler.getDataFile(strings[1]);

			if (file1 != null && file1.exists())
			{
				DataInputStream datainputstream = new DataInputStream(new FileInputStream(file1));
				NBTTagCompound nbttagcompound = NbtIo.read((DataInput)datainputstream);
				datainputstream.close();
				Iterator iterator = nbttagcompound.getValues().iterator();

				while (iterator.hasNext())
				{
					Tag nbtbase = (Tag)iterator.next();

					// Only ShortTag entries become counters; other tag types are skipped.
					if (nbtbase instanceof ShortTag)
					{
						ShortTag nbttagshort = (ShortTag)nbtbase;
						String s = nbttagshort.getName();
						short short1 = nbttagshort.value;
						this.idCounts.put(s, Short.valueOf(short1));
					}
				}
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * A new key yields 0, then 1, 2 and so on; a saved value of 4 yields 5. Short arithmetic
	 * wraps, so 32767 is followed by -32768. The new value is returned even if writing fails.
	 */
	public int nextId(String key)
	{
		Short oshort = (Short)this.idCounts.get(key);

		if (oshort == null)
		{
			oshort = Short.valueOf((short)0);
		}
		else
		{
			oshort = Short.valueOf((short)(oshort.shortValue() + 1));
		}

		this.idCounts.put(key, oshort);

		if (this.saveHandler == null)
		{
			return oshort.shortValue();
		}
		else
		{
			try
			{
				File file = this.saveHandler.getDataFile(strings[1]);

				if (file != null)
				{
					NBTTagCompound nbttagcompound = new NBTTagCompound();
					// Every counter is written, so the file always holds the whole table.
					Iterator iterator = this.idCounts.keySet().iterator();

					while (iterator.hasNext())
					{
						String s1 = (String)iterator.next();
						short short1 = ((Short)this.idCounts.get(s1)).shortValue();
						nbttagcompound.setShort(s1, short1);
					}

					DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(file));
					NbtIo.write(nbttagcompound, (DataOutput)dataoutputstream);
					dataoutputstream.close();
				}
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}

			return oshort.shortValue();
		}
	}

	/**
	 * Holds the exception messages, the counter file's name and the compound key used above.
	 */
	private static final String[] strings;
	// Decodes the string table by XOR with a repeating five-value key
	static
	{
		String[] strs = new String[4];
		strs[0] = "".intern();
		strs[1] = "".intern();
		strs[2] = "".intern();
		strs[3] = "".intern();
		for (int i=0;i<strs.length;i++)
		{
			char[] c = strs[i].toCharArray();
			for (int j=0;j<c.length;j++)
			c[j] ^= new int[]{51,68,56,61,116}[j%5];
			strs[i] = new String(c).intern();
		}
		strings = strs;
	}
}
