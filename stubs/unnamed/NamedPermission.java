// Stand-in for the named permission built from, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NamedPermission extends java.security.Permission {
	private final PermissionFactory factory;
	public NamedPermission(PermissionFactory factory, String name) {
		super(name);
		this.factory = factory;
	}
	public boolean implies(java.security.Permission permission) {
		return permission != null && permission.getClass() == this.getClass() && this.getName().equals(permission.getName());
	}
	public boolean equals(Object other) {
		return other instanceof NamedPermission && this.getName().equals(((NamedPermission)other).getName());
	}
	public int hashCode() {
		return this.getName().hashCode();
	}
	public String getActions() {
		return "";
	}
}
