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

    public boolean loaded = true;
    public float positionX, positionY;
    public float offsetX, offsetY;
    public float scaleX, scaleY;
    public float originX, originY, anchorX, anchorY;
    public HashMap values = new HashMap();
    public String settingName;

    public void putString(String key, String value, HashMap map) {
        map.put(key, value);
    }

    public void putFloat(String key, float value, HashMap map) {
        map.put(key, value);
    }

    public void populateDefaults() {

        boolean inv = ModuleBase.inverted;

        values.clear();

        putFloat(strings[9], positionX, values);
        putFloat(strings[12], positionY, values);
        putFloat(strings[11], offsetX, values);
        putFloat(strings[13], offsetY, values);
        putFloat(strings[8], scaleX, values);
        putFloat(strings[3], scaleY, values);
        putFloat(strings[6], originY, values);
        putFloat(strings[7], originX, values);
        putFloat(strings[4], anchorX, values);
        putFloat(strings[5], anchorY, values);
        putString(strings[10], settingName, values);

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
                                GameContext.getModuleManager().loadJarModules(fileName);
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
            boolean inv = ModuleBase.inverted;
            if (!inv && !file.exists()) {
                return;
            }

            if (!inv) {
                positionX = getFloat(strings[9]);

                positionY = getFloat(strings[12]);

                offsetX = getFloat(strings[11]);

                offsetY = getFloat(strings[13]);

                scaleX = getFloat(strings[8]);

                scaleY = getFloat(strings[3]);

                originY = getFloat(strings[6]);

                originX = getFloat(strings[7]);

                anchorX = getFloat(strings[4]);

                anchorY = getFloat(strings[5]);
            }

            settingName = getString(strings[10]);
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
            boolean inv = ModuleBase.inverted;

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
