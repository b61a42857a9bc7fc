package org.dalmerix.doritos.hud2;

import java.util.ArrayList;
import java.util.Iterator;

import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.gui.widget.Window2;

import unnamed.Screen;

public class HackHud extends Screen
{
    public static int guard;
    public static ArrayList modules;
    private static final String[] names;
    
    public HackHud() {
        ArrayList a = HackHud.modules;
        if (HackHud.guard == 0) {
            if (a != null) {
                return;
            }
            HackHud.modules = new ArrayList();
            HackHud.modules.add(new HackPanelA(HackHud.names[2], HackPanelA.positionX, HackPanelA.positionY, HackPanelA.width, HackPanelA.height));
            HackHud.modules.add(new HackPanelB(HackHud.names[0], HackPanelB.positionX, HackPanelB.positionY, HackPanelB.width, HackPanelB.height));
            HackHud.modules.add(new HackToggleMenu(HackHud.names[3], HackToggleMenu.originX, HackToggleMenu.originY, HackToggleMenu.width2, HackToggleMenu.height2));
            HackHud.modules.add(new HackPanelC(HackHud.names[5], HackPanelC.positionX, HackPanelC.positionY, HackPanelC.width, HackPanelC.height));
            HackHud.modules.add(new RadarOverlay(HackHud.names[1], RadarOverlay.boundsX, RadarOverlay.boundsY, RadarOverlay.boundsW, RadarOverlay.boundsH));
            a = HackHud.modules;
        }
        a.add(new HackListPanel(HackHud.names[4], HackListPanel.positionX, HackListPanel.positionY, HackListPanel.width3, HackListPanel.height3));
    }
    
    @Override
    public void drawButtons(final int n, final int n2, final float n3) {
        super.drawButtons(n, n2, n3);
        final Iterator<Window2> iterator = HackHud.modules.iterator();
        while (iterator.hasNext()) {
            iterator.next().render();
        }
    }
    
    public static void tickModules() {
        if (HackHud.modules != null) {
            final Iterator<Window2> iterator = HackHud.modules.iterator();
            while (iterator.hasNext()) {
                final Window2 window2 = iterator.next();
                if (!(GameContext.getMinecraft().currentScreen instanceof HackHud) && window2.collapsed) {
                    window2.render();
                }
            }
        }
    }
    
    @Override
    protected void handleMouseClick(final int n, final int n2, final int n3) {
        final int guard = HackHud.guard;
        if (!(GameContext.getMinecraft().currentScreen instanceof HackHud)) {
            return;
        }
        final Iterator<Window2> iterator = HackHud.modules.iterator();
        while (iterator.hasNext()) {
            final Window2 window2 = iterator.next();
            final boolean clicked = window2.mouseClicked(n, n2);
            if (guard == 0) {
                if (clicked) {
                    GameContext.getMinecraft().soundManager.playSound(HackHud.names[6], 1.0f, 1.0f);
                    if (!window2.pinned) {
                        window2.pinned = true;
                    }
                }
            }
            else if (!clicked) {
                window2.pinned = true;
            }
            if (guard != 0) {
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
                    key = 32;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 57;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    static {
        names = new String[] { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };
        HackHud.modules = null;
    }
}
