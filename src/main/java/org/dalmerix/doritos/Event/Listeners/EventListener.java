package org.dalmerix.doritos.Event.Listeners;

import org.dalmerix.doritos.Event.DoritosEvent;

public interface EventListener {
   void handleEvent(Class eventClass, DoritosEvent event);
}
