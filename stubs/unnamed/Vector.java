// Stand-in for the dispense position, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Vector {
	double getX();
	double getY();
	double getZ();
}
