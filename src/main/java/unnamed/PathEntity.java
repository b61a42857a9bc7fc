package unnamed;

public class PathEntity
{
	/** Contains the points in this path */
	private final Position3i[] points;
	/** PathEntity Array Index the Entity is currently targeting */
	private int index;
	/**
	 * The total length of the path.
	 */
	private int pointCount;

	public PathEntity(Position3i[] points)
	{
		this.points = points;
		this.pointCount = points.length;
	}

	/**
	 * Directs this path to the next point in its array
	 */
	public void advance()
	{
		++this.index;
	}

	/**
	 * Returns true if this path has reached the end
	 */
	public boolean isFinished()
	{
		return this.index >= this.pointCount;
	}

	/**
	 * returns the last PathPoint of the path, or null if it has none
	 */
	public Position3i getFinalPoint()
	{
		return this.pointCount > 0 ? this.points[this.pointCount - 1] : null;
	}

	/**
	 * return the PathPoint located at the specified PathIndex, usually the
	 * current one
	 */
	public Position3i getPoint(int index)
	{
		return this.points[index];
	}

	public int getPointCount()
	{
		return this.pointCount;
	}

	public void setPointCount(int count)
	{
		this.pointCount = count;
	}

	public int getCurrentIndex()
	{
		return this.index;
	}

	public void setCurrentIndex(int index)
	{
		this.index = index;
	}

	/**
	 * Gets the vector of the PathPoint associated with the given index.
	 */
	public PathPoint getPosition(Entity entity, int index)
	{
		double d0 = this.points[index].posX + (int)(entity.width + 1.0F) * 0.5D;
		double d1 = this.points[index].posY;
		double d2 = this.points[index].posZ + (int)(entity.width + 1.0F) * 0.5D;
		return entity.world.getVecPool().obtain(d0, d1, d2);
	}

	/**
	 * Returns the current point of this path as a vector
	 */
	public PathPoint getCurrentPosition(Entity entity)
	{
		return getPosition(entity, this.index);
	}

	/**
	 * Returns true if these two paths have the same points; false otherwise.
	 */
	public boolean isSamePath(PathEntity other)
	{
		if (other == null)
		{
			return false;
		}

		if (other.points.length != this.points.length)
		{
			return false;
		}
		else
		{
			for (int i = 0; i < this.points.length; ++i)
			{
				if (this.points[i].posX != other.points[i].posX)
				{
					return false;
				}

				if (this.points[i].posY != other.points[i].posY)
				{
					return false;
				}

				if (this.points[i].posZ != other.points[i].posZ)
				{
					return false;
				}
			}

			return true;
		}
	}

	/**
	 * Returns true if this points to the same location as the given PathPoint.
	 */
	public boolean isFinalPointAt(PathPoint vec)
	{
		Position3i pathpoint = this.getFinalPoint();
		return pathpoint == null ? false : (pathpoint.posX == (int)vec.xCoord && pathpoint.posZ == (int)vec.zCoord);
	}
}
