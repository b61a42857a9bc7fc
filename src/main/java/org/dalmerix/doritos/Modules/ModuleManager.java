package org.dalmerix.doritos.Modules;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import org.lwjgl.input.Keyboard;
import org.dalmerix.doritos.Event.Client.TickEvent;
import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Listeners.EventListener;
import org.dalmerix.doritos.Modules.chat.commands.CommandGui;
import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.hud2.HackHud;

public class ModuleManager implements EventListener {

    public static ArrayList<ModuleBase> modules;
    public GameContext listenerHub;
    public ModuleManager() {

    }

    public void init() {
        if (!ModuleBase.branchFlag) {
            if (modules != null) {
                return;
            }
            modules = new ArrayList<ModuleBase>();
        }
        listenerHub = new GameContext();
        GameContext.getModuleOptions().loadKeyBinds();

        registerTickListener();

        registerModule(ModuleRegistry.aimAssist);
        registerModule(ModuleRegistry.autoTool);
        registerModule(ModuleRegistry.aimAssist2);
        registerModule(ModuleRegistry.oreEsp);
        registerModule(ModuleRegistry.pathTrail);
        registerModule(ModuleRegistry.toolboxModule);
        registerModule(ModuleRegistry.clientModule);
        registerModule(ModuleRegistry.angleRandomizer);
        registerModule(ModuleRegistry.flight);
        registerModule(ModuleRegistry.verticalFly);
        registerModule(ModuleRegistry.gamma);
        registerModule(ModuleRegistry.miscModule);
        registerModule(ModuleRegistry.waterBoost);
        registerModule(ModuleRegistry.killAura);
        registerModule(ModuleRegistry.autoRefill);
        registerModule(ModuleRegistry.idle);
        registerModule(ModuleRegistry.keyBindings);
        registerModule(ModuleRegistry.supportModule);
        registerModule(ModuleRegistry.optionModule);
        registerModule(ModuleRegistry.tickHook);
        registerModule(ModuleRegistry.autoTool2);
        registerModule(ModuleRegistry.extraModule);
        registerModule(ModuleRegistry.speedMine);
        registerModule(ModuleRegistry.utilityModule);
        registerModule(ModuleRegistry.autoStep);
        registerModule(ModuleRegistry.playerEsp);
        registerModule(ModuleRegistry.coreModule);
        registerModule(ModuleRegistry.xrayModule);

        GameContext.getModuleSettings().loadModuleJars();
        GameContext.getModuleSettings().loadSettings();
        GameContext.getModuleSettings().loadEntries();

        System.out.println(strings[9] + modules.toString() + strings[10]);
        System.out.println(strings[11] + modules.size() + strings[12]);
    }

    private void registerTickListener() {
        GameContext.getEventManager().setEvent(TickEvent.class, this);
    }

    public void updateModules() {
        for (Object module : modules) {
            if (((ModuleBase) module).enabled) {
                ((ModuleBase) module).onEnable();
            }
            if (!((ModuleBase) module).enabled) {
                ((ModuleBase) module).onDisable();
            }
        }
    }

    private void registerModule(ModuleBase module) {
        module.registerEvents();
        modules.add(module);
    }

    public ModuleBase getModule(String name) {

        if (modules != null) {
            for (Object module : modules) {
                if (((ModuleBase) module).getModuleName().equalsIgnoreCase(name))
                    return (ModuleBase) module;
            }
        }

        return null;
    }

    public void toggleModule(String moduleName) {

        for (Object module : modules) {
            if (((ModuleBase) module).getModuleName().equalsIgnoreCase(moduleName)) {
                ((ModuleBase) module).toggleHack();
                CommandGui.printMessage(((ModuleBase) module).isRunning() ? ((ModuleBase) module).getModuleName() + strings[8] : ((ModuleBase) module).getModuleName() + strings[7]);
            }
        }
    }


