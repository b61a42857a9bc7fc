package org.dalmerix.doritos.Modules;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import org.dalmerix.doritos.core.GameContext;

import unnamed.GlobalFlags;

public class SettingsStore {

    // The custom font (customFontEnabled, fontName: read by UnicodeFontRenderer, set by CommandGui) and the module
    // settings set by the modules' commands, read by the modules, KeyboardInput and HudRenderer; populateDefaults()
    // saves them all, loadSettings() reads them back.
    public boolean customFontEnabled = true;
    public float pairFirstValue, pairSecondValue;
    public float aimSetting, delay;
    public float range, rate;
    public float factor, speedMultiplier, gammaTarget, boostValue;
    public HashMap values = new HashMap();
    public String fontName;

    public void putString(String key, String value, HashMap map) {
        map.put(key, value);
    }

    public void putFloat(String key, float value, HashMap map) {
        map.put(key, value);
    }

    public void populateDefaults() {

        boolean inv = ModuleBase.branchFlag;

        values.clear();

        putFloat(strings[9], pairFirstValue, values);
        putFloat(strings[12], pairSecondValue, values);
        putFloat(strings[11], aimSetting, values);
        putFloat(strings[13], delay, values);
        putFloat(strings[8], range, values);
        putFloat(strings[3], rate, values);
        putFloat(strings[6], speedMultiplier, values);
        putFloat(strings[7], factor, values);
        putFloat(strings[4], gammaTarget, values);
        putFloat(strings[5], boostValue, values);
        putString(strings[10], fontName, values);

        saveValues();
        if (inv) GlobalFlags.vb = !GlobalFlags.vb;
    }

    public void loadModuleJars() {

        try {
            if (GameContext.getConfigDirectory().listFiles() != null) {
                File[] fileNames = GameContext.getConfigDirectory().listFiles();
                if (fileNames.length != 0) {
                    for (File fileName : fileNames) {
                        if (fileName.getAbsolutePath().toLowerCase().endsWith(strings[0])) {
                            try {
                                GameContext.getModuleRegistry().loadJarModules(fileName);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void saveValues() {
        try {
            File hackSettings = new File(GameContext.getGameDirectory(), strings[1]);
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(hackSettings));

            out.writeObject(values);
            out.flush();
            out.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void readValues() {

        try {
            File file = new File(GameContext.getGameDirectory(), strings[1]);

            if (file.exists()) {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                values = (HashMap) in.readObject();
                in.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadSettings() {

        readValues();

        File file = new File(GameContext.getGameDirectory(), strings[1]);
        try {
            boolean inv = ModuleBase.branchFlag;
            if (!inv && !file.exists()) {
                return;
            }

            if (!inv) {
                pairFirstValue = getFloat(strings[9]);

                pairSecondValue = getFloat(strings[12]);

                aimSetting = getFloat(strings[11]);

                delay = getFloat(strings[13]);

                range = getFloat(strings[8]);

                rate = getFloat(strings[3]);

                speedMultiplier = getFloat(strings[6]);

                factor = getFloat(strings[7]);

                gammaTarget = getFloat(strings[4]);

                boostValue = getFloat(strings[5]);
            }

            fontName = getString(strings[10]);
        } catch (Exception ex) {
            file.delete();
        }
    }

    public float getFloat(String key) {
        System.out.println(key + " " + (Float) values.get(key));
        return (Float) values.get(key);
    }

    public String getString(String key) {
        System.out.println(key + " " + (String) values.get(key));
        return (String) values.get(key);
    }

    public void saveEntries() {
        File file = new File(GameContext.getGameDirectory(), strings[2]);
        try {
            boolean inv = ModuleBase.branchFlag;

            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            for (Object key : ModuleRegistry.getKeyBindings().bindings.keySet()) {
                String k = key.toString();

                writer.write(k + "" + ((String) ModuleRegistry.getKeyBindings().bindings.get(key)) + strings[14]);
                System.out.println(k + "" + ((String) ModuleRegistry.getKeyBindings().bindings.get(key)));

                if (inv) return;
            }
            writer.close();
        } catch (Exception ex) {
            System.err.println(ex);
        }

    }

    public void loadEntries() {
        File file = new File(GameContext.getGameDirectory(), strings[2]);

        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                String k[] = line.split("");
                ModuleRegistry.getKeyBindings().setBinding(k[0], k[1]);
            }
            reader.close();
        } catch (Exception ex) {
            System.err.println(ex);
        }

    }

    private static final String[] strings;

    // Decodes the XOR-obfuscated string table.
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[15];
        for (int decodedCounter = 0; decodedCounter < encoded.length; decodedCounter++) {
            char[] chars = encoded[decodedCounter].toCharArray();
            int charCounter = 0;
            while (charCounter < chars.length) {
                int charID = charCounter % 5;
                chars[charCounter] = (char) ((charID == 0 ? 102 : charID == 1 ? 50 : charID == 2 ? 29 : charID == 3 ? 73 : 47) ^ chars[charCounter]);
                charCounter++;
            }
            decoded[decodedCounter] = new String(chars).intern();
        }
        strings = decoded;
    }
}
