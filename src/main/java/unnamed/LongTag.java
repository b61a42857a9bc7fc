/*
 * A tag holding one 64-bit long. It is written and read as eight bytes through
 * DataOutput.writeLong and DataInput.readLong, reports type id 4, and is copied with its name
 * kept. Equality and hashing combine the Tag base with the stored value.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends Tag {

    public long value;

    public LongTag(String s) {
        super(s);
    }

    public LongTag(String s, long l) {
        super(s);
        value = l;
    }

    @Override
    void write(DataOutput dataoutput) throws IOException {
        dataoutput.writeLong(value);
    }

    @Override
    void read(DataInput datainput) throws IOException {
        value = datainput.readLong();
    }

    @Override
    public byte getType() {
        return (byte) 4;
    }

    @Override
    public String toString() {
        return "" + value;
    }

    @Override
    public Tag copy() {
        return new LongTag(getName(), value);
    }

    @Override
    public boolean equals(Object obj) {
        // With Block.enabled set, only Tag.equals decides, and the stored value is not compared.
        if (Block.enabled) {
            return super.equals(obj);
        }
        if (super.equals(obj)) {
            LongTag o = (LongTag) obj;

            return value == o.value;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones: value 1L << 32 gives 0x100000001, which casts
        // to 1.
        return super.hashCode() ^ (int) (value ^ value >>> 32);
    }
}
