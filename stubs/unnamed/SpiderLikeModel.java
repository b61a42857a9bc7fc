// Stand-in for the model of the mob ScaledMobRenderer draws, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpiderLikeModel extends Model {
}
