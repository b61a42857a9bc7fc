package org.dalmerix.doritos.Event;

import org.dalmerix.doritos.Event.Block.BlockSpeedmineEvent;
import org.dalmerix.doritos.Event.Block.BlockXrayEvent;
import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.Client.OtherPlayerEvent;
import org.dalmerix.doritos.Event.Client.TickEvent;
import org.dalmerix.doritos.Event.Render.GammaEvent;
import org.dalmerix.doritos.Event.Render.InGameEvent;
import org.dalmerix.doritos.Event.Render.PlayerEvent;
import org.dalmerix.doritos.Event.Render.WorldEvent;

public class EventUtil {

	public static PlayerEvent player;
	public static WorldEvent world;
	public static OtherPlayerEvent otherPlayer;
	public static InGameEvent inGameEvent;
	public static GammaEvent gammaEvent;
	public static BlockXrayEvent blockXray;
	public static BlockSpeedmineEvent blockSpeedmine;
	public static EntityClientEvent clientEvent;
	public static TickEvent tickEvent;

	public static TickEvent getTickEvent() {
		return tickEvent;
	}
	
	public static OtherPlayerEvent getOtherPlayer() {
		return otherPlayer;
	}

	public static InGameEvent getInGameEvent() {
		return inGameEvent;
	}

	public static GammaEvent getGammaEvent() {
		return gammaEvent;
	}

	public static PlayerEvent getPlayerEvent() {
		return player;
	}

	public static WorldEvent getWorldEvent() {
		return world;
	}

	public static BlockSpeedmineEvent getBlockSpeedmineEvent() {
		return blockSpeedmine;
	}

	public static BlockXrayEvent getBlockXrayEvent() {
		return blockXray;
	}

	public static EntityClientEvent getClientEvent() {
		return clientEvent;
	}

}
