package org.dalmerix.doritos.hud2;

import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.gui.widget.MenuItem;
import org.dalmerix.doritos.gui.widget.Window2;

import unnamed.GlobalFlags;

public class HackToggleMenu extends Window2
{
    public static int originY;
    public static boolean pinned2;
    public static int originX;
    public static int width2;
    private static final String[] names;
    public static boolean collapsible;
    public static String hackName;
    public static boolean enabled;
    public static int height2;
    
    public HackToggleMenu(final String s, final int n, final int n2, final int n3, final int n4) {
        super(s, HackToggleMenu.originX, HackToggleMenu.originY, width2, height2);
        this.hasSliders = collapsible;
        this.collapsed = pinned2;
        this.pinned = false;
        this.expanded = enabled;
    }
    
    @Override
    public void initItems() {
        int guard = HackHud.guard;
        this.items.add(new MenuItem(GameContext.getModuleRegistry().getModule(HackToggleMenu.names[2]).getModuleName(), 0, GameContext.getModuleRegistry().getModule(HackToggleMenu.names[2]).isRunning()));
        this.items.add(new MenuItem(GameContext.getModuleRegistry().getModule(HackToggleMenu.names[3]).getModuleName(), 1, GameContext.getModuleRegistry().getModule(HackToggleMenu.names[3]).isRunning()));
        this.items.add(new MenuItem(GameContext.getModuleRegistry().getModule(HackToggleMenu.names[1]).getModuleName(), 2, GameContext.getModuleRegistry().getModule(HackToggleMenu.names[1]).isRunning()));
        this.items.add(new MenuItem(GameContext.getModuleRegistry().getModule(HackToggleMenu.names[0]).getModuleName(), 3, GameContext.getModuleRegistry().getModule(HackToggleMenu.names[0]).isRunning()));
        this.items.add(new MenuItem(GameContext.getModuleRegistry().getModule(HackToggleMenu.names[4]).getModuleName(), 4, GameContext.getModuleRegistry().getModule(HackToggleMenu.names[4]).isRunning()));
        if (GlobalFlags.guardFlag) {
            ++guard;
            HackHud.guard = guard;
        }
    }
    
    @Override
    public void onItemClicked(final int n) {
        final int guard = HackHud.guard;
        switch (n) {
            case 0: {
                GameContext.getModuleRegistry().getModule(HackToggleMenu.names[2]).toggleHack();
                this.mc.soundManager.playSound(HackToggleMenu.names[5], 1.0f, 1.0f);
                if (guard == 0) {
                    break;
                }
            }
            case 1: {
                GameContext.getModuleRegistry().getModule(HackToggleMenu.names[3]).toggleHack();
                this.mc.soundManager.playSound(HackToggleMenu.names[5], 1.0f, 1.0f);
                if (guard == 0) {
                    break;
                }
            }
            case 2: {
                GameContext.getModuleRegistry().getModule(HackToggleMenu.names[1]).toggleHack();
                this.mc.soundManager.playSound(HackToggleMenu.names[5], 1.0f, 1.0f);
                if (guard == 0) {
                    break;
                }
            }
            case 3: {
                GameContext.getModuleRegistry().getModule(HackToggleMenu.names[0]).toggleHack();
                this.mc.soundManager.playSound(HackToggleMenu.names[5], 1.0f, 1.0f);
                if (guard == 0) {
                    break;
                }
            }
            case 4: {
                GameContext.getModuleRegistry().getModule(HackToggleMenu.names[4]).toggleHack();
                this.mc.soundManager.playSound(HackToggleMenu.names[5], 1.0f, 1.0f);
                break;
            }
        }
    }
    
    // XOR-decodes an obfuscated string constant
    private static String decode(final String s) {
        final char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 126;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    static {
        names = new String[] { decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };
        HackToggleMenu.originX = 2;
        HackToggleMenu.originY = 91;
        HackToggleMenu.width2 = 120;
        HackToggleMenu.height2 = 88;
        HackToggleMenu.hackName = decode("");
        HackToggleMenu.collapsible = true;
        HackToggleMenu.pinned2 = false;
        HackToggleMenu.enabled = true;
    }
}
