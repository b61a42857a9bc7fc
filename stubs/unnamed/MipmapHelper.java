// Stand-in for the static mipmap bookkeeping for TextureManager, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MipmapHelper {
}
