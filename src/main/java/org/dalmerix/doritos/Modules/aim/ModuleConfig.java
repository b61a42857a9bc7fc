package org.dalmerix.doritos.Modules.aim;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Iterator;

import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.core.GameContext;

public class ModuleConfig {

    public void saveKeyBinds() {
        try {
            File file = new File(GameContext.getGameDirectory(), strings[0]);
            if (file.exists()) {
                file.createNewFile();
            }

            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter writer = new BufferedWriter(fileWriter);

			Iterator iterator = GameContext.getModuleRegistry().getModules().iterator();
            ModuleBase mod;
            while (iterator.hasNext())
            {
            	mod = (ModuleBase) iterator.next();
            	writer.write(mod.getModuleName() + "" + mod.getModuleKey() + strings[1]);
            }
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public void loadKeyBinds() {
        File configFile = new File(GameContext.getGameDirectory(), strings[0]);
        try {
            if (configFile.exists()) {
            	
                BufferedReader reader = new BufferedReader(new FileReader(configFile));
                String str;

                while ((str = reader.readLine()) != null)
                {
                	
                    String[] argument = str.split("");
                    if (KeyBindings.skipFlag != 0)
                    {
                    	return;
                    }
					Iterator iterator = GameContext.getModuleRegistry().getModules().iterator();
                    while (true) {
                        ModuleBase mod;
                        if (iterator.hasNext()) {
                        	mod = (ModuleBase) iterator.next();
			                if (KeyBindings.skipFlag == 0)
			                {
				                if (mod.getModuleName().equals(argument[0])) {
				                    mod.setKeyBinding(argument[1]);
				                }
			                }
		                	if (KeyBindings.skipFlag != 0)
		                	{
		                		mod.setKeyBinding(argument[1]);
		                	}
                        } else {
                            break;
                        }
                    }
                }
                reader.close();
            }
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    private static final String[] strings;

    // Decodes the XOR-obfuscated strings
	static {
		String[] encoded = { "", "" };
		int[] key = { 26, 71, 49, 103, 109 };
		strings = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ key[i % key.length]);
			}
			strings[n] = new String(chars).intern();
		}
	}
}
