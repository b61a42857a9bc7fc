// Stand-in for the boat model, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * No boxes here, unlike the real boat model.
 */
public class BoatModel extends Model {
}
