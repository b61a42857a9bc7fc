// Stand-in for the login session, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ServerInfo {
	public String username;
	public String token;
	public ServerInfo(String username, String token) {
		this.username = username;
		this.token = token;
	}
}
