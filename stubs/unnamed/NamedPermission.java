// Stand-in for the named permission built from, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NamedPermission extends java.security.Permission {
}
