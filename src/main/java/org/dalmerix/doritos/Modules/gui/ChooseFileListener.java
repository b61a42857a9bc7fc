package org.dalmerix.doritos.Modules.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

import org.dalmerix.doritos.core.GameContext;

class ChooseFileListener implements ActionListener {
	private static final String encodedStrings;
// Decodes the XOR-obfuscated suffix string
static {
	String x = "";
	StringBuilder sb = new StringBuilder();
	for (int i = 0; i < x.length(); i++) {
		char key;
		switch (i % 5) {
		case 0: key = 88;break;
		case 1: key = 18;break;
		case 2: key = 116;break;
		case 3: key = 54;break;
		default: key = 55;break;
		}
		char p = (char)(x.charAt(i) ^ key);
		sb.append(p);
	}
	encodedStrings = sb.toString().intern();
}
	final MainFrame owner;
	
	ChooseFileListener(MainFrame owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(MainFrame.instance) == JFileChooser.APPROVE_OPTION) {
			File defaultFile = chooser.getSelectedFile();
			GameContext.getModuleRegistry().setFile(defaultFile);
			owner.chooseButton.setText(defaultFile.getName() + encodedStrings);
			GameContext.getModuleRegistry().load();
		}
	}

}
