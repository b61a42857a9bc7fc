// Stand-in for the statistics file writer held by the main class (Minecraft.stats), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StatFileWriter {
}
