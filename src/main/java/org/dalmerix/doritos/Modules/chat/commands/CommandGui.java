package org.dalmerix.doritos.Modules.chat.commands;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.events.ModuleEvents;

import unnamed.ChatHoverTarget;
import unnamed.ConfirmDialog;
import unnamed.GlobalFlags;
import unnamed.GuiChat;
import unnamed.Screen;
import unnamed.TabCompletePacket;
import unnamed.TextField;

public class CommandGui extends unnamed.Screen {
	private String savedInput = "";

	private int historyIndex = -1;

	private boolean suggesting = false;

	private boolean chatSent = false;

	private int suggestionIndex = 0;

	private List suggestions = new ArrayList();

	public GuiChat tooltipRenderer = new GuiChat();

	private URI pendingUri = null;

	protected TextField inputField;

	private String initialText = "";

	public static boolean bypassChecks;

	public CommandGui() {

	}

	public CommandGui(String initialText) {
		this.initialText = initialText;
	}

	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	@Override
	public void onInit() {
		Keyboard.enableRepeatEvents(true);
		this.historyIndex = this.mc.ingameGui.getChatGui().getSentHistory().size();
		this.inputField = new TextField(this.renderer, 4, this.height - 12, this.width - 4, 12);
		this.inputField.setMaxStringLength(100);
		this.inputField.setEnableBackgroundDrawing(false);
		this.inputField.setFocused(true);
		this.inputField.setText(this.initialText);
		this.inputField.setCanLoseFocus(false);
	}

	/**
	 * Disables keyboard repeat events again.
	 */
	@Override
	public void onUpdate() {
		Keyboard.enableRepeatEvents(false);
		this.mc.ingameGui.getChatGui().resetScroll();
	}

	/**
	 * Updates the input field's cursor counter.
	 */
	@Override
	public void onClose() {
		this.inputField.updateCursorCounter();
	}

