// Stand-in for the game's main class, which no file of the tree holds: the program's start and loop, and the members the tree calls.
package net.minecraft.client;

import java.io.File;

import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

import org.dalmerix.doritos.Event.Client.TickEvent;
import org.dalmerix.doritos.core.GameContext;

import unnamed.*;

public class Minecraft {
	private static Minecraft theMinecraft;

	public Minecraft() {
		theMinecraft = this;
	}

	public static Minecraft getMinecraft() {
		return theMinecraft;
	}

	public static void main(String[] args) throws LWJGLException {
		Minecraft minecraft = new Minecraft();
		minecraft.session = new ServerInfo(args.length > 0 ? args[0] : "Player", "");
		minecraft.startGame();
		while (minecraft.running && !Display.isCloseRequested()) {
			minecraft.runFrame();
		}
		Display.destroy();
		System.exit(0);
	}

	// opens the window, creates what the tree hands around, starts the add-on and shows the title screen
	public void startGame() throws LWJGLException {
		this.displayWidth = 854;
		this.displayHeight = 480;
		Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
		Display.create();
		if (this.mcDataDir == null) {
			this.mcDataDir = new File(System.getProperty("user.dir"));
		}
		// the worlds' folder as the integrated server names it (LocalServer: a hidden name, so the game directory itself)
		this.saveLoader = new SaveFormat(this.mcDataDir);
		this.gameSettings = new GameSettings();
		this.gameSettings.client = this;
		RenderConfig.attachSettings(this.gameSettings);
		this.resourcePacks = new ResourceProvider();
		this.textureManager = new TextureManager(this.resourcePacks, this.gameSettings);
		this.fontRenderer = new UnicodeFontRenderer(this.gameSettings, "/font/default.png", this.textureManager, false);
		this.enchantmentFontRenderer = new UnicodeFontRenderer(this.gameSettings, "/font/alternate.png", this.textureManager, false);
		this.profiler = new Profiler();
		this.mouseHelper = new MouseHelper();
		this.soundManager = new SoundManager();
		this.ingameGui = new IngameGui(this);
		this.gameRenderer = new GameRenderer(this);
		this.playerController = new InteractionController(this, null);
		GameContext.getModuleRegistry().init();
		this.displayGuiScreen(new TitleScreen());
		this.lastTickTime = getSystemTime();
	}

	private long lastTickTime;

	// ticks at 20 a second, then draws a frame
	public void runFrame() {
		long now = getSystemTime();
		for (; now - this.lastTickTime >= 50L; this.lastTickTime += 50L) {
			this.runTick();
		}
		this.gameRenderer.renderGameFrame((now - this.lastTickTime) / 50.0F);
		Display.update();
	}

	public void runTick() {
		while (Mouse.next()) {
			if (this.currentScreen != null) {
				this.currentScreen.processMouse();
			}
		}
		while (Keyboard.next()) {
			if (Keyboard.getEventKeyState()) {
				GameContext.getModuleRegistry().handleKeybinds();
			}
			if (this.currentScreen != null) {
				this.currentScreen.processKeyboard();
			}
		}
		if (this.currentScreen != null) {
			this.currentScreen.onClose();
		}
		GameContext.getEventManager().callEvent(new TickEvent());
	}
	public unnamed.GameSettings gameSettings;
	public unnamed.ClientPlayer player;
	public unnamed.WorldHolder world;
	public unnamed.TextureManager textureManager;
	public unnamed.UnicodeFontRenderer fontRenderer;
	public java.io.File mcDataDir;
	public static long getSystemTime() {
		return org.lwjgl.Sys.getTime() * 1000L / org.lwjgl.Sys.getTimerResolution();
	}
	public static java.io.File getWorkingDir() {
		return theMinecraft.mcDataDir;
	}
	private unnamed.LocalServer integratedServer;
	public unnamed.LocalServer getWorldProvider() {
		return this.integratedServer;
	}
	public static boolean isGuiEnabled() {
		return theMinecraft == null || !theMinecraft.gameSettings.hideGUI;
	}
	public static boolean isDebugInfoEnabled() {
		return theMinecraft != null && theMinecraft.gameSettings.showDebugInfo;
	}
	public unnamed.Screen currentScreen;
	public unnamed.InteractionController playerController;
	public unnamed.ServerInfo session;
	public unnamed.Profiler profiler;
	public unnamed.EntityRenderDispatcher effectRenderer;
	public unnamed.IngameGui ingameGui;
	public unnamed.StatFileWriter stats;
	public unnamed.GuiScreen2 authHandler;
	public void setWorld(unnamed.WorldHolder world) {
			this.world = world;
		}
	public void setRespawnDimension(int dimension) {
			this.player.dimension = dimension;
		}
	public int displayWidth;
	public int displayHeight;
	public UnicodeFontRenderer enchantmentFontRenderer;
	public SoundManager soundManager;
	public WorldRenderer worldRenderer;
	public GameRenderer gameRenderer;
	public PathTarget hitResult;
	public LivingCreature viewEntity;
	public MouseHelper mouseHelper;
	public java.awt.Canvas canvas;
	public ResourceProvider resourcePacks;
	public String debugText;
	public boolean hasFocus;
	public boolean skipRenderWorld;
	public boolean hideQuitButton;
	private boolean demo;
	private volatile boolean running = true;
	private ResourceRegistry saveLoader;
	private Snooper snooper;
	public void displayGuiScreen(Screen screen) {
		this.currentScreen = screen;
		if (screen != null) {
			ScaledResolution resolution = new ScaledResolution(this.gameSettings, this.displayWidth, this.displayHeight);
			screen.initScreen(this, resolution.getScaledWidth(), resolution.getScaledHeight());
		}
	}
	public void startWorld(String folderName, String worldName, BlockSettings settings) {
	}
	public void returnToGame() {
		this.hasFocus = true;
	}
	public Snooper getStats() {
		return this.snooper;
	}
	public GuiScreen2 getCurrentServer() {
		return this.authHandler;
	}
	public boolean isDemo() {
		return this.demo;
	}
	public ResourceRegistry getSaveFormat() {
		return this.saveLoader;
	}
	public void shutdown() {
		this.running = false;
	}
	public void toggleFullscreen() {
		try {
			Display.setFullscreen(!Display.isFullscreen());
		} catch (LWJGLException e) {
			e.printStackTrace();
		}
	}
	public static OperatingSystem getOs() {
		return OperatingSystem.current();
	}
	private ClientNetHandler netHandler;
	public ClientNetHandler getNetHandler() {
		return this.netHandler;
	}
	public void displayPauseMenu() {
	}
	private unnamed.CrashReport crashReport;
	public void crashed(unnamed.CrashReport report) {
		this.crashReport = report;
	}
	public boolean isSnooperEnabled() {
		return this.gameSettings.snooperEnabled;
	}
	public static java.io.File getAppDir(String name) {
		java.io.File dir = new java.io.File(System.getProperty("user.home", "."), "." + name);
		dir.mkdirs();
		return dir;
	}
	public boolean handleClientCommand(String command) {
		return false;
	}
	public unnamed.AchievementToast achievementToast = new unnamed.AchievementToast();
}
