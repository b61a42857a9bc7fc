/*
 * Draws the from entity's model travelling from from's position toward to's position (raised by
 * yOffset) over a three-tick life. onUpdate advances age2 and kills the particle when age2 reaches
 * lifetime. renderParticle adds the partial tick to age2 to find how far along the path to draw.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class LinkedEffect extends Particle2 {

    private Entity from, to;
    private int age2, lifetime; 
    private float yOffset;
	
    public LinkedEffect(World world, Entity from, Entity to, float yOffset) {
    	
        super(world, from.posX, from.posY, from.posZ, from.motionX, from.motionY, from.motionZ);
   
        this.age2 = 0;
        this.lifetime = 0;
        this.from = from;
        this.to = to;
        this.lifetime = 3;
        this.yOffset = yOffset;
    }

   @Override
   public void renderParticle(Tessellator vertexbuffer, float f, float f1, float f2, float f3, float f4, float f5) {
    	
    	// The squared progress eases in. For example, age2 1 with f 0.5 gives 1.5/3 = 0.5, squared
    	// 0.25, so the model is drawn a quarter of the way.
    	float fG = (age2 + f) / lifetime;
    	float fGG = fG * fG;
    	
    	// first end
    	double fX = from.posX;
        double fY = from.posY;
        double fZ = from.posZ;
        
        // second end
        double sX = to.prevPosX + (to.posX - to.prevPosX) * (double)f;
        double sY = to.prevPosY + (to.posY - to.prevPosY) * (double)f + yOffset;
        double sZ = to.prevPosZ + (to.posZ - to.prevPosZ) * (double)f;
        
         // interpolated
        double x = fX + (sX - fX) * fGG;
        double y = fY + (sY - fY) * fGG;
        double z = fZ + (sZ - fZ) * fGG;

        
        int bX = MathHelper.floorDouble(x);
        int bY = MathHelper.floorDouble(y + (double)(yOffset / 2F));
        int bZ = MathHelper.floorDouble(z);
        
        int i = getBrightnessForRender(f);
        // The packed brightness is split into its low 16 bits and high 16 bits to give the two
        // lightmap coordinates.
        int j = i % 65536;
        int k = i / 65536;
        OpenGlHelper.setLightmapCoords(OpenGlHelper.lightmapTexUnit, (float)j / 1F, (float)k / 1F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Subtracting the interpolated view position makes the coordinates camera-relative, as the
        // renderer expects.
        x -= interpPosX;
        y -= interpPosY;
        z -= interpPosZ;
        RenderManager.instance.renderEntityAt(from, (float)x, (float)y, (float)z, from.rotationYaw, f);
    }

    @Override
    public void onUpdate() {
    	
        age2++;
        // lifetime is 3, so the particle dies on its third update.
        if (age2 == lifetime) {
            setDead();
        }

    }

    @Override
    public int getRenderType()
    {
        return 3;
    }
}
