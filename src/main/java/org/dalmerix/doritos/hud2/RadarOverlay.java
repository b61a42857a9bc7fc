/*
 * Draws a circular radar inside a movable window, showing living creatures within 150 blocks as
 * colored dots placed by their X/Z offset from the local player. render() sets up the window's
 * scissor box and centre transform, spins a filled circle and draws a fixed arrow, then rotates by
 * the negative of the player's yaw before drawNearbyEntities() plots the dots, so the map turns
 * with the player's facing. Named players get an extra white ring and a label, using an alias from
 * the key-binding map when one exists. drawCircle, drawArrow and applyScissor are helpers that
 * draw in whatever transform the caller has set up.
 */
package org.dalmerix.doritos.hud2;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;
import org.dalmerix.doritos.Modules.ModuleRegistry;
import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.gui.widget.Window2;

import unnamed.Entity;
import unnamed.LivingCreature;
import unnamed.Player;
import unnamed.ScaledResolution;
import unnamed.Translator;
import unnamed.UnicodeFontRenderer;

public class RadarOverlay extends Window2
{
    /**
     * Default window position and size. The constructor always uses these rather than its own
     * coordinate arguments.
     */
    public static int boundsX = 123;
    public static int boundsY = 91;
    public static int boundsW = 120;
    public static int boundsH = 120;

    public static String label = decode("");

    public static boolean enabledDefault = true, hiddenDefault = false, activeDefault = true;
    
    /**
     * Grows by two degrees each render call and is never reset, so the background circle keeps
     * spinning.
     */
    float spinAngle = 0;

    /**
     * Names compared by reference in drawNearbyEntities. decode interns its result, so each entry
     * is the canonical instance of its text.
     */
    private static final String[] STRINGS = {
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode("")
    };

    /**
     * The x, y, width and height arguments are not passed on; the static bounds fields set the
     * initial geometry.
     */
    public RadarOverlay(String label, int x, int y, int width, int height)
    {
        super(label, boundsX, boundsY, boundsW, boundsH);

        hasSliders = enabledDefault;
        collapsed = hiddenDefault;
        pinned = false;
        expanded = activeDefault;
    }

    // strings are stored XOR-masked with a five-step key
    private static String decode(String masked)
    {
        // Each character is XORed with the mask picked by its index mod 5, so applying decode
        // twice returns the input. The loop does nothing on an empty string.
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 5)
            {
                case 0:
                    mask = 82;
                    break;
                case 1:
                    mask = 36;
                    break;
                case 2:
                    mask = 124;
                    break;
                case 3:
                    mask = 100;
                    break;
                default:
                    mask = 40;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    @Override
    public void render()
    {
        super.render();

        spinAngle += 2;

        // The outer push is matched by the pop at the end, undoing both centre translations and
        // the yaw rotation.
        GL11.glPushMatrix();

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDepthMask(false);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_SCISSOR_TEST); // enable scissor test

        // The clip region starts 15 units below the window's top edge, so dots are cut off at that
        // edge and at the other three.
        applyScissor(x, y + 15, x + width, y + height);

        // Moves the origin to the radar centre; with the default bounds this is (123 + 60, 91 + 19
        // + 48) = (183, 158).
        GL11.glTranslatef(x + width / 2, y + 19 + (height - 24) / 2, 0);

        // The inner push and pop keep the spin rotation on the background circle only, so the
        // arrow and dots do not spin.
        GL11.glPushMatrix();

        GL11.glRotatef(spinAngle, 0, 0, 1);
        
        GameContext.getDrawHelper().drawFilledCircle(0, 0, y + height - 4, 0xAF00FF00);

        GL11.glPopMatrix();

        drawArrow(0, 0, 0xFFFFFFFF);

        // Undoes the player's facing so world offsets are drawn relative to where the player
        // looks; the arrow is drawn before this and stays fixed.
        GL11.glRotatef(-mc.player.rotationYaw, 0, 0, 1);

        drawNearbyEntities();

        GL11.glDisable(GL11.GL_SCISSOR_TEST); // disable scissor test

        GL11.glTranslatef(x + width / 2, y + 19 + (height - 24) / 2, 0);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);

