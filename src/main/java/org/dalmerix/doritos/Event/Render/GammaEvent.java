package org.dalmerix.doritos.Event.Render;

import org.dalmerix.doritos.Event.DoritosEvent;

public class GammaEvent extends DoritosEvent {
   public float brightness;

   public GammaEvent(float brightness) {
      this.brightness = brightness;
   }

   public void setGamma(float brightness) {
      this.brightness = brightness;
   }

   public float getGamma() {
      return this.brightness;
   }

   public float getGameSettingsGamma() {
      return mc.gameSettings.gammaSetting;
   }
}