	/**
	 * Handles a typed key: tab completion, closing, submitting commands,
	 * history and chat scrolling. Args : character (character on the key),
	 * keyCode (lwjgl Keyboard key code)
	 */
	@Override
	protected void handleKeyTyped(char typedChar, int keyCode) {
		if (!bypassChecks) {
			this.chatSent = false;

			if (keyCode == Keyboard.KEY_TAB) {
				this.cycleSuggestions();

				if (bypassChecks) {
					if (GlobalFlags.tabToggled) {
						GlobalFlags.tabToggled = false;
					} else {
						GlobalFlags.tabToggled = true;
					}
					this.suggesting = false;
				}
			} else {
				this.suggesting = false;
			}
		} else {
			this.suggesting = false;
		}

		if (!bypassChecks) {
			if (keyCode == Keyboard.KEY_ESCAPE) {
				this.mc.displayGuiScreen((Screen) null);

				if (!bypassChecks) {
					return;
				}
			}

			if (keyCode == Keyboard.KEY_RETURN) {
				String command = this.inputField.getText().trim();

				if (!bypassChecks) {
					if (command.length() > 0) {
						GameContext.getSettingsStore();
						ModuleEvents.fireCommand(command);
						GameContext.getModuleRegistry().handleCommand(command);

						if (!this.mc.handleClientCommand(command)) {
							if (command.startsWith(strings[27])) {
								String line[] = command.split(" ");

								try {
									for (ModuleBase mod : GameContext.getModuleRegistry().getModules()) {
										if (line[1].equals(strings[33])) {

											if (mod.getModuleName().equalsIgnoreCase(line[2])) {
												if (!mod.getModuleName().equalsIgnoreCase(strings[5])) {
													if (line[3].equalsIgnoreCase(strings[14])) {
														mod.setKeyBinding(strings[36]);
														GameContext.getModuleOptions().saveKeyBinds();
														CommandGui.printMessage(mod.getModuleName() + strings[11]);
													} else if (line[3] != strings[36]) {
														mod.setKeyBinding(line[3]);
														GameContext.getModuleOptions().saveKeyBinds();
														CommandGui.printMessage(mod.getModuleName() + strings[37] + line[3]);
													} else {
														CommandGui.printMessage(strings[31]);
													}
												}
											}
										}
									}
								} catch (Exception e) {
									CommandGui.printMessage(strings[30]);
									e.printStackTrace();
								}
							}

							if (command.startsWith(strings[12])) {
								for (ModuleBase m : GameContext.getModuleRegistry().getModules()) {
									CommandGui.printMessage(m.getModuleName() + m.getModuleKey());
								}
							}

							if (command.startsWith(strings[10])) {
								CommandGui.printMessage(strings[13]);
								CommandGui.printMessage(strings[34]);
								CommandGui.printMessage(strings[18]);
								CommandGui.printMessage(strings[15]);
								CommandGui.printMessage(strings[38]);
								CommandGui.printMessage(strings[21]);
								CommandGui.printMessage(strings[20]);
								CommandGui.printMessage(strings[6]);
								CommandGui.printMessage(strings[32]);
								CommandGui.printMessage(strings[4]);
								CommandGui.printMessage(strings[16]);
								CommandGui.printMessage(strings[35]);
								CommandGui.printMessage(strings[19]);
								CommandGui.printMessage(strings[17]);
							}

							if (command.equals(strings[23])) {
								GameContext.getModuleSettings().customFontEnabled = !GameContext.getModuleSettings().customFontEnabled;
							}

							if (command.startsWith(strings[9])) {
								String line[] = command.split(" ");
								try {
									GameContext.getModuleSettings().fontName = line[1];
									GameContext.getModuleSettings().populateDefaults();
									GameContext.getModuleSettings().loadSettings();
									CommandGui.printMessage(strings[7] + line[1]);
								} catch (Exception e) {
									CommandGui.printMessage(strings[26]);
								}
							}

							if (command.startsWith(strings[22])) {
								try {
									String sub = command.split(" ")[1];
									if (sub.equals(strings[29])) {
										String l[] = command.split(" ");
										ModuleRegistry.getKeyBindings().setBinding(l[2], l[3]);
										CommandGui.printMessage(l[3] + strings[28]);
										GameContext.getModuleSettings().saveEntries();
									} else if (sub.equals(strings[24])) {
										String l[] = command.split(" ");
										ModuleRegistry.getKeyBindings().bindings.remove(ModuleRegistry.getKeyBindings().findNameByKey(l[2]));
										ModuleRegistry.getKeyBindings().bindings.remove(ModuleRegistry.getKeyBindings().findKeyByName(l[2]));
										ModuleRegistry.getKeyBindings().bindings.remove(l[2]);
										CommandGui.printMessage(l[2] + strings[8]);
										GameContext.getModuleSettings().saveEntries();
									} else {
										CommandGui.printMessage(strings[25]);
									}
								} catch (Exception e) {
									CommandGui.printMessage(strings[25]);
								}
							}

						}
					}

					this.mc.displayGuiScreen((Screen) null);
				}

				if (!bypassChecks) {
					return;
				}
			}

			if (keyCode == Keyboard.KEY_UP) {
				this.scrollHistory(-1);

				if (!bypassChecks) {
					return;
				}
			}

			if (keyCode == Keyboard.KEY_DOWN) {
				this.scrollHistory(1);

				if (!bypassChecks) {
					return;
				}
			}

			if (keyCode == Keyboard.KEY_PRIOR) {
				this.mc.ingameGui.getChatGui().scrollBy(19);

				if (!bypassChecks) {
					return;
				}
			}

			if (keyCode == Keyboard.KEY_NEXT) {
				this.mc.ingameGui.getChatGui().scrollBy(-19);

				if (!bypassChecks) {
					return;
				}
			}
		}

		this.inputField.textboxKeyTyped(typedChar, keyCode);
	}

	/**
	 * Handles mouse input.
	 */
	@Override
	public void processMouse() {
		super.processMouse();
		int wheel = Mouse.getEventDWheel();

		if (wheel != 0) {
			if (wheel > 1) {
				wheel = 1;
			}

			if (wheel < -1) {
				wheel = -1;
			}

			if (!this.isShiftKeyDown()) {
				wheel *= 7;
			}

			this.mc.ingameGui.getChatGui().scrollBy(wheel);
		}
	}

	/**
	 * Called when the mouse is clicked.
	 */
	@Override
	protected void handleMouseClick(int mouseX, int mouseY, int button) {
		if (button == 0 && this.mc.gameSettings.chatLinks) {
			ChatHoverTarget target = this.mc.ingameGui.getChatGui().getChatComponentAt(Mouse.getX(), Mouse.getY());
			URI uri = target != null ? target.getUri() : null;

			if (uri != null) {
				if (this.mc.gameSettings.chatLinksPrompt) {
					this.pendingUri = uri;
					this.mc.displayGuiScreen(new ConfirmDialog(this, uri.toString(), 0));
				} else {
					this.openUri(uri);
				}

				return;
			}
		}

		this.inputField.mouseClicked(mouseX, mouseY, button);
		super.handleMouseClick(mouseX, mouseY, button);
	}

	@Override
	public void onStateChanged(boolean confirmed, int id) {
		if (id == 0) {
			if (confirmed) {
				this.openUri(this.pendingUri);
			}

			this.pendingUri = null;
			this.mc.displayGuiScreen(this);
		}
	}

