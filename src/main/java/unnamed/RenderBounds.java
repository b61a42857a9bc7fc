/*
 * Plain mutable holder for five double values and two int counts, with no behaviour of its own.
 */
package unnamed;

public class RenderBounds {

	public double boundX;
	public double boundY;
	public double boundZ;
	public double boundW;
	public double boundH;
	public int countA;
	public int countB;
}
