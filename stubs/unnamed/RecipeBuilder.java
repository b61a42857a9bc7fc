// Stand-in for the crafting recipe registry singleton, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RecipeBuilder {
}
