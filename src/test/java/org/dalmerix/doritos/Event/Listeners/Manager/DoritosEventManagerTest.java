package org.dalmerix.doritos.Event.Listeners.Manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.dalmerix.doritos.Event.Client.TickEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Render.WorldEvent;
import org.junit.Test;

public class DoritosEventManagerTest {

	@Test
	public void eventReachesOnlyTheListenersOfItsClass() {
		DoritosEventManager manager = new DoritosEventManager();
		List<DoritosEvent> ticks = new ArrayList<DoritosEvent>();
		List<DoritosEvent> worlds = new ArrayList<DoritosEvent>();
		manager.setEvent(TickEvent.class, (c, e) -> ticks.add(e));
		manager.setEvent(TickEvent.class, (c, e) -> ticks.add(e));
		manager.setEvent(WorldEvent.class, (c, e) -> worlds.add(e));

		TickEvent tick = new TickEvent();
		assertSame(tick, manager.callEvent(tick));

		assertEquals(2, ticks.size());
		assertSame(tick, ticks.get(0));
		assertEquals(0, worlds.size());
	}
}
