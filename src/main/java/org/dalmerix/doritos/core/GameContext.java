/*
 * Holds the client's shared services in static fields so any code can reach them through the
 * static getters without passing references. The static initializer runs once when the class is
 * first used: it builds the module registry, module events, module config, settings store and draw
 * helper, and captures the Minecraft instance. The event manager is created only when a
 * GameContext is constructed, so getEventManager returns null before that. The game and config
 * directories are resolved on first request and then cached. getPlayer and getSettings read
 * through the Minecraft instance on every call.
 */
package org.dalmerix.doritos.core;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.dalmerix.doritos.Event.Listeners.Manager.DoritosEventManager;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleManager;
import org.dalmerix.doritos.Modules.SettingsStore;
import org.dalmerix.doritos.Modules.aim.ModuleConfig;
import org.dalmerix.doritos.Modules.gui.MainFrame;
import org.dalmerix.doritos.events.ModuleEvents;
import org.dalmerix.doritos.hud.DrawHelper;

import unnamed.ClientPlayer;
import unnamed.WorldHolder;

public class GameContext {
    public static DoritosEventManager eventManager;
    public static DrawHelper drawHelper;
    public static MainFrame hudModule;
    public static Minecraft minecraft;
    public static ModuleBase currentModule;
    public static ModuleConfig moduleOptions;
    public static SettingsStore moduleSettings;
    public static ModuleEvents settingsStore;
    public static ModuleManager moduleRegistry;
    public static String title;
    public static File gameDirectory;
    public static File configDirectory;
    private static final String[] strings;
    public static int directoryInit;

    /**
     * Each construction assigns a fresh manager to the static field, so getEventManager returns
     * the instance made most recently.
     */
    public GameContext() {
        GameContext.eventManager = new DoritosEventManager();
    }

    /**
     * The first call resolves the directory with Minecraft.getAppDir using the first decoded name
     * and caches it; every later call returns that same File.
     */
    public static File getGameDirectory() {
        if (GameContext.gameDirectory == null) {
            GameContext.gameDirectory = Minecraft.getAppDir(GameContext.strings[0]);
        }
        return GameContext.gameDirectory;
    }

    /**
     * Cached the same way, but only resolved while directoryInit is 0; with any other value and
     * nothing cached yet it returns null.
     */
    public static File getConfigDirectory() {
        if (GameContext.configDirectory == null && GameContext.directoryInit == 0) {
            GameContext.configDirectory = Minecraft.getAppDir(GameContext.strings[1]);
        }
        return GameContext.configDirectory;
    }

    public static DoritosEventManager getEventManager() {
        return GameContext.eventManager;
    }

    public static Minecraft getMinecraft() {
        return GameContext.minecraft;
    }

    public static ClientPlayer getPlayer() {
        return GameContext.minecraft.player;
    }

    /**
     * Returns the world field of the Minecraft instance, not a settings object.
     */
    public static WorldHolder getSettings() {
        return GameContext.minecraft.world;
    }

    public static DrawHelper getDrawHelper() {
        return GameContext.drawHelper;
    }

    public static MainFrame getHudModule() {
        return GameContext.hudModule;
    }

    public static SettingsStore getModuleSettings() {
        return GameContext.moduleSettings;
    }

    public static ModuleBase getCurrentModule() {
        return GameContext.currentModule;
    }

    public static ModuleConfig getModuleOptions() {
        return GameContext.moduleOptions;
    }

    public static ModuleEvents getSettingsStore() {
        return GameContext.settingsStore;
    }

    public static ModuleManager getModuleRegistry() {
        return GameContext.moduleRegistry;
    }

    // Strings are stored XOR-encoded with a repeating five-value key.
    private static String decode(String encoded) {
        // toCharArray yields a new array, so the input string is left unchanged; each char is
        // XORed with the key for index % 5, so index 7 uses the case 2 key.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 117;
                    break;
                case 3:
                    key = 5;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

    static {
        // Class initialization finishes before any static getter can run, so strings is always
        // filled before the directory getters index into it.
        strings = new String[] { decode(""), decode("") };
        GameContext.moduleRegistry = new ModuleManager();
        GameContext.settingsStore = new ModuleEvents();
        GameContext.moduleOptions = new ModuleConfig();
        GameContext.moduleSettings = new SettingsStore();
        GameContext.drawHelper = new DrawHelper();
        // Captured once, so getMinecraft, getPlayer and getSettings all go through this same
        // instance.
        GameContext.minecraft = Minecraft.getMinecraft();
        GameContext.title = decode("");
    }
}