        GL11.glPopMatrix();
    }

    public void drawNearbyEntities()
    {
        // Entities are drawn only while HackHud.guard is zero.
        if (HackHud.guard == 0)
        {
            UnicodeFontRenderer ufr = GameContext.getMinecraft().fontRenderer;
            
            Iterator iterator = GameContext.getMinecraft().world.loadedEntities.iterator();
            Entity entity;
            int playerX;
            int playerY;
            int entityX;
            int entityY;
            int offX = 0;
            int offY = 0;
            double dist = 0;

            while (iterator.hasNext())
            {
                entity = (Entity) iterator.next();

                playerX = (int) Math.round(GameContext.getPlayer().posX);
                playerY = (int) Math.round(GameContext.getPlayer().posZ);
                entityX = (int) Math.round(entity.posX);
                entityY = (int) Math.round(entity.posZ);

                // Player minus entity on rounded X and Z; a player at (100, 50) and an entity at
                // (90, 55) give (10, -5) and a distance of about 11.2.
                offX = (playerX - entityX);
                offY = (playerY - entityY);

                dist = Math.hypot(offX, offY);

                if (dist < 150)
                {
                    // Skips the local player and any entity that is not a LivingCreature, even
                    // inside the 150-block range.
                    if (entity != GameContext.getPlayer() && entity instanceof LivingCreature)
                    {
                        // Halves the scale before drawing, so each unit of offset spans half a GUI
                        // unit; the glScalef(2) at the end of this block restores the scale before
                        // the next entity.
                        GL11.glScalef(0.5f, 0.5f, 0.5f);

                        // Names matching one of these table entries get a green dot; every other
                        // creature gets a red one.
                        if (entity.getEntityName() == STRINGS[5] || entity.getEntityName() == STRINGS[3] || entity.getEntityName() == STRINGS[0] || entity.getEntityName() == STRINGS[1] || entity.getEntityName() == STRINGS[4] || entity.getEntityName() == STRINGS[2] || entity.getEntityName() == STRINGS[8] || entity.getEntityName() == STRINGS[6])
                        {
                            int zone2_x = (int) (GameContext.getPlayer().posX - (double) entity.posX);
                            int zone2_z = (int) (GameContext.getPlayer().posZ - (double) entity.posZ);

                            drawCircle(offX, offY, 1.5D, 0xFF40FF40, 0.35f);

                            GL11.glTranslatef(zone2_x, zone2_z, 0);

                            GL11.glRotatef(GameContext.getPlayer().rotationYaw, 0, 0, 1);

                            ufr.getStringWidth(entity.getEntityName());

                            GL11.glRotatef(-GameContext.getPlayer().rotationYaw, 0, 0, 1);

                            GL11.glTranslatef(-zone2_x, -zone2_z, 0);

                            GL11.glScalef(1f, 1f, 1f);
                        }
                        else
                        {
                            int zone2_x = (int) (GameContext.getPlayer().posX - (double) entity.posX);
                            int zone2_z = (int) (GameContext.getPlayer().posZ - (double) entity.posZ);

                            drawCircle(offX, offY, 1.5D, 0xFFff0000, 0.35f);

                            GL11.glTranslatef(zone2_x, zone2_z, 0);
                            
                            GL11.glRotatef(GameContext.getPlayer().rotationYaw, 0, 0, 1);

                            UnicodeFontRenderer.getUnicodeStringWidth(entity.getEntityName());

                            GL11.glRotatef(-GameContext.getPlayer().rotationYaw, 0, 0, 1);

                            GL11.glTranslatef(-zone2_x, -zone2_z, 0);

                            GL11.glScalef(1f, 1f, 1f);
                        }

                        if (entity instanceof Player)
                        {
                            // The cleaned player name is the lookup key into the key-binding map;
                            // if the map has that key, the mapped value is shown instead.
                            String playerName = Translator.removeMatches(((Player) entity).name);

                            drawCircle(offX, offY, 3D, 0xFFFFFFFF, 0.35f);

                            int zone2_x = (int) (GameContext.getPlayer().posX - (double) ((Player) entity).posX);
                            int zone2_z = (int) (GameContext.getPlayer().posZ - (double) ((Player) entity).posZ);

                            GL11.glTranslatef(zone2_x, zone2_z, 0);

                            GL11.glRotatef(GameContext.getPlayer().rotationYaw, 0, 0, 1);

                            String name = ModuleRegistry.getKeyBindings().bindings.containsKey(playerName) ? (String) ModuleRegistry.getKeyBindings().bindings.get(playerName) : playerName;

                            int width = UnicodeFontRenderer.getUnicodeStringWidth(name);
                            // The background box is sized to the alias or name without the
                            // STRINGS[7] prefix that the drawn text adds.
                            GameContext.getDrawHelper().drawRect(0, 0, width, -10, 1, 0xAF979797);

                            ufr.drawStringWithShadow(ModuleRegistry.getKeyBindings().bindings.containsKey(playerName) ? STRINGS[7] + (String) ModuleRegistry.getKeyBindings().bindings.get(playerName) : playerName, 3, -9, 0xFFFFFF);

                            GL11.glRotatef(-GameContext.getPlayer().rotationYaw, 0, 0, 1);

                            GL11.glTranslatef(-zone2_x, -zone2_z, 0);

                            GL11.glScalef(1f, 1f, 1f);
                        }

                        GL11.glScalef(2f, 2f, 2f);
                    }
                }
            }
        }
    }

    /**
     * Fills a 361-vertex triangle fan around (x, y). The colour's red, green and blue come from c,
     * and opacity comes from alpha; for 0xFF40FF40 this gives about (0.25, 1.0, 0.25).
     */
    public static void drawCircle(int x, int y, double radius, int c, float alpha)
    {
        float f = (float) (c >> 24 & 255) / 255.0F;
        float f1 = (float) (c >> 16 & 255) / 255.0F;
        float f2 = (float) (c >> 8 & 255) / 255.0F;
        float f3 = (float) (c & 255) / 255.0F;
        // Blending uses source alpha over one-minus-source-alpha, and texturing is turned off so
        // the fan is drawn in flat colour.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glBlendFunc(770, 771);
        GL11.glColor4f(f1, f2, f3, alpha);
        GL11.glBegin(6); // triangle fan
        for (int i = 0; i <= 360; i++)
        {
            double x2 = Math.sin(((i * 3.141526D) / 180)) * radius;
            double y2 = Math.cos(((i * 3.141526D) / 180)) * radius;
            GL11.glVertex2d(x + x2, y + y2);
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // Leaves blending off when it returns, whatever its state was on entry.
        GL11.glDisable(GL11.GL_BLEND);
    }

    // scissor boxes are given in scaled GUI coordinates; GL expects pixels from the bottom-left
    public void applyScissor(int x1, int y1, int x2, int y2)
    {
        // Builds a new ScaledResolution on each call to get the current GUI scale factor.
        ScaledResolution sr = new ScaledResolution(GameContext.getMinecraft().gameSettings, GameContext.getMinecraft().displayWidth, GameContext.getMinecraft().displayHeight);
        int factor = sr.scaleFactor;

        // With factor 2 and scaled height 240, the box (10, 25)-(130, 130) becomes glScissor(20,
        // 220, 240, 210): the Y value is measured up from the bottom edge of the screen.
        GL11.glScissor(x1 * factor, (sr.getScaledHeight() - y2) * factor, (x2 - x1) * factor, (y2 - y1) * factor);
    }

    /**
     * Draws a small triangle at (xLoc, yLoc) under a 180-degree turn that is undone at the end, so
     * the caller's transform is unchanged.
     */
    public static void drawArrow(int xLoc, int yLoc, int color)
    {
        int size = 2;

        float alpha = (float) (color >> 24 & 255) / 255.0F;
        float red = (float) (color >> 16 & 255) / 255.0F;
        float green = (float) (color >> 8 & 255) / 255.0F;
        float blue = (float) (color & 255) / 255.0F;

        GL11.glRotatef(180, 0, 0, 1);

        GL11.glColor4f(red, green, blue, alpha);

        GL11.glEnable(3042 /* GL_BLEND */);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glBlendFunc(770, 771);
        // The vertices (0, 2), (2, -2), (-2, -2) place the tip on +y; after the 180-degree turn it
        // points toward -y, which is up on screen.
        GL11.glBegin(4); // triangles
        GL11.glVertex2d(xLoc, yLoc + size);

        GL11.glVertex2d(xLoc + size, yLoc - size);

        GL11.glVertex2d(xLoc - size, yLoc - size);
        GL11.glEnd();
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(3042 /* GL_BLEND */);

        GL11.glRotatef(-180, 0, 0, 1);
    }
}
