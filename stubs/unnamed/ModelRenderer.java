// Stand-in for a model part, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ModelRenderer {
}
