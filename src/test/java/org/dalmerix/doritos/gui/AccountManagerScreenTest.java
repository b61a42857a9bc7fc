package org.dalmerix.doritos.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.dalmerix.doritos.core.GameContext;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.MenuButton;
import unnamed.MultiplayerScreen;
import unnamed.Screen;
import unnamed.ServerInfo;
import unnamed.TestGame;

public class AccountManagerScreenTest {
	// the screen as the multiplayer screen's button opens it, with a name typed into its name field (clicked first)
	private static AccountManagerScreen typed(Minecraft mc, String name) {
		AccountManagerScreen screen = new AccountManagerScreen(mc.currentScreen);
		mc.displayGuiScreen(screen);
		screen.handleMouseClick(10, 30, 0);
		for (char c : name.toCharArray()) {
			screen.handleKeyTyped(c, 0);
		}
		return screen;
	}

	private static PasswordField passwordField(AccountManagerScreen screen) throws Exception {
		java.lang.reflect.Field field = AccountManagerScreen.class.getDeclaredField("passwordField");
		field.setAccessible(true);
		return (PasswordField) field.get(screen);
	}

	@Test
	public void anOfflineLoginNamesThePlayerInTheNextWorld() throws Exception {
		Minecraft mc = TestGame.start();
		ServerInfo kept = mc.session;
		try {
			typed(mc, "Alice").handleKeyTyped('\r', Keyboard.KEY_RETURN);
			assertEquals("Alice", mc.session.username);
			assertTrue(mc.currentScreen instanceof MultiplayerScreen);
			TestGame.enterNewWorld("Accounts", "11");
			assertEquals("Alice", mc.player.name);
			assertNotNull(mc.getWorldProvider().getConfigurationManager().getPlayerForUsername("Alice"));
		} finally {
			mc.session = kept;
			TestGame.leaveWorld(mc);
		}
	}

	// the login service's text encoding is hidden (""), so a login with a password fails before it sends anything
	@Test
	public void aLoginThatFailsStaysOnTheScreenAndKeepsTheSession() throws Exception {
		Minecraft mc = TestGame.start();
		ServerInfo kept = mc.session;
		AccountManagerScreen screen = typed(mc, "Alice");
		passwordField(screen).setText("pw");
		screen.handleKeyTyped('\r', Keyboard.KEY_RETURN);
		assertSame(screen, mc.currentScreen);
		assertSame(kept, mc.session);
		mc.displayGuiScreen(null);
	}

	// the accounts file's name is hidden (""), so it is the path of the add-on's directory; the test gives it to a file.
	// The add button is the screen's button 4. A click on the listed entry fills the fields with its account, a colon in the password too.
	// Typing a name lists the accounts it begins; the remove button (5) then removes the one chosen from that list.
	@Test
	public void anAddedAccountIsStoredListedAgainSelectedAndRemoved() throws Exception {
		Minecraft mc = TestGame.start();
		File kept = GameContext.gameDirectory;
		GameContext.gameDirectory = new File(TestGame.gameDir(), "accounts");
		try {
			typed(mc, "Alice").onButtonClicked(new MenuButton(4, 0, 0, ""));
			AccountManagerScreen added = typed(mc, "Bob");
			passwordField(added).setText("p:w");
			added.onButtonClicked(new MenuButton(4, 0, 0, ""));
			mc.displayGuiScreen(new AccountManagerScreen(mc.currentScreen));
			java.lang.reflect.Field buttons = Screen.class.getDeclaredField("buttons");
			buttons.setAccessible(true);
			List listed = (List) buttons.get(mc.currentScreen);
			MenuButton entry = (MenuButton) listed.get(listed.size() - 1);
			assertEquals("Bob", entry.label);
			AccountManagerScreen screen = (AccountManagerScreen) mc.currentScreen;
			screen.onButtonClicked(entry);
			java.lang.reflect.Field name = AccountManagerScreen.class.getDeclaredField("nameField");
			name.setAccessible(true);
			assertEquals("Bob", ((TextField) name.get(screen)).getText());
			assertEquals("p:w", passwordField(screen).getText());

			screen = typed(mc, "B");
			listed = (List) buttons.get(screen);
			entry = (MenuButton) listed.get(listed.size() - 1);
			assertEquals("Bob", entry.label);
			screen.onButtonClicked(entry);
			screen.onButtonClicked(new MenuButton(5, 0, 0, ""));
			mc.displayGuiScreen(new AccountManagerScreen(mc.currentScreen));
			listed = (List) buttons.get(mc.currentScreen);
			assertEquals(9, listed.size());
			assertEquals("Alice", ((MenuButton) listed.get(8)).label);
		} finally {
			GameContext.gameDirectory = kept;
			mc.displayGuiScreen(null);
		}
	}
}
