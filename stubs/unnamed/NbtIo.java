// Stand-in for the static NBT compound read/write on DataInput/DataOutput and gzip file streams, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NbtIo {
	public static NBTTagCompound read(java.io.InputStream input) throws java.io.IOException {
		java.io.DataInputStream stream = new java.io.DataInputStream(new java.io.BufferedInputStream(new java.util.zip.GZIPInputStream(input)));
		try {
			return read((java.io.DataInput)stream);
		} finally {
			stream.close();
		}
	}
	public static void write(NBTTagCompound tag, java.io.OutputStream output) throws java.io.IOException {
		java.io.DataOutputStream stream = new java.io.DataOutputStream(new java.util.zip.GZIPOutputStream(output));
		try {
			write(tag, (java.io.DataOutput)stream);
		} finally {
			stream.close();
		}
	}
	public static NBTTagCompound read(java.io.DataInput input) throws java.io.IOException {
		// Any nonzero type is read as a compound and a 0 gives an empty one; the game's reader
		// fails unless the root is a compound.
		byte type = input.readByte();
		NBTTagCompound tag = new NBTTagCompound(type == 0 ? "" : input.readUTF());
		if (type != 0) {
			tag.read(input);
		}
		return tag;
	}
	public static void write(NBTTagCompound tag, java.io.DataOutput output) throws java.io.IOException {
		output.writeByte(tag.getType());
		output.writeUTF(tag.getName());
		tag.write(output);
	}
	public static NBTTagCompound read(java.io.File file) throws java.io.IOException {
		if (!file.exists()) {
			return null;
		}
		java.io.DataInputStream stream = new java.io.DataInputStream(new java.io.FileInputStream(file));
		try {
			return read((java.io.DataInput)stream);
		} finally {
			stream.close();
		}
	}
	public static void write(NBTTagCompound tag, java.io.File file) throws java.io.IOException {
		java.io.DataOutputStream stream = new java.io.DataOutputStream(new java.io.FileOutputStream(file));
		try {
			write(tag, (java.io.DataOutput)stream);
		} finally {
			stream.close();
		}
	}
}
