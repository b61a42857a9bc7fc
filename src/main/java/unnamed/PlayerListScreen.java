/*
 * Shows a scrollable screen of name/value entries under a translated title and a wrapped
 * description. The entries come from the client's stats map, and also from the world provider's
 * own stats map when it has one. onInit must run before drawButtons, because it fills the
 * description lines, the parallel label and tooltip lists, and the scroll list that drawing uses.
 * The two bottom buttons either cycle one option and refresh its label, or save the options and
 * return to the parent screen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PlayerListScreen extends Screen {

	private final Screen parentScreen;
	private final GameSettings options;
	/**
	 * Package-visible and kept index-aligned with tooltips: entry i of each list comes from the
	 * same map entry, and each value is cut to the screen width minus 220 pixels.
	 */
	final List labels = new ArrayList();
	final List tooltips = new ArrayList();
	private String title;
	private String[] lines;
	private ListSlotAdapter scrollList;
	private MenuButton toggleButton;

	public PlayerListScreen(Screen parentScreen, GameSettings options) {
		this.parentScreen = parentScreen;
		this.options = options;
	}

	@Override
	public void onInit() {
		boolean flag = Block.enabled;
		this.title = Translator.translate(strings[3]);
		String description = Translator.translate(strings[1]);
		List descriptionLines = new ArrayList();
		// Wraps to 30 pixels less than the screen width, which leaves 15 on each side once the
		// lines are centred.
		Iterator lineIter = this.renderer.listWrappedLines(description, this.width - 30).iterator();

		while (lineIter.hasNext()) {
			descriptionLines.add((String) lineIter.next());

			if (flag) {
				break;
			}
		}

		this.lines = (String[]) descriptionLines.toArray(new String[0]);
		// Clearing first means a repeated onInit rebuilds the lists instead of appending a second
		// copy.
		this.labels.clear();
		this.tooltips.clear();

		// Both buttons are 150 wide and sit 30 above the bottom edge. One ends 2 left of centre
		// and the other starts 2 right of it, leaving a 4-pixel gap.
		this.buttons.add(this.toggleButton = new MenuButton(1, this.width / 2 - 152, this.height - 30, 150, 20, this.options.getOptionLabel(LineKind.TOGGLE_OPTION)));
		this.buttons.add(new MenuButton(2, this.width / 2 + 2, this.height - 30, 150, 20, Translator.translate(strings[2])));

		// World-provider entries are added only when both the provider and its stats are non-null,
		// and the same test decides the prefix on client entries.
		boolean single = this.mc.getWorldProvider() != null && this.mc.getWorldProvider().getStats() != null;

		// Copying into a TreeMap sorts the entries by key, so the list order does not depend on
		// the source map's iteration order.
		Iterator iter = (new TreeMap(this.mc.getStats().getEntries())).entrySet().iterator();

		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			this.labels.add(new StringBuilder().append(single ? strings[4] : "").append((String) entry.getKey()).toString());
			this.tooltips.add(this.renderer.trimToWidth((String) entry.getValue(), this.width - 220));
		}

		if (single) {
			iter = (new TreeMap(this.mc.getWorldProvider().getStats().getEntries())).entrySet().iterator();

			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				this.labels.add(new StringBuilder().append(strings[0]).append((String) entry.getKey()).toString());
				this.tooltips.add(this.renderer.trimToWidth((String) entry.getValue(), this.width - 220));

				if (flag) {
					return;
				}
			}
		}

		// Created only after both lists are complete.
		this.scrollList = new ListSlotAdapter(this);
	}

	@Override
	protected void onButtonClicked(MenuButton button) {
		if (!button.enabled) {
			return;
		}

		if (button.slot == 2) {
			this.options.saveOptions();
			this.options.saveOptions();
			this.mc.displayGuiScreen(this.parentScreen);
		}

		if (button.slot == 1) {
			this.options.cycleOption(LineKind.TOGGLE_OPTION, 1);
			// The label is read back from the options after cycling, so the button always shows
			// the option's current value.
			this.toggleButton.label = this.options.getOptionLabel(LineKind.TOGGLE_OPTION);
		}
	}

	@Override
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		this.scrollList.drawScreen(mouseX, mouseY, partialTicks);
		// Drawn after the scroll list so the title and description paint over it. Description
		// lines start at y 22, each one font line height below the last, and the superclass call
		// draws the buttons last.
		this.drawCenteredString(this.renderer, this.title, this.width / 2, 8, 16777215);
		int curY = 22;
		String[] allLines = this.lines;
		int lineCount = allLines.length;

		for (int index = 0; index < lineCount; ++index) {
			String line = allLines[index];
			this.drawCenteredString(this.renderer, line, this.width / 2, curY, 8421504);
			curY += this.renderer.lineHeight;
		}

		super.drawButtons(mouseX, mouseY, partialTicks);
	}

	/**
	 * Decoded once at class load, and onInit reads all five indices.
	 */
	private static final String[] strings = new String[] { decode(""), decode(""), decode(""), decode(""), decode("") };

	// Strings are stored XOR-masked with a five-value rolling key.
	private static String decode(String encoded) {
		// XOR with the same key undoes itself, so this routine both masks and unmasks. Output
		// length always equals input length, and interning returns a shared instance for equal
		// strings.
		char[] chars = encoded.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			int key;

			switch (i % 5) {
				case 0:
					key = 63;
					break;
				case 1:
					key = 115;
					break;
				case 2:
					key = 92;
					break;
				case 3:
					key = 16;
					break;
				default:
					key = 9;
					break;
			}

			chars[i] = (char) (chars[i] ^ key);
		}

		return new String(chars).intern();
	}
}
