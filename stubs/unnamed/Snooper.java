// Stand-in for the usage-statistics snooper passed to the server's snooper hook, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Snooper {
	/**
	 * Entries are only collected here; the real snooper posts them to a server.
	 */
	private final java.util.Map data = new java.util.HashMap();
	private final String uniqueID = java.util.UUID.randomUUID().toString();
	public void addData(String key, Object value) {
		this.data.put(key, value);
	}
	public String getUniqueID() {
		return this.uniqueID;
	}
	public java.util.Map getEntries() {
		return this.data;
	}
}
