// Stand-in for the server list screen, which no file of the tree holds: it lists the servers of the tree's ServerList (add, edit, delete, each change saved), joins one or a typed address (host:port) through Minecraft.connectToServer, and opens the add-on's account manager.
package unnamed;

import org.lwjgl.input.Keyboard;

public class MultiplayerScreen extends Screen {
	private static final int DIRECT = -2;
	private final Screen parentScreen;
	private ServerList servers;
	private int selected = -1;
	// -1: the list; else the form for an entry (its index; the list's size for a new one) or for an address to join (DIRECT)
	private int editing = -1;
	private TextField nameField;
	private TextField addressField;
	public MultiplayerScreen(Screen parentScreen) {
		this.parentScreen = parentScreen;
	}
	public void onInit() {
		Keyboard.enableRepeatEvents(true);
		if (this.servers == null) {
			this.servers = new ServerList(this.mc);
		}
		if (this.editing != -1) {
			this.nameField = new TextField(this.renderer, this.width / 2 - 100, 60, 200, 20);
			this.addressField = new TextField(this.renderer, this.width / 2 - 100, 100, 200, 20);
			this.addressField.setFocused(true);
			if (this.editing >= 0 && this.editing < this.servers.size()) {
				this.nameField.setText(this.servers.getServer(this.editing).name);
				this.addressField.setText(this.servers.getServer(this.editing).address);
			}
			this.buttons.add(new MenuButton(5, this.width / 2 - 155, this.height - 28, 150, 20, this.editing == DIRECT ? "Join Server" : "Done"));
			this.buttons.add(new MenuButton(6, this.width / 2 + 5, this.height - 28, 150, 20, "Cancel"));
			return;
		}
		// Only the first eight servers get a button and there is no scrolling; the game's screen
		// shows a scrollable list and pings each server.
		for (int i = 0; i < this.servers.size() && i < 8; ++i) {
			GuiScreen2 server = this.servers.getServer(i);
			this.buttons.add(new MenuButton(100 + i, this.width / 2 - 100, 32 + i * 22, (i == this.selected ? "> " : "") + server.name + " (" + server.address + ")"));
		}
		this.buttons.add(new MenuButton(1, this.width / 2 - 154, this.height - 52, 100, 20, "Join Server"));
		this.buttons.add(new MenuButton(4, this.width / 2 - 50, this.height - 52, 100, 20, "Direct Connect"));
		this.buttons.add(new MenuButton(3, this.width / 2 + 54, this.height - 52, 100, 20, "Add Server"));
		this.buttons.add(new MenuButton(7, this.width / 2 - 154, this.height - 28, 74, 20, "Edit"));
		this.buttons.add(new MenuButton(2, this.width / 2 - 76, this.height - 28, 74, 20, "Delete"));
		this.buttons.add(new MenuButton(8, this.width / 2 + 2, this.height - 28, 74, 20, "Accounts"));
		this.buttons.add(new MenuButton(0, this.width / 2 + 80, this.height - 28, 74, 20, "Cancel"));
		boolean chosen = this.selected >= 0 && this.selected < this.servers.size();
		((MenuButton)this.buttons.get(this.buttons.size() - 7)).enabled = chosen;
		((MenuButton)this.buttons.get(this.buttons.size() - 4)).enabled = chosen;
		((MenuButton)this.buttons.get(this.buttons.size() - 3)).enabled = chosen;
	}
	public void onUpdate() {
		Keyboard.enableRepeatEvents(false);
	}
	protected void onButtonClicked(MenuButton button) {
		if (button.slot >= 100) {
			this.selected = button.slot - 100;
		} else if (button.slot == 1) {
			this.joinServer(this.servers.getServer(this.selected));
			return;
		} else if (button.slot == 2) {
			// Removes and saves at once; the game's screen asks for confirmation before deleting.
			this.servers.removeServer(this.selected);
			this.servers.save();
			this.selected = -1;
		} else if (button.slot == 3 || button.slot == 4 || button.slot == 7) {
			this.editing = button.slot == 3 ? this.servers.size() : button.slot == 4 ? DIRECT : this.selected;
		} else if (button.slot == 5) {
			GuiScreen2 server = new GuiScreen2(this.nameField.getText().trim(), this.addressField.getText().trim());
			if (this.editing == DIRECT) {
				this.joinServer(server);
				return;
			}
			if (this.editing < this.servers.size()) {
				this.servers.setServer(this.editing, server);
			} else {
				this.servers.addServer(server);
			}
			this.servers.save();
			this.editing = -1;
		} else if (button.slot == 6) {
			this.editing = -1;
		} else if (button.slot == 8) {
			this.mc.displayGuiScreen(new org.dalmerix.doritos.gui.AccountManagerScreen(this.parentScreen));
			return;
		} else if (button.slot == 0) {
			this.mc.displayGuiScreen(this.parentScreen);
			return;
		}
		this.initScreen(this.mc, this.width, this.height);
	}
	// the address is host:port; a failure to connect shows on the disconnect screen
	public void joinServer(GuiScreen2 server) {
		this.mc.authHandler = server;
		// An address without a colon gives an empty host and a port parsed from the whole text,
		// which normally fails and shows the disconnect screen; the game's screen falls back to
		// the default port 25565.
		int colon = server.address.lastIndexOf(':');
		try {
			this.mc.connectToServer(server.address.substring(0, Math.max(colon, 0)), Integer.parseInt(server.address.substring(colon + 1)));
		} catch (Exception e) {
			this.mc.displayGuiScreen(new DisconnectedScreen("Failed to connect", e.toString()));
		}
	}
	protected void handleKeyTyped(char c, int key) {
		if (this.editing != -1 && key != Keyboard.KEY_ESCAPE) {
			if (key == Keyboard.KEY_TAB) {
				this.nameField.setFocused(!this.nameField.isFocused);
				this.addressField.setFocused(!this.addressField.isFocused);
			} else {
				this.nameField.textboxKeyTyped(c, key);
				this.addressField.textboxKeyTyped(c, key);
			}
		} else if (key == Keyboard.KEY_ESCAPE) {
			this.mc.displayGuiScreen(this.parentScreen);
		}
	}
	// the fields before the buttons: the click that opens the form leaves its address field focused
	protected void handleMouseClick(int mouseX, int mouseY, int button) {
		if (this.editing != -1) {
			this.nameField.mouseClicked(mouseX, mouseY, button);
			this.addressField.mouseClicked(mouseX, mouseY, button);
		}
		super.handleMouseClick(mouseX, mouseY, button);
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		if (this.editing != -1) {
			this.drawString(this.renderer, "Server Name", this.width / 2 - 100, 48, 10526880);
			this.drawString(this.renderer, "Server Address (host:port)", this.width / 2 - 100, 88, 10526880);
			this.nameField.drawTextBox();
			this.addressField.drawTextBox();
		}
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
}
