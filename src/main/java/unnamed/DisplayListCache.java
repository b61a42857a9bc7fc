/*
 * Collects OpenGL display list ids in a 65536-entry buffer and calls them in one batch. The batch
 * is drawn under a translation from a stored block origin minus a stored camera position. begin
 * marks the cache valid, empties the buffer and records both positions. append adds ids and
 * flushes automatically once the buffer is full. reset clears the valid and flipped flags, so the
 * next flush needs a fresh begin.
 */
package unnamed;

import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

public class DisplayListCache
{
	private int originX;

	private int originY;

	private int originZ;

	private double cameraX;

	private double cameraY;

	private double cameraZ;

	private IntBuffer indexBuffer = BufferAllocator.createIntBuffer(65536);

	private boolean isValid = false;

	private boolean isFlipped = false;

	public void begin(int x, int y, int z, double cameraX, double cameraY, double cameraZ)
	{
		this.isValid = true;

		this.indexBuffer.clear();

		this.originX = x;
		this.originY = y;
		this.originZ = z;

		this.cameraX = cameraX;
		this.cameraY = cameraY;
		this.cameraZ = cameraZ;
	}

	/**
	 * Always false before begin or after reset, whatever coordinates are given.
	 */
	public boolean matchesOrigin(int x, int y, int z)
	{
		if (!this.isValid)
		{
			return false;
		}

		return x == this.originX && y == this.originY && z == this.originZ;
	}

	public void append(int list)
	{
		this.indexBuffer.put(list);

		if (this.indexBuffer.remaining() == 0)
		{
			this.flush();
		}
	}

	public void flush()
	{
		boolean enabled = Block.enabled;

		int translateX = this.isValid ? 1 : 0;

		if (!enabled)
		{
			if (!this.isValid)
			{
				return;
			}
		}

		if (!enabled)
		{
			// The buffer is flipped only once between resets, so a second flush reuses the same
			// window of ids instead of flipping it again.
			if (!this.isFlipped)
			{
				this.indexBuffer.flip();

				this.isFlipped = true;
			}
		}

		if (!enabled)
		{
			if (indexBuffer.remaining() <= 0)
			{
				return;
			}

			GL11.glPushMatrix();

			translateX = this.originX;
		}

		GL11.glTranslatef((float) (translateX - this.cameraX), (float) (this.originY - this.cameraY),
				(float) (this.originZ - this.cameraZ));

		GL11.glCallLists(this.indexBuffer);
		GL11.glPopMatrix();
	}

	public void reset()
	{
		this.isValid = false;
		this.isFlipped = false;
	}
}
