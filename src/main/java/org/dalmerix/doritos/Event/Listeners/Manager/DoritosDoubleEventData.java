package org.dalmerix.doritos.Event.Listeners.Manager;

import org.dalmerix.doritos.Event.Listeners.DoubleEventListener;

public class DoritosDoubleEventData {
   public Class eventClass;
   public DoubleEventListener eventListener;

   public DoritosDoubleEventData(Class eventClass, DoubleEventListener eventListener) {
      this.eventClass = eventClass;
      this.eventListener = eventListener;
   }

   public Class getEventClass() {
      return this.eventClass;
   }

   public DoubleEventListener getEventListener() {
      return this.eventListener;
   }
}
