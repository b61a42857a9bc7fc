package org.dalmerix.doritos.Modules.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;

import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.core.GameContext;

class ToggleModuleListener implements ActionListener {
	final MainFrame owner;
	final JButton button;
	
	ToggleModuleListener(MainFrame owner, JButton button) {
		this.owner = owner;
		this.button = button;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		boolean d = MainFrame.bypassFlag;
		{
			@SuppressWarnings("unchecked")
			ArrayList<ModuleBase> modules = GameContext.getModuleRegistry().getModules();
			for (ModuleBase base : modules) {
				if (!d && base.getModuleName().equals(button.getText())) {
					base.toggleHack();
				}
				if (d) break;
			}
		}
	}

}
