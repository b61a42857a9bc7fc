// Stand-in for the game options, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GameSettings {
	public boolean hideGUI;
	public boolean showDebugInfo;
	public int E;
	public int w;
	public int u;
	public int z;
	public int U;
	public int K;
	public int L;
	public int G;
	public int I;
	public int J;
	public int kb;
	public int lb;
	public int M;
	public int X;
	public int F;
	public int ib;
	public int s;
	public boolean x;
	public boolean n;
	public boolean A;
	public boolean y;
	public boolean W;
	public boolean p;
	public boolean nb;
	public boolean mb;
	public boolean ob;
	public boolean pb;
	public boolean qb;
	public boolean rb;
	public boolean sb;
	public boolean tb;
	public boolean ub;
	public boolean vb;
	public boolean Z;
	public boolean Q;
	public boolean R;
	public boolean T;
	public boolean S;
	public boolean Y;
	public boolean wb;
	public boolean ab;
	public boolean xb;
	public boolean yb;
	public boolean cb;
	public boolean db;
	public boolean eb;
	public boolean gb;
	public boolean hb;
	public boolean jb;
	public boolean C;
	public boolean customTiles;
	public float v;
	public float D;
	public String bb;
	public net.minecraft.client.Minecraft client;
	public boolean anaglyph;
	public int thirdPersonView;
	public int guiScale;
	public boolean smoothCamera;
	public int renderDistance;
	public int renderDistanceFine;
	public boolean dragInventory;
	public boolean ac;
	public boolean viewBobbing;
	public boolean debugCamEnable;
	public boolean showDebugProfilerChart;
	public boolean forceProfilerChart;
	public boolean showLagometer;
	public boolean profileTimings;
	public int particleSetting;
	public float mouseSensitivity;
	public boolean invertMouse;
	public int limitFramerate;
	public int limitFramerateFine;
	public int chatWidthMode;
	public boolean chatColours;
	public int chatVisibility;
	public float chatOpacity;
	public boolean ambientOcclusion;
	public boolean advancedTooltips;
	public boolean touchscreen;
	public boolean pauseOnLostFocus;
	public float gammaSetting;
	public float fovSetting;
	public boolean customFonts;
	public boolean clouds;
	public KeyBinding keyBindForward;
	public KeyBinding keyBindBack;
	public KeyBinding keyBindLeft;
	public KeyBinding keyBindRight;
	public KeyBinding keyBindJump;
	public KeyBinding keyBindSneak;
	public KeyBinding keyBindInventory;
	public KeyBinding keyBindPickBlock;
	public KeyBinding keyBindZoom;
	public KeyBinding mapKeyBinding;
	public KeyBinding chatKey;
	// the default keys (LWJGL key codes; a negative code is a mouse button less 100) and the options the start needs
	public GameSettings() {
		this.keyBindForward = new KeyBinding(17);
		this.keyBindBack = new KeyBinding(31);
		this.keyBindLeft = new KeyBinding(30);
		this.keyBindRight = new KeyBinding(32);
		this.keyBindJump = new KeyBinding(57);
		this.keyBindSneak = new KeyBinding(42);
		this.keyBindInventory = new KeyBinding(18);
		this.keyBindPickBlock = new KeyBinding(-98);
		this.keyBindZoom = new KeyBinding(46);
		this.mapKeyBinding = new KeyBinding(50);
		this.chatKey = new KeyBinding(20);
		this.mouseSensitivity = 0.5F;
		this.viewBobbing = true;
		this.clouds = true;
	}
	public void saveOptions() {
	}
	public boolean shouldRenderClouds() {
		return this.clouds;
	}
	private final java.util.Map<LineKind, Float> optionValues = new java.util.EnumMap<LineKind, Float>(LineKind.class);
	public float getValue(LineKind option) {
		Float value = this.optionValues.get(option);
		return value == null ? 0.0F : value.floatValue();
	}
	public void cycleOption(LineKind option, int step) {
		this.optionValues.put(option, Float.valueOf(this.getValue(option) + step));
	}
	public String getOptionLabel(LineKind option) {
		return option.name() + ": " + this.getValue(option);
	}
	public void setAll(boolean enabled) {
		for (LineKind option : LineKind.values()) {
			this.optionValues.put(option, Float.valueOf(enabled ? 1.0F : 0.0F));
		}
	}
	public void sendSettingsRequest() {
	}
	public int difficulty = 2;
	public boolean snooperEnabled = true;
	public boolean fancyGraphics;
	public boolean chatLinks = true;
	public boolean chatLinksPrompt = true;
	public int grassMode;
	public int treesMode;
	public int waterMode;
	public int rainMode;
	public boolean rainSplash = true;
	public boolean sky = true;
	public boolean sunMoon = true;
	public boolean stars = true;
	public boolean clearWater;
	public boolean depthFog = true;
	public boolean smoothWorld = true;
	public boolean worldHandler = true;
	public int itemRenderMode;
	public boolean idleBoost = true;
	public boolean customColors = true;
	public boolean colorBlending = true;
	public boolean altColors = true;
	public boolean tileTables = true;
	public boolean terrainAnimation = true;
	public boolean itemAnimation = true;
}
