// Stand-in for the tool material enum with getMaxUses, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum ToolMaterial {
}
