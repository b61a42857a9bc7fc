/*
 * Captures three coordinates when it is constructed and, when called, returns them as the location
 * text produced by CrashReportCategory.getLocation.
 */
package unnamed;

import java.util.concurrent.Callable;

class CoordinateCallable implements Callable {

	final double posX;
	final double posY;
	final double posZ;
	final WorldRenderer owner;

	CoordinateCallable(WorldRenderer worldRenderer, double x, double y, double z) {
		this.owner = worldRenderer;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	public String toCoordString() {
		return CrashReportCategory.getLocation(this.posX, this.posY, this.posZ);
	}

	/**
	 * Delegates to toCoordString, so each call rebuilds the text from the stored final
	 * coordinates.
	 */
	public Object call() {
		return this.toCoordString();
	}
}
