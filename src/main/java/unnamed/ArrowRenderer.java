/*
 * Draws a thrown orb with OpenGL. Inside one pushed matrix it applies a tiny jitter fixed per
 * entity, interpolates position and pitch between ticks, and aims the model along a path sampled
 * just ahead of and behind the entity. It then adds a shake wobble, optionally draws a carried TNT
 * or torch block at three-quarter scale, and finally renders the orb model. doRender is the entry
 * point; it only casts the entity before delegating.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ArrowRenderer extends EntityRenderer {
    /**
     * Created in the constructor as a ThrownOrbModel and drawn last, after any carried block.
     */
    protected Model model;
    /**
     * Two texture names, built in the static initializer: index 0 for the orb model and index 1
     * for the carried block.
     */
    private static final String[] strings;

    public ArrowRenderer() {
        this.shadowSize = 0.5F;
        this.model = new ThrownOrbModel();
    }

    /**
     * Renders a thrown orb and the block it carries, if any.
     */
    public void renderArrow(ThrownOrb par1Entity, double x, double y, double z, float yaw, float partialTicks) {
        final boolean isInit = Block.enabled;
        GL11.glPushMatrix();
        // Mixes entityId into a seed, so the jitter is stable for a given entity across frames.
        long seed = par1Entity.entityId * 493286711L;
        seed = seed * seed * 4392167121L + seed * 98761L;
        // Each axis takes three bits of the seed (0..7), giving (n + 0.5) / 8 - 0.5 in ±0.4375,
        // times 0.004. For example, n = 7 gives 0.00175. Orbs at the same spot therefore never
        // draw at exactly identical coordinates.
        final float jitterX = (((float) (seed >> 16 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        final float jitterY = (((float) (seed >> 20 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        final float jitterZ = (((float) (seed >> 24 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        GL11.glTranslatef(jitterX, jitterY, jitterZ);
        PathPoint center;
        // Linear interpolation between ticks: with lastTickPosX 10, posX 11 and partialTicks 0.25,
        // posX becomes 10.25.
        double posX = par1Entity.lastTickPosX + (par1Entity.posX - par1Entity.lastTickPosX) * (double) partialTicks;
        double posY = par1Entity.lastTickPosY + (par1Entity.posY - par1Entity.lastTickPosY) * (double) partialTicks;
        double posZ = par1Entity.lastTickPosZ + (par1Entity.posZ - par1Entity.lastTickPosZ) * (double) partialTicks;
        double halfLength = (double) 0.3F;
        // A null center skips path alignment, and the caller's x, y, z and yaw are used unchanged.
        center = par1Entity.getPosition(posX, posY, posZ);
        float pitch = par1Entity.prevRotationPitch + (par1Entity.rotationPitch - par1Entity.prevRotationPitch) * partialTicks;

        // All positioning and rotation in this block runs only while Block.enabled is false.
        if (!isInit) {
            if (center != null) {
                // Samples the path 0.3 units forward and backward; a null sample falls back to
                // center, so direction can become zero.
                PathPoint front = par1Entity.getPositionOffset(posX, posY, posZ, halfLength);
                PathPoint back = par1Entity.getPositionOffset(posX, posY, posZ, -halfLength);

                if (front == null) {
                    front = center;
                }

                if (back == null) {
                    back = center;
                }

                x += center.xCoord - posX;
                // Height comes from the midpoint of the front and back samples rather than from
                // center.
                y += (front.yCoord + back.yCoord) / 2.0D - posY;
                z += center.zCoord - posZ;
                // Offsets back by the negated front coordinates, giving the vector from front to
                // back.
                final PathPoint direction = back.add(-front.xCoord, -front.yCoord, -front.zCoord);

                // Skips normalizing a zero vector when both samples coincide, keeping the incoming
                // yaw and interpolated pitch.
                if (direction.length() != 0.0D) {
                    final PathPoint normal = direction.normalize();
                    // atan2 of z over x converted to degrees; the pitch below scales atan of the
                    // normalized y by 73.
                    yaw = (float) (Math.atan2(normal.zCoord, normal.xCoord) * 180.0D / Math.PI);
                    pitch = (float) (Math.atan(normal.yCoord) * 73.0D);
                }
            }

            GL11.glTranslatef((float) x, (float) y, (float) z);
            GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(-pitch, 0.0F, 0.0F, 1.0F);
        }

        // Both values count down in ticks; the decay is clamped at zero so it never flips the
        // wobble's sign.
        float shake = par1Entity.getShakeTime() - partialTicks;
        float shakeDecay = par1Entity.getShakeDecay() - partialTicks;

        if (shakeDecay < 0.0F) {
            shakeDecay = 0.0F;
        }

        // Wobbles about the X axis only while shake time remains, with an amplitude of
        // sinFast(shake) * shake * decay / 10 times the entity's rotation factor.
        if (shake > 0.0F) {
            GL11.glRotatef(MathHelper.sinFast(shake) * shake * shakeDecay / 10.0F * par1Entity.getRotationFactor(), 1.0F, 0.0F, 0.0F);
        }

        // Any nonzero power loads the block texture and scales to 0.75, but only powers 1 and 2
        // draw a block.
        if (par1Entity.power != 0) {
            loadTexture(strings[1]);
            float scale = 0.75F;
            GL11.glScalef(scale, scale, scale);

            if (par1Entity.power == 1) {
                GL11.glTranslatef(0.0F, 0.5F, 0.0F);
                (new BlockRenderer()).renderBlockAsItem(Block.TntBlock, 0, par1Entity.getBrightness(partialTicks));
                // These rotations and translations are not undone, so they stay in effect for the
                // orb model drawn afterwards.
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.5F, 0.0F, -0.5F);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            }

            if (par1Entity.power == 2) {
                GL11.glTranslatef(0.0F, 0.3125F, 0.0F);
                (new BlockRenderer()).renderBlockAsItem(Block.TorchBlock, 0, par1Entity.getBrightness(partialTicks));
                GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.0F, -0.3125F, 0.0F);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            }

            // Cancels the 0.75 scale so the orb model is drawn at full size.
            GL11.glScalef(1.0F / scale, 1.0F / scale, 1.0F / scale);
        }


        loadTexture(strings[0]);
        // Flips the X and Y axes before the model is drawn at 1/16 scale.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        this.model.renderWithEntity(par1Entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        // Matches the push at the start, discarding the jitter and every transform applied here.
        GL11.glPopMatrix();
    }

    /**
     * Casts the entity and delegates to renderArrow.
     */
    @Override
    public void doRender(Entity par1Entity, double x, double y, double z, float yaw, float partialTicks) {
        // Any entity that is not a ThrownOrb throws ClassCastException here.
        this.renderArrow((ThrownOrb) par1Entity, x, y, z, yaw, partialTicks);
    }

    // Decodes the string table.
    static {
        final String[] decoded = new String[2];
        final char[] first = "".toCharArray();
        final int firstLength = first.length;
        int index = 0;

        while (index < firstLength) {
            final char c = first[index];
            char key;

            switch (index % 5) {
                case 0:
                    key = 86;
                    break;

                case 1:
                    key = 73;
                    break;

                case 2:
                    key = 92;
                    break;

                case 3:
                    key = 41;
                    break;

                default:
                    key = 14;
            }

            first[index] = (char) (c ^ key);
            ++index;
        }

        decoded[0] = (new String(first)).intern();
        final char[] second = "".toCharArray();
        final int secondLength = second.length;
        index = 0;

        while (index < secondLength) {
            final char c = second[index];
            char key;

            switch (index % 5) {
                case 0:
                    key = 86;
                    break;

                case 1:
                    key = 73;
                    break;

                case 2:
                    key = 92;
                    break;

                case 3:
                    key = 41;
                    break;

                default:
                    key = 14;
            }

            second[index] = (char) (c ^ key);
            ++index;
        }

        decoded[1] = (new String(second)).intern();
        strings = decoded;
    }
}
