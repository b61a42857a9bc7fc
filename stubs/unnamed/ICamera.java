// Stand-in for the frustum/camera interface implemented by FrustumCuller, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ICamera {
}
