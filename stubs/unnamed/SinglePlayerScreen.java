// Stand-in for the world-selection screen, which no file of the tree holds: it lists the saved worlds, plays, creates (a name, a seed, blank for a random one, and a game mode) and deletes them.
package unnamed;

import org.lwjgl.input.Keyboard;

public class SinglePlayerScreen extends Screen {
	private final Screen parentScreen;
	private java.util.List worlds;
	private int selected = -1;
	private boolean creating;
	private TextField nameField;
	private TextField seedField;
	private GameMode gameMode = GameMode.SURVIVAL;
	public SinglePlayerScreen(Screen parentScreen) {
		this.parentScreen = parentScreen;
	}
	public static YesNoScreen createConfirmScreen(Screen parent, String worldName, int id) {
		return new YesNoScreen(parent, "Delete " + worldName + "?", null, id);
	}
	public void onInit() {
		Keyboard.enableRepeatEvents(true);
		this.worlds = this.mc.getSaveFormat().listResources();
		if (this.creating) {
			this.nameField = new TextField(this.renderer, this.width / 2 - 100, 60, 200, 20);
			this.nameField.setFocused(true);
			this.nameField.setText("New World");
			this.seedField = new TextField(this.renderer, this.width / 2 - 100, 100, 200, 20);
			this.buttons.add(new MenuButton(7, this.width / 2 - 75, 130, 150, 20, "Game Mode: " + this.gameMode.name().toLowerCase()));
			this.buttons.add(new MenuButton(5, this.width / 2 - 155, this.height - 28, 150, 20, "Create"));
			this.buttons.add(new MenuButton(6, this.width / 2 + 5, this.height - 28, 150, 20, "Cancel"));
			return;
		}
		// Only the first eight saved worlds get a button in this stub, unlike the real selection
		// screen, which lists them all in a scrolling list.
		for (int i = 0; i < this.worlds.size() && i < 8; ++i) {
			RuleSet info = this.mc.getSaveFormat().findEntry((String)this.worlds.get(i));
			this.buttons.add(new MenuButton(100 + i, this.width / 2 - 100, 32 + i * 22, (i == this.selected ? "> " : "") + info.getLevelName() + " (" + this.worlds.get(i) + ")"));
		}
		this.buttons.add(new MenuButton(1, this.width / 2 - 154, this.height - 52, 150, 20, "Play Selected World"));
		this.buttons.add(new MenuButton(3, this.width / 2 + 4, this.height - 52, 150, 20, "Create New World"));
		this.buttons.add(new MenuButton(2, this.width / 2 - 154, this.height - 28, 150, 20, "Delete"));
		this.buttons.add(new MenuButton(0, this.width / 2 + 4, this.height - 28, 150, 20, "Cancel"));
		((MenuButton)this.buttons.get(this.buttons.size() - 4)).enabled = this.selected >= 0;
		((MenuButton)this.buttons.get(this.buttons.size() - 2)).enabled = this.selected >= 0;
	}
	public void onUpdate() {
		Keyboard.enableRepeatEvents(false);
	}
	protected void onButtonClicked(MenuButton button) {
		if (button.slot >= 100) {
			this.selected = button.slot - 100;
			this.initScreen(this.mc, this.width, this.height);
		} else if (button.slot == 1) {
			this.playWorld(this.selected);
		} else if (button.slot == 2) {
			String folder = (String)this.worlds.get(this.selected);
			this.mc.displayGuiScreen(createConfirmScreen(this, this.mc.getSaveFormat().findEntry(folder).getLevelName(), this.selected));
		} else if (button.slot == 3 || button.slot == 6) {
			this.creating = button.slot == 3;
			this.initScreen(this.mc, this.width, this.height);
		} else if (button.slot == 5) {
			this.createWorld(this.nameField.getText().trim(), this.seedField.getText().trim());
		} else if (button.slot == 7) {
			this.gameMode = GameMode.getById((this.gameMode.getId() + 1) % 3);
			button.label = "Game Mode: " + this.gameMode.name().toLowerCase();
		} else if (button.slot == 0) {
			this.mc.displayGuiScreen(this.parentScreen);
		}
	}
	public void playWorld(int index) {
		String folder = (String)this.worlds.get(index);
		this.mc.startWorld(folder, this.mc.getSaveFormat().findEntry(folder).getLevelName(), null);
	}
	// a new world in a free folder named after it; a blank seed is a random one, a number is itself, other text its hash
	public void createWorld(String name, String seedText) {
		if (name.length() == 0) {
			name = "World";
		}
		String folder = name.replaceAll("[^A-Za-z0-9 _-]", "_");
		while (this.mc.getSaveFormat().findEntry(folder) != null) {
			folder = folder + "-";
		}
		long seed = new java.util.Random().nextLong();
		if (seedText.length() > 0) {
			try {
				seed = Long.parseLong(seedText);
			} catch (NumberFormatException e) {
				seed = (long)seedText.hashCode();
			}
		}
		this.mc.startWorld(folder, name, new BlockSettings(seed, this.gameMode, true, false, Properties2.DEFAULT));
	}
	public void onStateChanged(boolean confirmed, int id) {
		if (confirmed) {
			this.mc.getSaveFormat().reload();
			this.mc.getSaveFormat().removeEntry((String)this.worlds.get(id));
			this.selected = -1;
		}
		this.mc.displayGuiScreen(this);
	}
	protected void handleKeyTyped(char c, int key) {
		if (this.creating && key != Keyboard.KEY_ESCAPE) {
			if (key == Keyboard.KEY_TAB) {
				this.nameField.setFocused(!this.nameField.isFocused);
				this.seedField.setFocused(!this.seedField.isFocused);
			} else {
				this.nameField.textboxKeyTyped(c, key);
				this.seedField.textboxKeyTyped(c, key);
			}
		} else if (key == Keyboard.KEY_ESCAPE) {
			this.mc.displayGuiScreen(this.parentScreen);
		}
	}
	// the fields first: the click on Create New World builds them, and must not take the name field's focus away
	protected void handleMouseClick(int mouseX, int mouseY, int button) {
		if (this.creating) {
			this.nameField.mouseClicked(mouseX, mouseY, button);
			this.seedField.mouseClicked(mouseX, mouseY, button);
		}
		super.handleMouseClick(mouseX, mouseY, button);
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		if (this.creating) {
			this.drawString(this.renderer, "World Name", this.width / 2 - 100, 48, 10526880);
			this.drawString(this.renderer, "Seed (blank: random)", this.width / 2 - 100, 88, 10526880);
			this.nameField.drawTextBox();
			this.seedField.drawTextBox();
		}
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
}
