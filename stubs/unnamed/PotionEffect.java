// Stand-in for a potion effect, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PotionEffect {
}
