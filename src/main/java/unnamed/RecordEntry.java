/*
 * Packet carrying a kind byte, a name, a descriptor and an int index. readFromStream and
 * writeToStream use the same field order, so a change to one needs the same change to the other,
 * and handle passes the packet to the handler's visit.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RecordEntry extends Packet {
	private int kind;
	private String name;
	private String descriptor;
	private int index;
	
	public RecordEntry() {}
	
	public RecordEntry(int t, String userName, String className, int type) {
	    this.kind = t;
	    this.name = userName;
	    this.descriptor = className;
	    this.index = type;
	}
  
	@Override
	public void readFromStream(DataInputStream source) throws IOException {
		
		// readByte sign-extends, so a kind of 200 written with writeByte reads back as -56.
		this.kind = source.readByte();
		this.name = readString(source, 16);
		this.descriptor = readString(source, 255);
		this.index = source.readInt();
	}
	
	@Override
	public void writeToStream(DataOutputStream target) throws IOException {
		target.writeByte(this.kind);
		this.writeString(this.name, target);
		this.writeString(this.descriptor, target);
		target.writeInt(this.index);
	}
	
	@Override
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	
	@Override
	public int getPacketSize() {
		// A 5-character name gives 13. The descriptor and index do not add to this size.
		return 3 + 2 * this.name.length();
	}
	
	public int getKind() {
		return this.kind;
	}
	
	public String getName() {
		return this.name;
	}
}
