// Stand-in for the axis-aligned bounding box, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AxisAlignedBB {
	private static final AxisAlignedBBPool pool = new AxisAlignedBBPool();
	public double minX;
	public double minY;
	public double minZ;
	public double maxX;
	public double maxY;
	public double maxZ;
	public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}
	public static AxisAlignedBBPool obtainPooled() {
		return pool;
	}
	public boolean intersectsWith(AxisAlignedBB other) {
		return other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY && other.maxZ > this.minZ && other.minZ < this.maxZ;
	}
	public AxisAlignedBB expand(double x, double y, double z) {
		return obtainPooled().create(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}
	public double getAverageEdgeLength() {
		return (this.maxX - this.minX + this.maxY - this.minY + this.maxZ - this.minZ) / 3.0D;
	}
	public static AxisAlignedBB create(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}
	public AxisAlignedBB offset(double x, double y, double z) {
		this.minX += x;
		this.minY += y;
		this.minZ += z;
		this.maxX += x;
		this.maxY += y;
		this.maxZ += z;
		return this;
	}
	public AxisAlignedBB addCoord(double x, double y, double z) {
		double minX = this.minX, minY = this.minY, minZ = this.minZ, maxX = this.maxX, maxY = this.maxY, maxZ = this.maxZ;
		if (x < 0.0D) {
			minX += x;
		} else {
			maxX += x;
		}
		if (y < 0.0D) {
			minY += y;
		} else {
			maxY += y;
		}
		if (z < 0.0D) {
			minZ += z;
		} else {
			maxZ += z;
		}
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}
	public boolean isVecInside(PathPoint vec) {
		return vec.xCoord > this.minX && vec.xCoord < this.maxX && vec.yCoord > this.minY && vec.yCoord < this.maxY && vec.zCoord > this.minZ && vec.zCoord < this.maxZ;
	}
	public PathTarget calculateIntercept(PathPoint start, PathPoint end) {
		PathPoint[] hits = new PathPoint[] {start.getIntermediateWithXValue(end, this.minX), start.getIntermediateWithXValue(end, this.maxX), start.getIntermediateWithYValue(end, this.minY), start.getIntermediateWithYValue(end, this.maxY), start.getIntermediateWithZValue(end, this.minZ), start.getIntermediateWithZValue(end, this.maxZ)};
		PathPoint best = null;
		int side = -1;
		for (int i = 0; i < hits.length; ++i) {
			PathPoint hit = hits[i];
			if (hit == null) {
				continue;
			}
			boolean inside = i < 2 ? hit.yCoord >= this.minY && hit.yCoord <= this.maxY && hit.zCoord >= this.minZ && hit.zCoord <= this.maxZ : (i < 4 ? hit.xCoord >= this.minX && hit.xCoord <= this.maxX && hit.zCoord >= this.minZ && hit.zCoord <= this.maxZ : hit.xCoord >= this.minX && hit.xCoord <= this.maxX && hit.yCoord >= this.minY && hit.yCoord <= this.maxY);
			if (inside && (best == null || start.squaredDistanceTo(hit) < start.squaredDistanceTo(best))) {
				best = hit;
				side = new int[] {4, 5, 0, 1, 2, 3}[i];
			}
		}
		return best == null ? null : new PathTarget(0, 0, 0, side, best);
	}
	public AxisAlignedBB setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
			this.minX = minX;
			this.minY = minY;
			this.minZ = minZ;
			this.maxX = maxX;
			this.maxY = maxY;
			this.maxZ = maxZ;
			return this;
		}
	public AxisAlignedBB copy() {
		return new AxisAlignedBB(this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
	}
	// how far a box may move along one axis (at most offset) before it meets this box
	public double calculateXOffset(AxisAlignedBB box, double offset) {
		if (box.maxY <= this.minY || box.minY >= this.maxY || box.maxZ <= this.minZ || box.minZ >= this.maxZ) {
			return offset;
		}
		if (offset > 0.0D && box.maxX <= this.minX) {
			offset = Math.min(offset, this.minX - box.maxX);
		} else if (offset < 0.0D && box.minX >= this.maxX) {
			offset = Math.max(offset, this.maxX - box.minX);
		}
		return offset;
	}
	public double calculateYOffset(AxisAlignedBB box, double offset) {
		if (box.maxX <= this.minX || box.minX >= this.maxX || box.maxZ <= this.minZ || box.minZ >= this.maxZ) {
			return offset;
		}
		if (offset > 0.0D && box.maxY <= this.minY) {
			offset = Math.min(offset, this.minY - box.maxY);
		} else if (offset < 0.0D && box.minY >= this.maxY) {
			offset = Math.max(offset, this.maxY - box.minY);
		}
		return offset;
	}
	public double calculateZOffset(AxisAlignedBB box, double offset) {
		if (box.maxX <= this.minX || box.minX >= this.maxX || box.maxY <= this.minY || box.minY >= this.maxY) {
			return offset;
		}
		if (offset > 0.0D && box.maxZ <= this.minZ) {
			offset = Math.min(offset, this.minZ - box.maxZ);
		} else if (offset < 0.0D && box.minZ >= this.maxZ) {
			offset = Math.max(offset, this.maxZ - box.minZ);
		}
		return offset;
	}
}
