package org.dalmerix.doritos.Event.Render;

import org.dalmerix.doritos.Event.DoritosEvent;

public class WorldEvent extends DoritosEvent {
   public static boolean branchFlag;
}
