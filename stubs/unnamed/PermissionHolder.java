// Stand-in for the permission-check interface of PermissionGuard, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface PermissionHolder {
}
