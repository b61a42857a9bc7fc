/*
 * Settings screen that lays the static option list out in two columns of buttons and sliders, plus
 * three bottom buttons. Buttons 210 and 211 call setAll with true and false, and 200 saves and
 * returns to the parent screen. Its four labels come from decodedStrings, which the static block
 * fills: index 0 is the title, 1 the translation key for button 200, and 2 and 3 the labels of 211
 * and 210. Every click whose id differs from NO_REBUILD's ordinal re-initializes the screen.
 */
package unnamed;

public class OptionsScreen2 extends Screen {
	private static final String[] decodedStrings;
	private Screen parentScreen;
	protected String title;
	private GameSettings settings;
	private static LineKind[] options;

	public OptionsScreen2(Screen parentScreen, GameSettings settings) {
		this.title = decodedStrings[0];
		this.parentScreen = parentScreen;
		this.settings = settings;
	}

	@Override
	public void onInit() {
		int index = 0;
		Translator i18n = Translator.getInstance();
		LineKind[] list = options;
		int count = list.length;

		for (int k = 0; k < count; ++k) {
			LineKind option = list[k];
			// Even indices go in the left column and odd ones 160 pixels to the right, two per
			// row, with rows 21 apart. For example, index 3 gives x = width/2 + 5 and y = height/6
			// + 11. The list pairs LEFT_n with RIGHT_n, so each pair shares a row, and LEFT_9 sits
			// alone in the ninth row.
			int x = this.width / 2 - 155 + index % 2 * 160;
			int y = this.height / 6 + 21 * (index / 2) - 10;
			boolean slider = option.isSlider();
			// When Block.enabled is set, onInit returns here before adding any button.
			if (Block.enabled) {
				return;
			}

			if (!Block.enabled) {
				// Non-slider options get a cycling button labeled with the current setting.
				// Sliders also receive the option's current value.
				if (!slider) {
					this.buttons.add(new GuiButton(option.getId(), x, y, option, this.settings.getOptionLabel(option)));
					if (!Block.enabled) {
						++index;
						continue;
					}
				}

				this.buttons.add(new GuiOptionSlider(option.getId(), x, y, option, this.settings.getOptionLabel(option), this.settings.getValue(option)));
			}

			++index;
			if (Block.enabled) {
				break;
			}
		}

		// The bottom row sits at height/6 + 179, below the nine option rows.
		this.buttons.add(new MenuButton(210, this.width / 2 - 155, this.height / 6 + 168 + 11, 70, 20, decodedStrings[3]));
		this.buttons.add(new MenuButton(211, this.width / 2 - 155 + 80, this.height / 6 + 168 + 11, 70, 20, decodedStrings[2]));
		this.buttons.add(new GuiButton(200, this.width / 2 + 5, this.height / 6 + 168 + 11, i18n.translate(decodedStrings[1])));
	}

	@Override
	protected void onButtonClicked(MenuButton button) {
		if (button.enabled) {
			// Ids under 100 belong to option buttons: the option cycles forward by one, and the
			// label is re-read from the option found by that id.
			if (button.slot < 100 && button instanceof GuiButton) {
				this.settings.cycleOption(((GuiButton) button).getOption(), 1);
				button.label = this.settings.getOptionLabel(LineKind.byId(button.slot));
			}

			if (button.slot == 200) {
				this.mc.gameSettings.saveOptions();
				this.mc.displayGuiScreen(this.parentScreen);
			}

			if (button.slot == 210) {
				this.mc.gameSettings.setAll(true);
			}

			if (button.slot == 211) {
				this.mc.gameSettings.setAll(false);
			}

			// Recomputes the scaled size from the display and re-runs initialization, so the
			// layout and every label follow the new settings.
			if (button.slot != LineKind.NO_REBUILD.ordinal()) {
				ScaledResolution resolution = new ScaledResolution(this.mc.gameSettings, this.mc.displayWidth, this.mc.displayHeight);
				int scaledWidth = resolution.getScaledWidth();
				int scaledHeight = resolution.getScaledHeight();

				this.initScreen(this.mc, scaledWidth, scaledHeight);
			}
		}

	}

	@Override
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		// The title is drawn in white at y 20 before super, so the buttons render over the
		// background and the title.
		this.drawCenteredString(this.renderer, this.title, this.width / 2, 20, 16777215);
		super.drawButtons(mouseX, mouseY, partialTicks);
	}

	static {
		// Decodes the string constants used by this screen
		String[] strings = new String[4];
		String[] target = strings;
		int slot = 0;
		String encoded = "";
		int step = -1;
		// Each pass XORs the current string's characters with a position-keyed cycle and stores
		// the result at slot, then sets up the next pass. Step -1 fills slot 0, step 0 fills 1 and
		// step 1 fills 2. Step 2 fills 3 and then publishes the array and the option list.
		decode: while (true) {
			int current = step;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int limit = length;
			char[] buffer = chars;
			int state;
			if (length == 1) {
				state = 0;
			} else {
				state = 1;
			}
			while (true) {
				if (state == 0) {
					char[] work = buffer;
					int at = pos;
					while (true) {
						char c = work[at];
						int key;
						switch (pos % 5) {
							case 0:
								key = 37;
								break;
							case 1:
								key = 84;
								break;
							case 2:
								key = 112;
								break;
							case 3:
								key = 6;
								break;
							default:
								key = 13;
								break;
						}
						work[at] = (char) (c ^ key);
						pos++;
						if (limit != 0) {
							break;
						}
						work = buffer;
						at = limit;
					}
					state = 1;
					continue;
				}
				if (limit <= pos) {
					String value = new String(buffer).intern();
					switch (current) {
						case 0:
							target[slot] = value;
							target = strings;
							slot = 2;
							encoded = "";
							step = 1;
							continue decode;
						case 1:
							target[slot] = value;
							target = strings;
							slot = 3;
							encoded = "";
							step = 2;
							continue decode;
						case 2:
							target[slot] = value;
							decodedStrings = strings;
							options = new LineKind[] { LineKind.LEFT_1, LineKind.RIGHT_1, LineKind.LEFT_2, LineKind.RIGHT_2, LineKind.LEFT_3, LineKind.RIGHT_3, LineKind.LEFT_4, LineKind.RIGHT_4, LineKind.LEFT_5, LineKind.RIGHT_5, LineKind.LEFT_6, LineKind.RIGHT_6, LineKind.LEFT_7, LineKind.RIGHT_7, LineKind.LEFT_8, LineKind.RIGHT_8, LineKind.LEFT_9 };
							break decode;
						default:
							target[slot] = value;
							target = strings;
							slot = 1;
							encoded = "";
							step = 0;
							continue decode;
					}
				}
				state = 0;
			}
		}
	}
}
