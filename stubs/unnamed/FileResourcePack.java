// Stand-in for the resource pack read from a file or folder, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class FileResourcePack implements ResourcePack {
	public java.io.File file;
}
