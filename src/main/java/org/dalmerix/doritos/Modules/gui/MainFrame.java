package org.dalmerix.doritos.Modules.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.dalmerix.doritos.Globals;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.core.GameContext;

import unnamed.GlobalFlags;

public class MainFrame extends JFrame {
	private static final String[] encodedStrings;
// Decodes the XOR-obfuscated string table
static {
String[] strings = new String[9];
String[] sources = { "", "", "", "", "", "", "", "", "" };
for (int u = 0; u < strings.length; u++) {
	String x = sources[u];
	StringBuilder sb = new StringBuilder();
	for (int i = 0; i < x.length(); i++) {
		char key;
		switch (i % 5) {
		case 0: key = 59;break;
		case 1: key = 124;break;
		case 2: key = 110;break;
		case 3: key = 58;break;
		default: key = 29;break;
		}
		char p = (char)(x.charAt(i) ^ key);
		sb.append(p);
	}
	strings[u] = sb.toString().intern();
}
encodedStrings = strings;
}
	public static MainFrame instance;
	
	public ArrayList moduleButtons;
	
	public JLabel versionLabel, titleLabel;
	public JLabel creditsLabel, footerLabel;
	public JButton chooseButton, settingsButton;
	public JButton exitButton;
	public static boolean bypassFlag;

	public static void createAndShow() {
		boolean flag = bypassFlag;
		{
			try 
			{
				UIManager.setLookAndFeel(encodedStrings[1]);
			} 
			catch(Exception e) {
				System.out.println(e.toString());
			}
			instance = new MainFrame();
			instance.setTitle(encodedStrings[8]);
			instance.setSize(400, 160);
			
			try 
			{
				instance.setIconImage(ImageIO.read(Globals.class.getResource(encodedStrings[7])));
			} 
			catch (IOException e) {
				e.printStackTrace();
			}
			instance.setResizable(false);
			
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			int x = (dim.width - 800) / 2;
			int y = (dim.height - 600) / 2;
			
			instance.setBounds(x, y, 800, 600);
			
			instance.setVisible(true);
			if (GlobalFlags.vb)
			{
				bypassFlag = !flag;
			}
		}
	}
	
	public MainFrame() {
		super();
		boolean s = bypassFlag;
		{
			try 
			{
				UIManager.setLookAndFeel(encodedStrings[1]);
			} 
			catch(Exception e) {
				System.out.println(e.toString());
			}
			
			JPanel moduleSelectionPanel = new JPanel();
			moduleSelectionPanel.setBounds(0, 0, 400, 600);
			JPanel timerPanel = new JPanel();
			getContentPane().add(moduleSelectionPanel);
			getContentPane().add(timerPanel);
			timerPanel.setLayout(null);
			
			moduleSelectionPanel.setBackground(Color.WHITE);
			timerPanel.setBackground(Color.WHITE);
			moduleButtons = new ArrayList();
			{
				@SuppressWarnings("unchecked")
				ArrayList<ModuleBase> list = GameContext.getModuleRegistry().getModules();
				for (ModuleBase base : list)
				{
					moduleButtons.add(new JButton(base.getModuleName()));
					if (s)
						return;
					if (s)
					{
						GlobalFlags.vb = !GlobalFlags.vb;
						break;
					}
				}
			}
			
			versionLabel = new JLabel(encodedStrings[5]);
			versionLabel.setBounds(525, 2, 400, 50);
			versionLabel.setFont(new Font(encodedStrings[0], Font.PLAIN, (int) 16));
			
			titleLabel = new JLabel(encodedStrings[3]);
			titleLabel.setBounds(425, 2, 400, 50);
			titleLabel.setFont(new Font(encodedStrings[0], Font.PLAIN, (int) 16));
			
			creditsLabel = new JLabel(encodedStrings[4]);
			creditsLabel.setBounds(400, 475, 40000, 50);
			creditsLabel.setFont(new Font(encodedStrings[0], Font.PLAIN, (int) 16));
			
			footerLabel = new JLabel(encodedStrings[6]);
			footerLabel.setBounds(400, 500, 40000, 50);
			footerLabel.setFont(new Font(encodedStrings[0], Font.PLAIN, (int) 16));
			
			chooseButton = new JButton(encodedStrings[2]);
			chooseButton.setBounds(425, 52, 300, 50);
			chooseButton.addActionListener(new ChooseFileListener(this));
			timerPanel.add(versionLabel);
			timerPanel.add(chooseButton);
			timerPanel.add(creditsLabel);
			timerPanel.add(footerLabel);
			
			addButtons(moduleSelectionPanel);
		}
		
		attachListeners();
	}
	
	public void addButtons(JPanel panel)
	{
		for (Object button : moduleButtons)
		{
			panel.add((JButton)button);
		}
	}
	
	public void attachListeners()
	{
		boolean hk = bypassFlag;
		
		{
			for (Object button : moduleButtons)
			{
				((JButton)button).addActionListener(new ToggleModuleListener(this, (JButton)button));
				if (hk)break;
			}
		}
	}
}