    @Override
    public void handleEvent(Class eventClass, DoritosEvent event) {


    }

    public void handleKeybinds() {

        boolean inv = ModuleBase.branchFlag;

        for (Object module : modules) {
            boolean keyDown = Keyboard.isKeyDown(Keyboard.getKeyIndex(((ModuleBase) module).getModuleKey()));
            if (!inv) {
                if (keyDown && ((ModuleBase) module).getModuleName() != strings[1] && ((ModuleBase) module).getModuleName() != strings[2] && ((ModuleBase) module).getModuleKey() != strings[5]) {
                    ((ModuleBase) module).toggleHack();
                }
                if (((ModuleBase) module).getModuleName().equals(strings[1])) {
                    if (Keyboard.isKeyDown(Keyboard.getKeyIndex(((ModuleBase) module).getModuleKey()))) {
                        ((ModuleBase) module).toggleHack();
                        GameContext.getMinecraft().worldRenderer.loadRenderers();
                    }
                }
                if (Keyboard.isKeyDown(Keyboard.getKeyIndex(getModule(strings[4]).getModuleKey()))) {
                    GameContext.getMinecraft().displayGuiScreen(new CommandGui());
                }
                keyDown = Keyboard.isKeyDown(Keyboard.getKeyIndex(strings[3]));
            }

            if (keyDown) {
                GameContext.getMinecraft().displayGuiScreen(new HackHud());
            }

            if (inv) {
                break;
            }
        }
    }

    public ArrayList<ModuleBase> getModules() {
        return modules;
    }

    // The module file chosen in the module window (MainFrame), loaded by load().
    private File moduleFile;

    public void setFile(File file) {
        this.moduleFile = file;
    }

    public void load() {
        if (this.moduleFile != null) {
            loadJarModules(this.moduleFile);
        }
    }

    // A chat command that is a module's name toggles that module.
    public void handleCommand(String command) {
        if (getModule(command) != null) {
            toggleModule(command);
        }
    }

    public void loadJarModules(File file) {
        try {
            ArrayList jarClasses = listJarClasses(file.getAbsolutePath());

            URLClassLoader loader = new URLClassLoader(new URL[]
                    {file.toURI().toURL()}, getClass().getClassLoader());

            for (Object jarClass : jarClasses) {
                try {
                    Class classes = loader.loadClass(((String) jarClass).replace(strings[0], ""));
                    ModuleBase module = (ModuleBase) classes.newInstance();


                    addModule(module);
                    module.registerEvents();


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            loader.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private ArrayList listJarClasses(String jarfile) throws Exception {
        ArrayList<String> classNames = new ArrayList();

        JarInputStream in = new JarInputStream(new FileInputStream(jarfile));

        while (true) {
            JarEntry entry = in.getNextJarEntry();
            if (entry == null) {
                break;
            }
            if (entry.getName().endsWith(strings[0])) {
                classNames.add(entry.getName().replaceAll("", strings[6]));
            }
        }

        in.close();
        return classNames;
    }

    public boolean addModule(ModuleBase module) {
        return GameContext.getModuleRegistry().getModules().add(module);
    }

    public boolean removeModule(ModuleBase module) {
        return GameContext.getModuleRegistry().getModules().remove(module);
    }

    private static final String[] strings;

    // Decodes the XOR-obfuscated string table.
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[13];
        for (int decodedCounter = 0; decodedCounter < encoded.length; decodedCounter++) {
            char[] chars = encoded[decodedCounter].toCharArray();
            int charCounter = 0;
            while (charCounter < chars.length) {
                int charID = charCounter % 5;
                chars[charCounter] = (char) ((charID == 0 ? 74 : charID == 1 ? 95 : charID == 2 ? 12 : charID == 3 ? 6 : 19) ^ chars[charCounter]);
                charCounter++;
            }
            decoded[decodedCounter] = new String(chars).intern();
        }
        strings = decoded;
    }
}
