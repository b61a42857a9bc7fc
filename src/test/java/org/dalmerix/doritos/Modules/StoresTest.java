package org.dalmerix.doritos.Modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.dalmerix.doritos.Modules.gui.MainFrame;
import org.dalmerix.doritos.core.GameContext;
import org.junit.Test;

import unnamed.TestGame;

// The add-on's file names are hidden (""), so each store's file is the path of the add-on's directory itself, where
// a directory stands; the tests give that path to a file, and find the three stores writing the one file.
public class StoresTest {
	public static class JarModule extends ModuleBase {
		public JarModule() {
			super("JarModule", "");
		}

		public void registerEvents() {
		}
	}

	private static String text(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void keyBindsAliasesAndSettingsAreWrittenToTheAddOnsPath() throws Exception {
		TestGame.start();
		File kept = GameContext.gameDirectory;
		GameContext.gameDirectory = new File(TestGame.gameDir(), "store");
		try {
			ModuleRegistry.flight.setKeyBinding("F");
			GameContext.getModuleOptions().saveKeyBinds();
			assertTrue(text(GameContext.gameDirectory).contains("ClientModuleFlightF"));

			ModuleRegistry.getKeyBindings().setBinding("Tester", "Bob");
			GameContext.getModuleSettings().saveEntries();
			assertEquals("TesterBob", text(GameContext.gameDirectory));

			// every setting is stored under the one hidden key: the font name, put last, is what the file keeps
			GameContext.getModuleSettings().fontName = "Serif";
			GameContext.getModuleSettings().populateDefaults();
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(GameContext.gameDirectory));
			assertEquals("Serif", ((HashMap) in.readObject()).get(""));
			in.close();
		} finally {
			GameContext.gameDirectory = kept;
			ModuleRegistry.flight.setKeyBinding("");
			ModuleRegistry.getKeyBindings().bindings.clear();
			GameContext.getModuleSettings().fontName = null;
		}
	}

	private static JFileChooser chooser(Container container) {
		for (Component component : container.getComponents()) {
			JFileChooser found = component instanceof JFileChooser ? (JFileChooser) component : component instanceof Container ? chooser((Container) component) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// the jar's entries are loaded by their names as they are (the class-file suffix to strip is hidden): an entry named
	// by a class's binary name loads that class
	@Test
	public void aModuleJarChosenInTheModuleWindowIsLoadedAndItsModulesRegistered() throws Exception {
		TestGame.start();
		File jar = new File(TestGame.gameDir(), "modules.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new JarEntry(JarModule.class.getName()));
		out.close();
		MainFrame.createAndShow();
		SwingUtilities.invokeLater(() -> MainFrame.instance.chooseButton.doClick());
		JFileChooser[] dialog = new JFileChooser[1];
		TestGame.waitFor(() -> {
			for (Window window : Window.getWindows()) {
				dialog[0] = window.isShowing() && dialog[0] == null ? chooser(window) : dialog[0];
			}
			return dialog[0] != null;
		});
		SwingUtilities.invokeAndWait(() -> {
			dialog[0].setSelectedFile(jar);
			dialog[0].approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> MainFrame.instance.dispose());
		ModuleBase module = GameContext.getModuleRegistry().getModule("JarModule");
		GameContext.getModuleRegistry().removeModule(module);
		assertTrue(module instanceof JarModule);
	}
}
