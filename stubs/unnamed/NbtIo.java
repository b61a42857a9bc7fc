// Stand-in for the static NBT compound read/write on DataInput/DataOutput and gzip file streams, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NbtIo {
}
