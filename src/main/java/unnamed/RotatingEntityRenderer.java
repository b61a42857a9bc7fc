/*
 * Renders a squid creature by routing the base renderer's generic hooks to squid-specific methods;
 * each override casts its argument to SquidEntity, so any other kind throws ClassCastException.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class RotatingEntityRenderer extends LivingEntityRenderer {
    public RotatingEntityRenderer(Model model, float size) {
        super(model, size);
    }

    public void renderEntity(SquidEntity squid, double x, double y, double z, float yaw, float partialTick)
    {
        super.renderLiving(squid, x, y, z, yaw, partialTick);
    }

    protected void applyTransforms(SquidEntity squid, float age, float bodyYaw, float partialTick)
    {
        // Both angles are interpolated between the last tick and the current one; with prev 10,
        // current 20 and partialTick 0.25, the result is 12.5.
        float pitch = squid.prevSquidPitch + (squid.squidPitch - squid.prevSquidPitch) * partialTick;
        float yaw = squid.prevSquidYaw + (squid.squidYaw - squid.prevSquidYaw) * partialTick;
        // The model is raised 0.5, turned by body yaw, then by squid pitch and yaw, and lowered
        // 1.2, so both squid tilts pivot about the raised point rather than the origin.
        GL11.glTranslatef(0.0F, 0.5F, 0.0F);
        GL11.glRotatef(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, -1.2F, 0.0F);
    }

    protected float interpolateSwing(SquidEntity squid, float partialTick)
    {
        return squid.lastTentacleAngle + (squid.tentacleAngle - squid.lastTentacleAngle) * partialTick;
    }

    @Override
    protected float getAgeInTicks(LivingCreature creature, float partialTick)
    {
        // The value the base class treats as age is replaced by the interpolated tentacle angle.
        return this.interpolateSwing((SquidEntity)creature, partialTick);
    }

    @Override
    protected void rotateEntity(LivingCreature creature, float age, float bodyYaw, float partialTick)
    {
        this.applyTransforms((SquidEntity)creature, age, bodyYaw, partialTick);
    }

    @Override
    public void renderLiving(LivingCreature creature, double x, double y, double z, float yaw, float partialTick)
    {
        this.renderEntity((SquidEntity)creature, x, y, z, yaw, partialTick);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTick)
    {
        this.renderEntity((SquidEntity)entity, x, y, z, yaw, partialTick);
    }
}
