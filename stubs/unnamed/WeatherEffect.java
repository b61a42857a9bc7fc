// Stand-in for the weather-effect entity base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class WeatherEffect extends Entity {
	public WeatherEffect(World world) {
			super(world);
		}
}
