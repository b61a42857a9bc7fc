/*
 * Tests the command screen by typing a line into a fresh CommandGui, sending Enter, and reading
 * back the chat it printed through the chat HUD's private line list. Each test enters a new world
 * first. Afterwards, leave undoes the shared state the commands change (flight's key, aliases,
 * font name, speed multiplier and flight's running state) so that later tests start clean.
 */
package org.dalmerix.doritos.Modules.chat.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.core.GameContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.ChatHud;
import unnamed.ChatLine;
import unnamed.TestGame;

// The command words are hidden (""), so every command starts with each of them and a line runs every command whose
// arguments it has: a second word left empty (two spaces) is the bind and alias commands' sub-word.
public class CommandGuiTest {
	private Minecraft mc;

	@Before
	public void enter() throws Exception {
		mc = TestGame.enterNewWorld("Commands", "9");
	}

	@After
	public void leave() {
		ModuleRegistry.flight.setKeyBinding("");
		ModuleRegistry.getKeyBindings().bindings.clear();
		GameContext.getModuleSettings().fontName = null;
		GameContext.getModuleSettings().speedMultiplier = 0.0F;
		// toggleHack flips the state, so it runs only when a test, such as the bind test's F
		// press, left flight running.
		if (ModuleRegistry.flight.isRunning()) {
			ModuleRegistry.flight.toggleHack();
		}
		TestGame.leaveWorld(mc);
	}

	// a line typed into the command screen and sent with Enter; the chat lines it printed, the last first
	private List<String> command(String line) throws Exception {
		// Cleared first so the returned list holds only what this command printed.
		mc.ingameGui.getChatGui().clearChat();
		CommandGui gui = new CommandGui();
		mc.displayGuiScreen(gui);
		gui.inputField.setText(line);
		gui.handleKeyTyped('\r', Keyboard.KEY_RETURN);
		// Sending with Enter closes the screen, which shows the line was submitted.
		assertNull(mc.currentScreen);
		return chat();
	}

	private List<String> chat() throws Exception {
		// chatLines is private, so it is read by reflection; each entry is a ChatLine and only its
		// text is kept.
		Field field = ChatHud.class.getDeclaredField("chatLines");
		field.setAccessible(true);
		List<String> texts = new ArrayList<String>();
		for (Object line : (List) field.get(mc.ingameGui.getChatGui())) {
			texts.add(((ChatLine) line).getText());
		}
		return texts;
	}

	@Test
	public void theBindCommandGivesAModuleAKeyThatTogglesItAndTheListShowsIt() throws Exception {
		List<String> printed = command("b  Flight F");
		assertEquals("F", ModuleRegistry.flight.getModuleKey());
		// The bind prints the binding list, with Flight's entry joined to its key F, and an Idle
		// line.
		assertTrue(printed.contains("FlightF"));
		assertTrue(printed.contains("Idle"));

		// F is held across ten frames 30 ms apart so LWJGL's keyboard sees the press before the
		// release frame.
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_F);
		for (int i = 0; i < 10; i++) {
			mc.runFrame();
			Thread.sleep(30);
		}
		robot.keyRelease(KeyEvent.VK_F);
		mc.runFrame();
		assertTrue(ModuleRegistry.flight.isRunning());
		// Only the bound module toggles; kill aura stays off.
		assertFalse(ModuleRegistry.getKillAura().isRunning());
	}

	@Test
	public void aBindWithoutAKeyKeepsTheKeyAndAnEmptyKeyWordClearsIt() throws Exception {
		command("b  Flight F");
		command("b  Flight");
		assertEquals("F", ModuleRegistry.flight.getModuleKey());
		// The double space before x leaves the key word empty, which clears the key.
		command("b  Flight  x");
		assertEquals("", ModuleRegistry.flight.getModuleKey());
	}

	@Test
	public void anAliasStandsForANameInChatLines() throws Exception {
		assertTrue(command("a  Tester Bob").contains("Bob"));
		// Both lookups ignore case: "bob" finds the name and "TESTER" finds the alias.
		assertEquals("Tester", ModuleRegistry.getKeyBindings().findNameByKey("bob"));
		assertEquals("Bob", ModuleRegistry.getKeyBindings().findKeyByName("TESTER"));
		mc.ingameGui.getChatGui().printChat("<Tester> hello");
		// Index 0 is the newest chat line.
		assertEquals("<Bob> hello", chat().get(0));
	}

	@Test
	public void aModulesOwnCommandSetsItsValue() throws Exception {
		assertTrue(command("MiscModule 2").contains("MiscModule 2"));
		// A delta of zero demands exactly 2.0.
		assertEquals(2.0F, GameContext.getModuleSettings().speedMultiplier, 0.0F);
	}
}
