/*
 * Draws a SmallMobEntity through a HeadModel2. doRender casts the entity and hands it to
 * renderProjectile, which blends yaw and pitch between the previous and current tick and sets up
 * the GL matrix and state. It binds one of two textures, chosen by the entity's active flag,
 * before the model draws. The texture paths come from the static strings array, which the class
 * initializer fills once before any render call.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class EntityModelRenderer extends EntityRenderer {

    /**
     * Model used to render the entity.
     */
    HeadModel2 model = new HeadModel2();

    /**
     * Without Block.enabled, the difference is wrapped into [-180, 180) before blending, so the
     * turn takes the short way round: from 350 to 10 gives delta -340, wrapped to 20, and factor
     * 0.5 yields 360.
     */
    private float lerpAngle(final float from, final float to, final float factor) {
        float delta = to - from;

        if (Block.enabled) {
            if (delta < -180.0F) {
                delta += 360.0F;
            } else if (delta >= 180.0F) {
                return delta - 360.0F;
            }
            return from + factor * delta;
        }

        for (; delta < -180.0F; delta += 360.0F) {
            ;
        }

        while (delta >= 180.0F) {
            delta -= 360.0F;
        }

        return from + factor * delta;
    }

    public void renderProjectile(final SmallMobEntity entity, final double x, double y, final double z, float yaw,
                                 final float partialTicks) {
        GL11.glPushMatrix();
        GL11.glDisable(2884);
        final float lerpYaw = lerpAngle(entity.prevRotationYaw, entity.rotationYaw, partialTicks);
        // Pitch is blended linearly with no wrapping: previous 10, current 20 and partialTicks
        // 0.25 give 12.5.
        final float lerpPitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        // 0.0625 is 1/16, passed to the model as its scale argument.
        final float scale = 0.0625f;
        GL11.glTranslatef((float) x, (float) y, (float) z);
        GL11.glEnable(32826);
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        GL11.glEnable(3008);

        // A texture is bound here only when Block.enabled is false: strings[0] for an active
        // entity, strings[1] otherwise.
        final boolean active = entity.isActive();
        if (!Block.enabled) {
            if (active) {
                loadDownloadableTexture(null, strings[0]);
            } else {
                loadDownloadableTexture(null, strings[1]);
            }
        }

        model.renderWithEntity(entity, 0.0F, 0.0F, 0.0F, lerpYaw, lerpPitch, scale);
        GL11.glPopMatrix();
    }

    @Override
    public void doRender(final Entity entity, final double x, final double y, final double z, final float yaw,
                       final float partialTicks) {
        // Any entity other than a SmallMobEntity makes this cast throw ClassCastException.
        renderProjectile((SmallMobEntity) entity, x, y, z, yaw, partialTicks);
    }

    private static final String[] strings;

    // Decodes the string constants in place.
    static {
        String[] values = new String[2];

        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        while (index < length) {
            int key;
            // Each character is XORed with a key picked by its position modulo 5, so the five keys
            // repeat in a cycle; position 7 uses 7 % 5 = 2, key 127. The second array below uses
            // the same cycle.
            switch (index % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 127;
                    break;
                case 3:
                    key = 33;
                    break;
                default:
                    key = 82;
            }

            chars[index] = (char) (chars[index] ^ key);
            ++index;
        }

        values[0] = new String(chars).intern();

        char[] chars2 = "".toCharArray();
        int length2 = chars2.length;
        int index2 = 0;
        while (index2 < length2) {
            int key;
            switch (index2 % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 127;
                    break;
                case 3:
                    key = 33;
                    break;
                default:
                    key = 82;
            }

            chars2[index2] = (char) (chars2[index2] ^ key);
            ++index2;
        }

        values[1] = new String(chars2).intern();

        strings = values;
    }
}
