/*
 * Adds no members to ConfigBase, so a type that implements it takes on only ConfigBase's contract.
 */
package unnamed;

public interface ItemContainer extends ConfigBase {
}
