// Stand-in for the built-in default resource pack, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class InWorldResources implements ResourcePack {
}
