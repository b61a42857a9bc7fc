// Stand-in for a damage source, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DamageSource {
}
