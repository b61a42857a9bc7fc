// Stand-in for the factory passed to NamedPermission, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PermissionFactory {
	public static final PermissionFactory defaultFactory = new PermissionFactory();
}
