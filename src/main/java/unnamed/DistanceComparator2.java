/*
 * Orders ChunkRenderer objects by the squared distance of their centres from an Entity's position
 * at construction time, so an ascending sort puts the nearest first; compare only casts its
 * arguments and delegates.
 */
package unnamed;

import java.util.Comparator;

public class DistanceComparator2 implements Comparator {

	/**
	 * Negated entity coordinates captured once, so later movement of the entity does not change
	 * the ordering.
	 */
	private double offsetX;
	private double offsetY;
	private double offsetZ;

	public DistanceComparator2(Entity entity) {
		this.offsetX = -entity.posX;
		this.offsetY = -entity.posY;
		this.offsetZ = -entity.posZ;
	}

	public int compareDistance(ChunkRenderer first, ChunkRenderer second) {
		double x1 = first.centerX + this.offsetX;
		double y1 = first.centerY + this.offsetY;
		double z1 = first.centerZ + this.offsetZ;
		double x2 = second.centerX + this.offsetX;
		double y2 = second.centerY + this.offsetY;
		double z2 = second.centerZ + this.offsetZ;
		// The difference is scaled by 1024 and truncated, so squared distances of 100.0 and
		// 100.0005 give -0.512, which becomes 0 and counts as equal.
		return (int)(((x1 * x1 + y1 * y1 + z1 * z1) - (x2 * x2 + y2 * y2 + z2 * z2)) * 1024.0D);
	}

	public int compare(Object first, Object second) {
		return this.compareDistance((ChunkRenderer)first, (ChunkRenderer)second);
	}
}
