package org.dalmerix.doritos.Event.Render;

import org.dalmerix.doritos.Event.DoritosEvent;

public class InGameEvent extends DoritosEvent {
}