	/**
	 * Opens the URI through a reflectively looked-up class.
	 */
	private void openUri(URI uri) {
		try {
			Class type = Class.forName(strings[3]);
			Object instance = type.getMethod(strings[2]).invoke(null);
			type.getMethod(strings[1], URI.class).invoke(instance, uri);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void cycleSuggestions() {
		String suggestion;
		Iterator iterator;

		if (this.suggesting) {
			this.inputField.deleteFromCursor(this.inputField.findWordBoundary(-1, this.inputField.getCursorPosition(), false) - this.inputField.getCursorPosition());

			if (this.suggestionIndex >= this.suggestions.size()) {
				this.suggestionIndex = 0;
			}
		} else {
			int wordStart = this.inputField.findWordBoundary(-1, this.inputField.getCursorPosition(), false);
			this.suggestions.clear();
			this.suggestionIndex = 0;
			String word = this.inputField.getText().substring(wordStart).toLowerCase();
			this.sendChat(this.inputField.getText().substring(0, this.inputField.getCursorPosition()), word);

			if (this.suggestions.isEmpty()) {
				return;
			}

			this.suggesting = true;
			this.inputField.deleteFromCursor(wordStart - this.inputField.getCursorPosition());
		}

		if (this.suggestions.size() > 1) {
			StringBuilder builder = new StringBuilder();

			for (iterator = this.suggestions.iterator(); iterator.hasNext(); builder.append(suggestion)) {
				suggestion = (String) iterator.next();

				if (builder.length() > 0) {
					builder.append(strings[39]);
				}
			}

			this.mc.ingameGui.getChatGui().addMessage(builder.toString(), 1);
		}

		this.inputField.writeText((String) this.suggestions.get(this.suggestionIndex++));
	}

	private void sendChat(String textBeforeCursor, String word) {
		if (textBeforeCursor.length() >= 1) {
			this.mc.getNetHandler().sendPacket(new TabCompletePacket(textBeforeCursor));
			this.chatSent = true;
		}
	}

	/**
	 * Moves through the sent message history relative to the current position:
	 * -1 is the previous message, 1 the next one.
	 */
	public void scrollHistory(int position) {
		int target = this.historyIndex + position;
		int size = this.mc.ingameGui.getChatGui().getSentHistory().size();

		if (target < 0) {
			target = 0;
		}

		if (target > size) {
			target = size;
		}

		if (target != this.historyIndex) {
			if (target == size) {
				this.historyIndex = size;
				this.inputField.setText(this.savedInput);
			} else {
				if (this.historyIndex == size) {
					this.savedInput = this.inputField.getText();
				}

				this.inputField.setText((String) this.mc.ingameGui.getChatGui().getSentHistory().get(target));
				this.historyIndex = target;
			}
		}
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
		GameContext.getMinecraft().fontRenderer.drawStringWithShadow(strings[0], 2, this.height - 24, 16777215);
		this.inputField.drawTextBox();
		super.drawButtons(mouseX, mouseY, partialTicks);
	}

	public void setSuggestions(String[] completions) {
		if (this.chatSent) {
			this.suggestions.clear();
			String[] entries = completions;
			int count = completions.length;

			for (int index = 0; index < count; ++index) {
				String entry = entries[index];

				if (entry.length() > 0) {
					this.suggestions.add(entry);
				}
			}

			if (this.suggestions.size() > 0) {
				this.suggesting = true;
				this.cycleSuggestions();
			}
		}
	}

	/**
	 * Returns true if this GUI should pause the game when it is displayed in
	 * single-player
	 */
	@Override
	public boolean shouldPauseGame() {
		return false;
	}

	public static void printMessage(String message) {
		GameContext.getPlayer().showMessage(strings[40] + message);
	}

	private static final String[] strings;
	static {
		String[] encoded = new String[] {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"" };
		String[] arr = new String[1 + 40];
		for (int serial = 0; serial < arr.length; serial++) {
			char[] uniqueKey = encoded[serial].toCharArray();
			// each character is XORed with a five-value repeating key
			for (int i = 0; i < uniqueKey.length; i++) {
				int var;
				switch (i % 5) {
				case 0:
					var = 49;
					break;
				case 1:
					var = 90;
					break;
				case 2:
					var = 52;
					break;
				case 3:
					var = 35;
					break;
				default:
					var = 43;
				}
				uniqueKey[i] = (char) (uniqueKey[i] ^ var);
			}
			arr[serial] = new String(uniqueKey).intern();
		}
		strings = arr;
	}
}
