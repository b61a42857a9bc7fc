// Stand-in for the hostile mob, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SkeletonLikeEntity extends AbstractMonster {
}
