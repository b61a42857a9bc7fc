package unnamed;

/**
 * 封装笛卡尔坐标系中的三维可变向量，
 * 基于对象池实现运算结果的回收复用，减少临时对象产生
 * PathPoint implements a mutable 3-dimensional vector class.
 * The results of calculations are taken from an object pool so that
 * objects can be reused.
 */
public class PathPoint
{
	/**
	 * Object pool used for the results of calculations
	 */
	public final RecyclingPool pool;
	/**
	 * x轴上的分量
	 * 向量在x轴上的投影长度
	 * The X component of a PathPoint
	 */
	public double xCoord;

	/**
	 * y轴上的分量
	 * 向量在y轴上的投影长度
	 * The Y component of a PathPoint
	 */
	public double yCoord;

	/**
	 * z轴上的分量
	 * 向量在z轴上的投影长度
	 * The Z component of a PathPoint
	 */
	public double zCoord;

	/**
	 * Static pool reference
	 */
	public static final RecyclingPool sharedPool;

	/**
	 * 三参方法，将传入的三个分量封装并返回结果
	 * Returns a PathPoint with the values of the three parameters
	 */
	public static PathPoint create(double x, double y, double z)
	{
		return new PathPoint(sharedPool, x, y, z);
	}

	/**
	 * 内部构造器，记录所属对象池并初始化x,y,z轴上的长度值
	 * Initializes the PathPoint with the components received and the pool
	 * received.
	 */
	protected PathPoint(RecyclingPool pool, double x, double y, double z)
	{
		// Force casting -0.0 to 0.0
		if (x == -0.0D)
		{
			x = 0.0D;
		}

		if (y == -0.0D)
		{
			y = 0.0D;
		}

		if (z == -0.0D)
		{
			z = 0.0D;
		}

		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
		this.pool = pool;
	}

	/**
	 * Sets all the components to specific values
	 */
	protected PathPoint setComponents(double x, double y, double z)
	{
		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
		return this;
	}

	/**
	 * 计算两个点在各坐标轴上的差值
	 * Returns a PathPoint which will have the value other.coord - this.coord
	 */
	public PathPoint subtract(PathPoint other)
	{
		return pool.obtain(other.xCoord - this.xCoord, other.yCoord - this.yCoord, other.zCoord - this.zCoord);
	}

