// Stand-in for the dispense behaviour for splash potions, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SplashPotionDispenseBehavior implements DispenseBehavior {
}
