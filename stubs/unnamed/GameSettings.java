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
	public int renderDistanceFine = 128;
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
	/**
	 * This starts false here, while the real settings class starts chat colours on.
	 */
	public boolean chatColours;
	public int chatVisibility;
	/**
	 * This starts at 0 here, while the real settings class starts chat opacity at 1.0, fully
	 * opaque.
	 */
	public float chatOpacity;
	public boolean ambientOcclusion;
	public boolean advancedTooltips;
	public boolean touchscreen;
	/**
	 * This starts false here, while the real settings class starts with pausing on focus loss
	 * turned on.
	 */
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
	// the options file in the game directory: each option's value under its name; the start reads it back
	public void saveOptions() {
		// In this stub the options go through java.util.Properties as name=value lines under a
		// header comment, keyed by LineKind names. The real settings class writes one name:value
		// line for each of its own option names.
		java.util.Properties options = new java.util.Properties();
		for (LineKind option : LineKind.values()) {
			options.setProperty(option.name(), String.valueOf(this.getValue(option)));
		}
		try (java.io.OutputStream out = new java.io.FileOutputStream(this.optionsFile())) {
			options.store(out, null);
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}
	public void loadOptions() {
		java.util.Properties options = new java.util.Properties();
		try (java.io.InputStream in = new java.io.FileInputStream(this.optionsFile())) {
			options.load(in);
		} catch (java.io.IOException e) {
			return; // none saved yet
		}
		for (LineKind option : LineKind.values()) {
			String value = options.getProperty(option.name());
			if (value != null) {
				this.setValue(option, Float.parseFloat(value));
			}
		}
	}
	private java.io.File optionsFile() {
		return new java.io.File(this.client.mcDataDir, "options.txt");
	}
	public boolean shouldRenderClouds() {
		return this.clouds;
	}
	// the texture animations the tree's TextureManager reads: water and lava 0, 1 or 2 (off), fire and portal on or off
	public int animatedWater;
	public int animatedLava;
	public boolean animatedFire = true;
	public boolean animatedPortal = true;
	// the first options of OptionsScreen2 are the animations in the settings' order, TOGGLE_OPTION the usage statistics; the others are held here
	private final java.util.Map<LineKind, Float> optionValues = new java.util.EnumMap<LineKind, Float>(LineKind.class);
	public float getValue(LineKind option) {
		switch (option) {
		case LEFT_1:
			return this.animatedWater;
		case RIGHT_1:
			return this.animatedLava;
		case LEFT_2:
			return this.animatedFire ? 1.0F : 0.0F;
		case RIGHT_2:
			return this.animatedPortal ? 1.0F : 0.0F;
		case TOGGLE_OPTION:
			return this.snooperEnabled ? 1.0F : 0.0F;
		default:
			Float value = this.optionValues.get(option);
			return value == null ? 0.0F : value.floatValue();
		}
	}
	private void setValue(LineKind option, float value) {
		switch (option) {
		case LEFT_1:
			this.animatedWater = (int)value;
			break;
		case RIGHT_1:
			this.animatedLava = (int)value;
			break;
		case LEFT_2:
			this.animatedFire = value != 0.0F;
			break;
		case RIGHT_2:
			this.animatedPortal = value != 0.0F;
			break;
		case TOGGLE_OPTION:
			this.snooperEnabled = value != 0.0F;
			break;
		default:
			this.optionValues.put(option, Float.valueOf(value));
		}
	}
	public void cycleOption(LineKind option, int step) {
		int count = option == LineKind.LEFT_1 || option == LineKind.RIGHT_1 ? 3 : 2;
		this.setValue(option, ((int)this.getValue(option) + step) % count);
	}
	public String getOptionLabel(LineKind option) {
		return option.name() + ": " + this.getValue(option);
	}
	public void setAll(boolean enabled) {
		for (int i = LineKind.LEFT_1.ordinal(); i <= LineKind.LEFT_9.ordinal(); ++i) {
			LineKind option = LineKind.values()[i];
			this.setValue(option, option == LineKind.LEFT_1 || option == LineKind.RIGHT_1 ? (enabled ? 0.0F : 2.0F) : (enabled ? 1.0F : 0.0F));
		}
	}
	public void sendSettingsRequest() {
	}
	public int difficulty = 2;
	public boolean snooperEnabled = true;
	/**
	 * This starts false here, while the real settings class starts with fancy graphics turned on.
	 */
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
