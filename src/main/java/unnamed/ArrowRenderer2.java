/*
 * Draws a boat entity with a BoatModel. It moves to the given position, turns by yaw, rocks about
 * the X axis while the boat's hit timer is positive, then draws the model after binding names from
 * a static two-entry table. doRender casts the generic entity and hands it to renderProjectile.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ArrowRenderer2 extends EntityRenderer
{
    /** instance of the model rendered for the boat */
    protected Model model;

    public ArrowRenderer2()
    {
        this.shadowSize = 0.5F;
        // The BoatModel is built once and reused for every boat this renderer draws.
        this.model = new BoatModel();
    }

    public void renderProjectile(EntityBoat boat, double posX, double posY, double posZ, float yaw, float partialTicks)
    {
        boolean flowFlag = Block.enabled;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)posX, (float)posY, (float)posZ);
        // A yaw of 90 gives a 90-degree turn about Y, and a yaw of 0 gives 180.
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        // Both timers are stepped back by the frame fraction, so timeSinceHit 10 with partialTicks
        // 0.25 gives 9.75.
        float hitTime = boat.getTimeSinceHit() - partialTicks;
        float damage = boat.getDamageTaken() - partialTicks;
        int sign = damage < 0.0F ? -1 : (damage == 0.0F ? 0 : 1);

        // With the flag clear, negative damage is clamped to 0 and the rock is gated on hitTime
        // instead, so it runs only while hitTime is above zero.
        if (!flowFlag)
        {
            if (sign < 0)
            {
                damage = 0.0F;
            }

            sign = hitTime > 0.0F ? 1 : (hitTime == 0.0F ? 0 : -1);
        }

        if (sign > 0)
        {
            // Angle in degrees: hitTime 2, damage 5 and forward direction 1 give sinFast(2) * 2 *
            // 5 / 10, which is just sinFast(2).
            GL11.glRotatef(MathHelper.sinFast(hitTime) * hitTime * damage / 10.0F * boat.getForwardDirection(), 1.0F, 0.0F, 0.0F);
        }

        this.loadTexture(lookupStrings[0]);
        float scale = 0.75F;
        // Scaling by 0.75 and then by 1/0.75 leaves the net scale at 1.
        GL11.glScalef(scale, scale, scale);
        GL11.glScalef(1.0F / scale, 1.0F / scale, 1.0F / scale);
        this.loadTexture(lookupStrings[1]);
        // Negating X and Y is a 180-degree turn about Z, applied just before the model is drawn.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        // The last argument, 0.0625, is 1/16.
        this.model.renderWithEntity(boat, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();
    }

    @Override
    public void doRender(Entity entity, double posX, double posY, double posZ, float yaw, float partialTicks)
    {
        this.renderProjectile((EntityBoat)entity, posX, posY, posZ, yaw, partialTicks);
    }
    
    /**
     * Index 0 is bound first and index 1 just before the model draw, so index 1 is the one in
     * effect for the model.
     */
    private static final String[] lookupStrings;
    static
    {
        String[] decoded = new String[2];

        // XOR-decodes each string with a five-value rolling key
        char[] chars = "".toCharArray();
        int index = 0;

        while (index < chars.length)
        {
            int key;

            // The key repeats every five characters, so character 5 uses the same key as character
            // 0.
            switch (index % 5)
            {
                case 0:
                    key = 34;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 57;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 78;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        decoded[0] = (new String(chars)).intern();

        chars = "".toCharArray();
        index = 0;

        while (index < chars.length)
        {
            int key;

            switch (index % 5)
            {
                case 0:
                    key = 34;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 57;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 78;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        decoded[1] = (new String(chars)).intern();
        lookupStrings = decoded;
    }
}
