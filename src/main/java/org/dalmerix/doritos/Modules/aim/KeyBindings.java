package org.dalmerix.doritos.Modules.aim;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.ModuleBase;
import org.dalmerix.doritos.core.GameContext;

public class KeyBindings extends ModuleBase implements EventListener {

    public HashMap bindings = new HashMap();
    public File bindingFile = new File(GameContext.getGameDirectory(), strings[1]);

    public KeyBindings() {
        super(strings[0],strings[2]);
    }

    static public int skipFlag = 0;
    
    public String findNameByKey(String name) {
        Iterator iter = this.bindings.entrySet().iterator();
        do {
            if (!iter.hasNext()) {
                return null;
            }
            Map.Entry entry = (Map.Entry) iter.next();
            if (name.equalsIgnoreCase((String) entry.getValue())) {
                return (String) entry.getKey();
            }
        } while (true);
    }

    public String findKeyByName(String key) {
        Iterator iter = this.bindings.entrySet().iterator();
        do {
            if (!iter.hasNext()) {
                return null;
            }
            Map.Entry entry = (Map.Entry) iter.next();
            if (key.equalsIgnoreCase((String) entry.getKey())) {
                return (String) entry.getValue();
            }
        } while (true);
    }

    public void setBinding(String key, String name) {
        boolean hasKey = findNameByKey(key) == null;
        boolean hasName = findKeyByName(name) == null;
        if (skipFlag == 0)
        {
        	if (hasName) {
            this.bindings.remove(key);
        	}
        	this.bindings.put(key, name);
        }
    }

    @Override
    public void registerEvents() {
        this.hookActiveClass(EntityClientEvent.class, this);
    }

    @Override
    public void handleEvent(Class eventType, DoritosEvent event) {

    }

    private static final String[] strings;

    // Decodes the XOR-obfuscated strings
    static {
		String[] encoded = { "", "", "" };
		int[] key = { 3, 52, 103, 50, 20 };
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