	/**
	 * 对PathPoint的分量标准化
	 * Depending on the value of length, returns a PathPoint with the components
	 * set to zero, or a PathPoint with the components set to
	 * this.coords/length
	 */
	public PathPoint normalize()
	{
		double length = (double)MathHelper.sqrtDouble(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
		return length < 1.0E-4D ? this.pool.obtain(0.0D, 0.0D, 0.0D) : this.pool.obtain(this.xCoord / length, this.yCoord / length, this.zCoord / length);
	}
	/**
	 * 点积
	 * 也叫内积，数量积，结果为标量(数量)
	 * Returns the sum of the multiplications of each component
	 */
	public double dotProduct(PathPoint other)
	{
		return this.xCoord * other.xCoord + this.yCoord * other.yCoord + this.zCoord * other.zCoord;
	}
	/**
	 * 叉积
	 * 也叫外积，向量积，结果向量垂直于两个向量所在的平面
	 * Returns the cross product of this vector and the one passed
	 */
	public PathPoint crossProduct(PathPoint other)
	{
		return this.pool.obtain(this.yCoord * other.zCoord - this.zCoord * other.yCoord, this.zCoord * other.xCoord - this.xCoord * other.zCoord, this.xCoord * other.yCoord - this.yCoord * other.xCoord);
	}

	/**
	 * 计算偏移后的点
	 * 返回一个坐标分量分别加上对应偏移量的点
	 * Returns a PathPoint with the coords value of xOffset + this.coord ...
	 */
	public PathPoint add(double xOffset, double yOffset, double zOffset)
	{
		return this.pool.obtain(this.xCoord + xOffset, this.yCoord + yOffset, this.zCoord + zOffset);
	}

	/**
	 * 计算二点之间的距离(勾股定理)
	 * Euclidean距离
	 * 即两点之间直线长度
	 * Returns the distance to the PathPoint passed
	 */
	public double distanceTo(PathPoint other)
	{
		double deltaX = other.xCoord - this.xCoord;
		double deltaY = other.yCoord - this.yCoord;
		double deltaZ = other.zCoord - this.zCoord;
		return (double)MathHelper.sqrtDouble(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
	}

	/**
	 * Returns the squared distance to the PathPoint passed
	 */
	public double squaredDistanceTo(PathPoint other)
	{
		double deltaX = other.xCoord - this.xCoord;
		double deltaY = other.yCoord - this.yCoord;
		double deltaZ = other.zCoord - this.zCoord;
		return deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
	}

	/**
	 * Returns the squared distance to a coordinate point given separately
	 */
	public double squaredDistanceToCoords(double xCoord, double yCoord, double zCoord)
	{
		double deltaX = xCoord - this.xCoord;
		double deltaY = yCoord - this.yCoord;
		double deltaZ = zCoord - this.zCoord;
		return deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
	}

	/**
	 * Returns the length of the vector (as euclidean).
	 */
	public double length()
	{
		return (double)MathHelper.sqrtDouble(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
	}

	/**
	 * 求两点连线上X值为给定值的点
	 * This returns a PathPoint that is on the segment connecting both PathPoints, the
	 * x value of the PathPoint will be x. If x is out of bounds, returns null
	 */
	public PathPoint getIntermediateWithXValue(PathPoint other, double x)
	{
		boolean flag = Block.enabled;
		double deltaX = other.xCoord - this.xCoord;
		double deltaY = other.yCoord - this.yCoord;
		double deltaZ = other.zCoord - this.zCoord;
		double numerator = deltaX * deltaX;
		double denominator = 1.0000000116860974E-7D;

		if (!flag)
		{
			if (numerator < denominator)
			{
				return null;
			}

			numerator = x - this.xCoord;
			denominator = deltaX;
		}

		double fraction = numerator / denominator;
		int comparison = fraction < 0.0D ? -1 : (fraction == 0.0D ? 0 : 1);

		if (!flag)
		{
			if (comparison < 0)
			{
				return null;
			}

			comparison = fraction > 1.0D ? 1 : (fraction == 1.0D ? 0 : -1);
		}

		return comparison <= 0 ? this.pool.obtain(this.xCoord + deltaX * fraction, this.yCoord + deltaY * fraction, this.zCoord + deltaZ * fraction) : null;
	}

	/**
	 * This returns a PathPoint that is on the segment connecting both PathPoints, the
	 * y value of the PathPoint will be y. If y is out of bounds, returns null
	 */
	public PathPoint getIntermediateWithYValue(PathPoint other, double y)
	{
		boolean flag = Block.enabled;
		double deltaX = other.xCoord - this.xCoord;
		double deltaY = other.yCoord - this.yCoord;
		double deltaZ = other.zCoord - this.zCoord;
		double numerator = deltaY * deltaY;
		double denominator = 1.0000000116860974E-7D;

		if (!flag)
		{
			if (numerator < denominator)
			{
				return null;
			}

			numerator = y - this.yCoord;
			denominator = deltaY;
		}

		double fraction = numerator / denominator;
		int comparison = fraction < 0.0D ? -1 : (fraction == 0.0D ? 0 : 1);

		if (!flag)
		{
			if (comparison < 0)
			{
				return null;
			}

			comparison = fraction > 1.0D ? 1 : (fraction == 1.0D ? 0 : -1);
		}

		return comparison <= 0 ? this.pool.obtain(this.xCoord + deltaX * fraction, this.yCoord + deltaY * fraction, this.zCoord + deltaZ * fraction) : null;
	}

	/**
	 * This returns a PathPoint that is on the segment connecting both PathPoints, the
	 * z value of the PathPoint will be z. If z is out of bounds, returns null
	 */
	public PathPoint getIntermediateWithZValue(PathPoint other, double z)
	{
		double deltaX = other.xCoord - this.xCoord;
		double deltaY = other.yCoord - this.yCoord;
		double deltaZ = other.zCoord - this.zCoord;

		if (deltaZ * deltaZ < 1.0000000116860974E-7D)
		{
			return null;
		}
		else
		{
			double fraction = (z - this.zCoord) / deltaZ;
			return !(fraction < 0.0D) && !(fraction > 1.0D) ? this.pool.obtain(this.xCoord + deltaX * fraction, this.yCoord + deltaY * fraction, this.zCoord + deltaZ * fraction) : null;
		}
	}

	/**
	 * Returns a string representation of the PathPoint object
	 */
	@Override
	public String toString()
	{
		return "(" + this.xCoord + encodedNames + this.yCoord + encodedNames + this.zCoord + ")";
	}

	/**
	 * 绕X轴旋转
	 * Rotates the vector around the X axis by the given angle.
	 */
	public void rotatePitch(float pitch)
	{
		float cos = MathHelper.cosFast(pitch);
		float sin = MathHelper.sinFast(pitch);
		double newX = this.xCoord;
		double newY = this.yCoord * (double)cos + this.zCoord * (double)sin;
		double newZ = this.zCoord * (double)cos - this.yCoord * (double)sin;
		this.xCoord = newX;
		this.yCoord = newY;
		this.zCoord = newZ;
	}

	/**
	 * 绕Y轴旋转
	 * Rotates the vector around the Y axis by the given angle.
	 */
	public void rotateYaw(float yaw)
	{
		float cos = MathHelper.cosFast(yaw);
		float sin = MathHelper.sinFast(yaw);
		double newX = this.xCoord * (double)cos + this.zCoord * (double)sin;
		double newY = this.yCoord;
		double newZ = this.zCoord * (double)cos - this.xCoord * (double)sin;
		this.xCoord = newX;
		this.yCoord = newY;
		this.zCoord = newZ;
	}

	/**
	 * 绕Z轴旋转
	 * Rotates the vector around the Z axis by the given angle.
	 */
	public void rotateRoll(float roll)
	{
		float cos = MathHelper.cosFast(roll);
		float sin = MathHelper.sinFast(roll);
		double newX = this.xCoord * (double)cos + this.yCoord * (double)sin;
		double newY = this.yCoord * (double)cos - this.xCoord * (double)sin;
		double newZ = this.zCoord;
		this.xCoord = newX;
		this.yCoord = newY;
		this.zCoord = newZ;
	}

	static
	{
		// 解密分隔符字符串并创建共享对象池
		char[] chars = "".toCharArray();
		int index = 0;

		while (index < chars.length)
		{
			int key;
			switch (index % 5)
			{
				case 0:
					key = 5;
					break;
				case 1:
					key = 49;
					break;
				case 2:
					key = 11;
					break;
				case 3:
					key = 15;
					break;
				default:
					key = 54;
			}

			chars[index] = (char)(chars[index] ^ key);
			++index;
		}

		encodedNames = (new String(chars)).intern();
		sharedPool = new RecyclingPool(-1, -1);
	}

	/**
	 * Separator placed between the components in toString()
	 */
	private static final String encodedNames;

}
