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
			try {
				minecraft.runFrame();
			} catch (ReportedException e) {
				minecraft.crashed(e.getCrashReport());
			} catch (Throwable e) {
				minecraft.crashed(new CrashReport("Unexpected error", e));
			}
		}
		minecraft.setWorld(null);
		Display.destroy();
		System.exit(minecraft.crashReport == null ? 0 : 1);
	}

	// opens the window, creates what the tree hands around, starts the add-on and shows the title screen
	public void startGame() throws LWJGLException {
		this.displayWidth = 854;
		this.displayHeight = 480;
		Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
		Display.create();
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_TEXTURE_2D);
		org.lwjgl.opengl.GL11.glShadeModel(org.lwjgl.opengl.GL11.GL_SMOOTH);
		org.lwjgl.opengl.GL11.glClearDepth(1.0D);
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_DEPTH_TEST);
		org.lwjgl.opengl.GL11.glDepthFunc(org.lwjgl.opengl.GL11.GL_LEQUAL);
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_ALPHA_TEST);
		org.lwjgl.opengl.GL11.glAlphaFunc(org.lwjgl.opengl.GL11.GL_GREATER, 0.1F);
		org.lwjgl.opengl.GL11.glCullFace(org.lwjgl.opengl.GL11.GL_BACK);
		if (this.mcDataDir == null) {
			this.mcDataDir = new File(System.getProperty("user.dir"));
		}
		// the worlds' folder as the integrated server names it (LocalServer: a hidden name, so the game directory itself)
		this.saveLoader = new SaveFormat(this.mcDataDir);
		this.gameSettings = new GameSettings();
		this.gameSettings.client = this;
		this.gameSettings.loadOptions();
		RenderConfig.attachSettings(this.gameSettings);
		this.resourcePacks = new ResourceProvider(new File(this.mcDataDir, "texturepacks"));
		this.textureManager = new TextureManager(this.resourcePacks, this.gameSettings);
		this.fontRenderer = new UnicodeFontRenderer(this.gameSettings, "/font/default.png", this.textureManager, false);
		this.enchantmentFontRenderer = new UnicodeFontRenderer(this.gameSettings, "/font/alternate.png", this.textureManager, false);
		this.profiler = new Profiler();
		this.mouseHelper = new MouseHelper();
		this.stats = new StatFileWriter();
		this.snooper = new Snooper();
		this.effectRenderer = new EntityRenderDispatcher();
		this.worldRenderer = new WorldRenderer();
		this.soundManager = new SoundManager();
		this.ingameGui = new IngameGui(this);
		RenderManager.instance.textureManager = this.textureManager;
		RenderManager.instance.fontRenderer = this.fontRenderer;
		RenderManager.instance.gameSettings = this.gameSettings;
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
		// a screen's list (ScrollableList) drains the mouse events as it draws, so an open screen takes them each frame
		while (this.currentScreen != null && Mouse.next()) {
			this.currentScreen.processMouse();
		}
		this.gameRenderer.renderGameFrame((now - this.lastTickTime) / 50.0F);
		Display.update();
	}

	public void runTick() {
		boolean paused = this.isGamePaused();
		if (this.integratedServer != null) {
			this.integratedServer.getSaveHandler().setGamePaused(paused);
		}
		if (this.world != null) {
			this.ingameGui.updateTick();
			this.gameRenderer.updateMouseOver(1.0F);
			if (!paused) {
				this.playerController.updateController();
			}
		}
		while (Mouse.next()) {
			if (this.currentScreen != null) {
				this.currentScreen.processMouse();
			} else if (this.world != null) {
				this.handleMouseInWorld();
			}
		}
		if (this.leftClickCounter > 0) {
			--this.leftClickCounter;
		}
		while (Keyboard.next()) {
			this.setKeyBindState(Keyboard.getEventKey(), Keyboard.getEventKeyState());
			if (this.currentScreen != null) {
				this.currentScreen.processKeyboard();
			} else if (this.world != null && Keyboard.getEventKeyState()) {
				// the add-on's binds act on the player, so like the game's own keys they count in a world with no screen open
				GameContext.getModuleRegistry().handleKeybinds();
				this.handleKeyInWorld(Keyboard.getEventKey());
			}
		}
		if (this.currentScreen != null) {
			this.currentScreen.onClose();
		} else if (this.world != null) {
			this.sendClickBlockToController(Mouse.isButtonDown(0) && this.hasFocus);
		}
		if (this.world != null) {
			if (!paused) {
				this.gameRenderer.tick();
				this.world.updateEntities();
				this.world.tick();
				this.effectRenderer.updateEffects();
			}
		}
		if (this.netHandler != null) {
			this.netHandler.tickNetwork();
		}
		if (this.world != null && this.player != null && this.player.getHealth() <= 0 && !(this.currentScreen instanceof unnamed.DeathScreen)) {
			this.displayGuiScreen(new unnamed.DeathScreen());
		}
		GameContext.getEventManager().callEvent(new TickEvent());
	}
	// a single-player game stops while a screen that pauses it is open (not once it is open to the LAN)
	public boolean isGamePaused() {
		return this.integratedServer != null && !this.integratedServer.isPublished() && this.currentScreen != null && this.currentScreen.shouldPauseGame();
	}
	private int leftClickCounter;
	private void setKeyBindState(int key, boolean pressed) {
		KeyBinding[] bindings = {this.gameSettings.keyBindForward, this.gameSettings.keyBindBack, this.gameSettings.keyBindLeft, this.gameSettings.keyBindRight, this.gameSettings.keyBindJump, this.gameSettings.keyBindSneak};
		for (int i = 0; i < bindings.length; ++i) {
			if (bindings[i].keyCode == key) {
				bindings[i].pressed = pressed && this.currentScreen == null;
			}
		}
	}
	// with no screen open: Escape pauses, the inventory and chat keys open their screens, Q drops the held item, 1-9 pick the hotbar slot
	private void handleKeyInWorld(int key) {
		if (key == Keyboard.KEY_ESCAPE) {
			this.displayPauseMenu();
		} else if (key == this.gameSettings.keyBindInventory.keyCode) {
			this.displayGuiScreen(this.playerController.isCreative() ? new CreativeInventoryGui(this.player) : new PlayerInventoryScreen(this.player));
		} else if (key == this.gameSettings.chatKey.keyCode) {
			this.displayGuiScreen(new GuiChat());
		} else if (key == Keyboard.KEY_SLASH) {
			this.displayGuiScreen(new GuiChat("/"));
		} else if (key == Keyboard.KEY_Q) {
			this.player.dropCurrentItem(false);
		} else if (key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9) {
			this.player.inventory.currentItem = key - Keyboard.KEY_1;
		}
	}
	// the mouse in the world: a press digs or attacks (left) and uses or places (right), the wheel turns the hotbar
	private void handleMouseInWorld() {
		if (!this.hasFocus) {
			if (Mouse.getEventButtonState()) {
				this.returnToGame();
			}
			return;
		}
		if (Mouse.getEventButtonState() && (Mouse.getEventButton() == 0 || Mouse.getEventButton() == 1)) {
			this.clickMouse(Mouse.getEventButton());
		}
		int wheel = Mouse.getEventDWheel();
		if (wheel != 0) {
			this.player.inventory.scrollHotbar(wheel);
		}
	}
	public void clickMouse(int button) {
		if (button == 0 && this.leftClickCounter > 0) {
			return;
		}
		if (button == 0) {
			this.player.swingItem();
		}
		boolean useHeldItem = true;
		ItemStack stack = this.player.inventory.getCurrentItem();
		if (this.hitResult == null) {
			if (button == 0 && this.playerController.isSurvival()) {
				this.leftClickCounter = 10;
			}
		} else if (this.hitResult.kind == BlockTypes.ENTITY) {
			if (button == 0) {
				this.playerController.attackTargetEntity(this.player, this.hitResult.entity);
			} else if (this.playerController.interactWithEntity(this.player, this.hitResult.entity)) {
				useHeldItem = false;
			}
		} else {
			PathTarget hit = this.hitResult;
			if (button == 0) {
				this.playerController.clickBlock(hit.posX, hit.posY, hit.posZ, hit.radius);
			} else {
				int count = stack == null ? 0 : stack.count;
				if (this.playerController.useItemOn(this.player, this.world, stack, hit.posX, hit.posY, hit.posZ, hit.radius, hit.bounds)) {
					useHeldItem = false;
					this.player.swingItem();
				}
				if (stack == null) {
					return;
				}
				if (stack.count == 0) {
					this.player.inventory.mainInventory[this.player.inventory.currentItem] = null;
				}
			}
		}
		if (useHeldItem && button == 1) {
			stack = this.player.inventory.getCurrentItem();
			if (stack != null) {
				this.playerController.interactWithItem(this.player, this.world, stack);
			}
		}
	}
	// holding the left button keeps digging the block looked at
	private void sendClickBlockToController(boolean held) {
		if (!held) {
			this.leftClickCounter = 0;
		}
		if (this.leftClickCounter <= 0) {
			if (held && this.hitResult != null && this.hitResult.kind == BlockTypes.BLOCK) {
				this.playerController.onPlayerDigging(this.hitResult.posX, this.hitResult.posY, this.hitResult.posZ, this.hitResult.radius);
				this.effectRenderer.addBlockHitEffects(this.world, this.hitResult.posX, this.hitResult.posY, this.hitResult.posZ, this.hitResult.radius);
			} else {
				this.playerController.resetBlockRemoving();
			}
		}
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
	// a new client world gets the player (InteractionController.createContainer); null ends the game: the server stops and saves
	public void setWorld(unnamed.WorldHolder world) {
		if (world == null) {
			if (this.netHandler != null) {
				this.netHandler.quitServer();
			}
			this.netHandler = null;
			if (this.integratedServer != null) {
				this.integratedServer.initiateShutdown();
				while (!this.integratedServer.isServerStopped()) {
					try {
						Thread.sleep(10L);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
			this.integratedServer = null;
			this.player = null;
			this.viewEntity = null;
		}
		this.world = world;
		if (world != null) {
			if (this.player == null) {
				this.player = this.playerController.createContainer(world);
				this.playerController.resetRotation(this.player);
			} else {
				this.player.world = world;
			}
			world.spawnEntity(this.player);
			this.player.movementInput = new KeyboardInput(this.gameSettings);
			this.playerController.onAttack(this.player);
			this.viewEntity = this.player;
		}
		this.worldRenderer.setWorld(world);
	}
	// the player comes back (after dying or through a portal): a new local player with the old one's id, in the client world the respawn packet left
	public void setRespawnDimension(int dimension) {
		int id = this.player.entityId;
		this.world.removeEntity(this.player);
		this.player = null;
		this.setWorld(this.world);
		this.player.entityId = id;
		this.player.dimension = dimension;
		if (this.currentScreen instanceof unnamed.DeathScreen) {
			this.displayGuiScreen(null);
		}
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
	/**
	 * In this stub, closing a screen while no world is loaded leaves no screen open, whereas the
	 * game then opens its main menu, and opens its death screen when the player is dead.
	 */
	public void displayGuiScreen(Screen screen) {
		if (this.currentScreen != null && this.currentScreen != screen) {
			this.currentScreen.onUpdate();
		}
		this.currentScreen = screen;
		if (screen != null) {
			this.hasFocus = false;
			Mouse.setGrabbed(false);
			ScaledResolution resolution = new ScaledResolution(this.gameSettings, this.displayWidth, this.displayHeight);
			screen.initScreen(this, resolution.getScaledWidth(), resolution.getScaledHeight());
		} else if (this.world != null) {
			this.returnToGame();
		}
	}
	// the integrated server on its thread, its progress shown while the spawn area is prepared, then the in-memory login
	public void startWorld(String folderName, String worldName, BlockSettings settings) {
		this.setWorld(null);
		if (settings == null) {
			RuleSet info = this.saveLoader.findEntry(folderName);
			settings = new BlockSettings(info.getSeed(), info.getGameType(), info.isMapFeatures(), info.isHardcore(), info.getTerrainType());
		}
		this.integratedServer = new LocalServer(this, folderName, worldName, settings);
		this.integratedServer.startServerThread();
		MessageScreen progress = new MessageScreen();
		this.displayGuiScreen(progress);
		while (this.integratedServer.getPercentDone() < 100 && !this.integratedServer.isServerStopped()) {
			progress.setProgress(this.integratedServer.getPercentDone());
			this.gameRenderer.renderGameFrame(0.0F);
			Display.update();
			try {
				Thread.sleep(50L);
			} catch (InterruptedException e) {
				break;
			}
		}
		this.displayGuiScreen(null);
		try {
			this.netHandler = new ClientNetHandler(this, this.integratedServer);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}
	// a server by its address: the tree's handler over TCP, and the handshake that names the player; the login goes on in the handler
	public void connectToServer(String host, int port) throws java.io.IOException {
		this.netHandler = new ClientNetHandler(this, host, port);
		this.netHandler.sendPacket(new RecordEntry(0, this.session.username, host, port));
		this.displayGuiScreen(new TerrainLoadingScreen(this.netHandler));
	}
	/**
	 * The game's own method also closes any open screen and sets the left-click counter to 10000;
	 * this stub does neither, and it does nothing while a screen is open.
	 */
	public void returnToGame() {
		if (this.currentScreen == null && !this.hasFocus) {
			this.hasFocus = true;
			Mouse.setGrabbed(true);
		}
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
		if (this.currentScreen == null && this.world != null) {
			this.displayGuiScreen(new PauseScreen());
		}
	}
	private unnamed.CrashReport crashReport;
	public boolean hasCrashed() {
		return this.crashReport != null;
	}
	// a crash (of the loop or the server) is written to crash-reports in the game directory, and the game ends
	public void crashed(unnamed.CrashReport report) {
		this.crashReport = report;
		java.io.File file = new java.io.File(new java.io.File(this.mcDataDir, "crash-reports"), "crash-" + new java.text.SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new java.util.Date()) + "-client.txt");
		report.saveToFile(file);
		System.err.println(report.getCompleteReport());
		this.running = false;
	}
	public boolean isSnooperEnabled() {
		return this.gameSettings.snooperEnabled;
	}
	/**
	 * This stub always uses a dot folder under the user's home, whereas the game picks a folder by
	 * operating system, such as the application data folder on Windows, and throws if it cannot
	 * create it.
	 */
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
