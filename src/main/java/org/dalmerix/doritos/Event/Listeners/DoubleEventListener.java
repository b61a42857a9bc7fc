package org.dalmerix.doritos.Event.Listeners;

import org.dalmerix.doritos.Event.DoritosEvent;

public interface DoubleEventListener {
   void handleEvent(DoritosEvent event);

   void handleEvent(Class eventClass, DoritosEvent event);
}
