// Stand-in for the resource pack read from a file or folder, which no file of the tree holds: a zip's entries, the default pack for what the zip lacks.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileResourcePack implements ResourcePack {
	public java.io.File file;
	private ZipFile zip;
	private final ResourcePack defaultPack = new DefaultResourcePack();
	public FileResourcePack(java.io.File file) {
		this.file = file;
	}
	public InputStream getResourceStream(String name) {
		try {
			if (this.zip == null) {
				this.zip = new ZipFile(this.file);
			}
			ZipEntry entry = this.zip.getEntry(name.startsWith("/") ? name.substring(1) : name);
			if (entry != null) {
				return this.zip.getInputStream(entry);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this.defaultPack.getResourceStream(name);
	}
	public void addListener(TextureManager listener) {
	}
	public void removeListener(TextureManager listener) {
	}
	public String getPackName() {
		return this.file.getName();
	}
	/**
	 * The description is the file name here, so pack.zip gives pack.zip; the real pack reads its
	 * description from the pack.txt inside it.
	 */
	public String getPackDescription() {
		return this.file.getName();
	}
	public String getPackVersion() {
		return "";
	}
	public String getPackPath() {
		return this.file.getPath();
	}
	public int getPackFormat() {
		return 1;
	}
}
