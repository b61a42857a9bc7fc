// Stand-in for the texture-pack list held by TextureManager, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ResourceProvider {
}
