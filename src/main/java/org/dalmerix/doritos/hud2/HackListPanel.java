package org.dalmerix.doritos.hud2;

import java.util.ArrayList;
import java.util.Iterator;

import org.lwjgl.input.Mouse;
import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.gui.widget.Window2;

import unnamed.ScaledResolution;
import unnamed.UnicodeFontRenderer;

public class HackListPanel extends Window2
{
    public static boolean collapsible;
    public static int height3;
    public static String hackName;
    public static boolean pinned3;
    public static int positionX;
    public static int positionY;
    public static boolean enabled;
    public static ArrayList selected;
    public static int width3;
    
    public int countDisabled() {
        int n = 0;
        final Iterator<Window2> iterator = HackHud.modules.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().expanded) {
                ++n;
            }
        }
        return n;
    }
    
    @Override
    public void render() {
        final int guard = HackHud.guard;
        super.render();
        this.height = HackListPanel.selected.size() * 14 + 22 - HackListPanel.selected.size();
        boolean visible = this.expanded;
        if (guard == 0) {
            if (!visible) {
                return;
            }
            visible = this.hasSliders;
        }
        if (visible) {
            final ScaledResolution scaledResolution = new ScaledResolution(this.mc.gameSettings, this.mc.displayWidth, this.mc.displayHeight);
            final int scaledWidth = scaledResolution.getScaledWidth();
            final int scaledHeight = scaledResolution.getScaledHeight();
            final int n2 = Mouse.getEventX() * scaledWidth / this.mc.displayWidth;
            final int n3 = scaledHeight - Mouse.getEventY() * scaledHeight / this.mc.displayHeight - 1;
            int n4 = 0;
            final Iterator<Window2> iterator = HackHud.modules.iterator();
            while (iterator.hasNext()) {
                final Window2 window2 = iterator.next();
                if (guard != 0) {
                    n4 = (window2.expanded ? 1 : 0);
                    break;
                }
                // windows that are not open are listed, open ones are taken off the list
                if (!window2.expanded) {
                    if (!HackListPanel.selected.contains(window2.title)) {
                        HackListPanel.selected.add(window2.title);
                    }
                }
                else if (HackListPanel.selected.contains(window2.title)) {
                    HackListPanel.selected.remove(window2.title);
                }
            }
            int start = 0;
            final Iterator<Window2> iterator2 = HackHud.modules.iterator();
            while (iterator2.hasNext()) {
                final Window2 window3 = iterator2.next();
                if (guard != 0) {
                    start = (window3.hasSliders ? 1 : 0);
                    break;
                }
                // another open window lies under the cursor
                if (window3.hasSliders) {
                    if (n2 >= window3.x && n2 <= window3.x + window3.width && n3 >= window3.y && n3 <= window3.y + window3.height && !window3.title.equals(HackListPanel.hackName) && window3.expanded) {
                        n4 = 1;
                    }
                    continue;
                }
                if (n2 >= window3.x && n2 <= window3.x + window3.width && n3 >= window3.y && n3 <= window3.y + 15 && !window3.title.equals(HackListPanel.hackName) && window3.expanded) {
                    n4 = 1;
                }
            }
            int i = start;
            do {
                if (i >= HackListPanel.selected.size()) {
                    return;
                }
                final int n6 = i * 13 + 4;
                final int n7 = i + 3;
                final String string = "" + (String) HackListPanel.selected.get(i);
                final boolean hovered = n2 >= this.x + 5 && n2 <= this.x + this.width - 5 && n3 >= this.y + 15 + n6 && n3 <= this.y + 27 + n6 && !Mouse.isButtonDown(0) && n4 == 0;
                GameContext.getDrawHelper().drawBorderedRect(this.x + 5, this.y + 15 + n6, this.x + this.width - 5, this.y + 27 + n6, 1, -16777216, -1893391067);
                GameContext.getMinecraft().fontRenderer.drawString(string, this.x + this.width / 2 - UnicodeFontRenderer.getUnicodeStringWidth(string) / 2, this.y + 16 + n6, -1342177281);
                ++i;
            } while (guard == 0);
        }
    }
    
    @Override
    public boolean mouseClicked(final int n, final int n2) {
        int n3 = 0;
        final Iterator<Window2> iterator = HackHud.modules.iterator();
        while (iterator.hasNext()) {
            final Window2 window2 = iterator.next();
            if (window2.hasSliders) {
                if (n >= window2.x && n <= window2.x + window2.width && n2 >= window2.y && n2 <= window2.y + window2.height && !window2.title.equals(HackListPanel.hackName) && window2.expanded) {
                    n3 = 1;
                }
                continue;
            }
            if (n >= window2.x && n <= window2.x + window2.width && n2 >= window2.y && n2 <= window2.y + 15 && !window2.title.equals(HackListPanel.hackName) && window2.expanded) {
                n3 = 1;
            }
        }
        if (this.expanded && this.hasSliders && n3 == 0) {
            final ScaledResolution scaledResolution = new ScaledResolution(this.mc.gameSettings, this.mc.displayWidth, this.mc.displayHeight);
            final int scaledWidth = scaledResolution.getScaledWidth();
            final int scaledHeight = scaledResolution.getScaledHeight();
            final int n4 = Mouse.getEventX() * scaledWidth / this.mc.displayWidth;
            final int n5 = scaledHeight - Mouse.getEventY() * scaledHeight / this.mc.displayHeight - 1;
            for (int i = 0; i < HackListPanel.selected.size(); ++i) {
                int n6 = i * 13 + 4;
                final int n7 = i + 3;
                int b2;
                if (n4 >= this.x + 5 && n4 <= this.x + this.width - 5 && n5 >= this.y + 15 + n6 && n5 <= this.y + 27 + n6) {
                    b2 = 1;
                }
                else {
                    b2 = 0;
                }
                final String string = "" + (String) HackListPanel.selected.get(i);
                if (b2 != 0) {
                    final Iterator<Window2> iterator2 = HackHud.modules.iterator();
                    while (iterator2.hasNext()) {
                        final Window2 window3 = iterator2.next();
                        if (window3.title.equals(string)) {
                            window3.expanded = true;
                        }
                    }
                    return true;
                }
            }
        }
        return super.mouseClicked(n, n2);
    }
    
    public HackListPanel(final String s, final int n, final int n2, final int n3, final int n4) {
        super(s, HackListPanel.positionX, HackListPanel.positionY, HackListPanel.width3, HackListPanel.height3);
        this.hasSliders = HackListPanel.collapsible;
        this.collapsed = HackListPanel.pinned3;
        this.pinned = false;
        this.expanded = HackListPanel.enabled;
    }
    
    // XOR-decodes an obfuscated string constant
    private static String decode(final String s) {
        final char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 85;
                    break;
                case 3:
                    key = 25;
                    break;
                default:
                    key = 22;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    static {
        HackListPanel.positionX = 244;
        HackListPanel.positionY = 157;
        HackListPanel.width3 = 120;
        HackListPanel.height3 = 88;
        HackListPanel.hackName = decode("");
        HackListPanel.collapsible = true;
        HackListPanel.pinned3 = false;
        HackListPanel.enabled = true;
        HackListPanel.selected = new ArrayList();
    }
}
