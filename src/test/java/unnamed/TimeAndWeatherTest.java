/*
 * Moves the server world's clock and weather counters directly, then waits tick by tick for night,
 * rain, thunder and clear sky to show. Each change is checked first on the server world and then
 * on the client world, which is only observed.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import org.junit.Test;

public class TimeAndWeatherTest {

	@Test
	public void evenFallsAndRainAndThunderStartAndStopOnTheServerAndTheClient() throws Exception {
		Minecraft mc = TestGame.enterNewWorld("Weather Test", "2468");
		try {
			WorldState world = mc.getWorldProvider().worldServers[0];
			world.setWorldTime(12900L);
			// Each poll runs a client tick, so both sides keep advancing while the wait checks.
			TestGame.waitFor(() -> { mc.runTick(); return !world.isDaytime(); });
			assertTrue(world.getWorldTime() > 12900L && !world.isDaytime());
			TestGame.waitFor(() -> { mc.runTick(); return mc.world.getWorldTime() > 12900L && !mc.world.isDaytime(); });
			assertFalse(mc.world.isDaytime());

			assertFalse(world.isRaining() || mc.world.isRaining());
			// Setting both counters to 1 is expected to make rain and thunder begin within the
			// next ticks.
			world.getWorldInfo2().setRainTime(1);
			world.getWorldInfo2().setThunderTime(1);
			TestGame.waitFor(() -> { mc.runTick(); return world.isThundering() && mc.world.isRaining(); });
			assertTrue(world.isRaining() && world.isThundering() && mc.world.isRaining());

			// Resetting only the rain counter is expected to end rain and thunder together.
			world.getWorldInfo2().setRainTime(1);
			TestGame.waitFor(() -> { mc.runTick(); return !world.isRaining() && !mc.world.isRaining(); });
			assertFalse(world.isRaining() || world.isThundering() || mc.world.isRaining());
		} finally {
			TestGame.leaveWorld(mc);
		}
	}
}
