package unnamed;

import org.lwjgl.opengl.GL11;

public class BlockEntityBoxRenderer extends EntityRenderer {
   private static final String texturePath = "".intern();

   public void renderBox(Unit unit, double x, double y, double z, float rotationYaw, float partialTicks) {
      GL11.glPushMatrix();
      GL11.glTranslatef((float)x, (float)y, (float)z);
      GL11.glRotatef(rotationYaw, 0.0F, 1.0F, 0.0F);
      // GL_RESCALE_NORMAL
      GL11.glEnable(32826);
      this.loadTexture(texturePath);
      Strings size = unit.kind;
      float scale = 0.0625F;
      GL11.glScalef(scale, scale, scale);
      this.drawBoxFaces(unit, size.sizeX, size.sizeY, size.texU, size.texV);
      GL11.glDisable(32826);
      GL11.glPopMatrix();
   }

   private void drawBoxFaces(Unit unit, int width, int height, int texU, int texV) {
      for (int x = 0; x < width / 16; x++) {
         for (int y = 0; y < height / 16; y++) {
            float x1 = -width / 2.0F + (x + 1) * 16;
            float x2 = -width / 2.0F + x * 16;
            float y1 = -height / 2.0F + (y + 1) * 16;
            float y2 = -height / 2.0F + y * 16;
            this.setBoxBrightness(unit, (x1 + x2) / 2.0F, (y1 + y2) / 2.0F);
            float u1 = (texU + width - x * 16) / 256.0F;
            float u2 = (texU + width - (x + 1) * 16) / 256.0F;
            float v1 = (texV + height - y * 16) / 256.0F;
            float v2 = (texV + height - (y + 1) * 16) / 256.0F;
            Tessellator tessellator = Tessellator.instance;
            tessellator.startDrawingQuads();
            tessellator.setNormal(0.0F, 0.0F, -1.0F);
            tessellator.addVertexWithUV(x1, y2, -0.5F, u2, v1);
            tessellator.addVertexWithUV(x2, y2, -0.5F, u1, v1);
            tessellator.addVertexWithUV(x2, y1, -0.5F, u1, v2);
            tessellator.addVertexWithUV(x1, y1, -0.5F, u2, v2);
            tessellator.setNormal(0.0F, 0.0F, 1.0F);
            float u3 = 0.75F;
            float u4 = 0.8125F;
            float v3 = 0.0F;
            float v4 = 0.0625F;
            tessellator.addVertexWithUV(x1, y1, 0.5F, u3, v3);
            tessellator.addVertexWithUV(x2, y1, 0.5F, u4, v3);
            tessellator.addVertexWithUV(x2, y2, 0.5F, u4, v4);
            tessellator.addVertexWithUV(x1, y2, 0.5F, u3, v4);
            tessellator.setNormal(0.0F, 1.0F, 0.0F);
            u3 = 0.75F;
            u4 = 0.8125F;
            v3 = 0.001953125F;
            v4 = 0.001953125F;
            tessellator.addVertexWithUV(x1, y1, -0.5F, u3, v3);
            tessellator.addVertexWithUV(x2, y1, -0.5F, u4, v3);
            tessellator.addVertexWithUV(x2, y1, 0.5F, u4, v4);
            tessellator.addVertexWithUV(x1, y1, 0.5F, u3, v4);
            tessellator.setNormal(0.0F, -1.0F, 0.0F);
            tessellator.addVertexWithUV(x1, y2, 0.5F, u3, v3);
            tessellator.addVertexWithUV(x2, y2, 0.5F, u4, v3);
            tessellator.addVertexWithUV(x2, y2, -0.5F, u4, v4);
            tessellator.addVertexWithUV(x1, y2, -0.5F, u3, v4);
            tessellator.setNormal(-1.0F, 0.0F, 0.0F);
            u3 = 0.7519531F;
            u4 = 0.7519531F;
            v3 = 0.0F;
            v4 = 0.0625F;
            tessellator.addVertexWithUV(x1, y1, 0.5F, u4, v3);
            tessellator.addVertexWithUV(x1, y2, 0.5F, u4, v4);
            tessellator.addVertexWithUV(x1, y2, -0.5F, u3, v4);
            tessellator.addVertexWithUV(x1, y1, -0.5F, u3, v3);
            tessellator.setNormal(1.0F, 0.0F, 0.0F);
            tessellator.addVertexWithUV(x2, y1, -0.5F, u4, v3);
            tessellator.addVertexWithUV(x2, y2, -0.5F, u4, v4);
            tessellator.addVertexWithUV(x2, y2, 0.5F, u3, v4);
            tessellator.addVertexWithUV(x2, y1, 0.5F, u3, v3);
            tessellator.draw();
         }
      }
   }

   private void setBoxBrightness(Unit boxRenderer, float x, float y) {
      int blockX = MathHelper.floorDouble(boxRenderer.posX);
      int blockY = MathHelper.floorDouble(boxRenderer.posY + y / 16.0F);
      int blockZ = MathHelper.floorDouble(boxRenderer.posZ);
      if (boxRenderer.facing == 2) {
         blockX = MathHelper.floorDouble(boxRenderer.posX + x / 16.0F);
      }

      if (boxRenderer.facing == 1) {
         blockZ = MathHelper.floorDouble(boxRenderer.posZ - x / 16.0F);
      }

      if (boxRenderer.facing == 0) {
         blockX = MathHelper.floorDouble(boxRenderer.posX - x / 16.0F);
      }

      if (boxRenderer.facing == 3) {
         blockZ = MathHelper.floorDouble(boxRenderer.posZ + x / 16.0F);
      }

      int brightness = this.renderManager.world.getBrightnessFor(blockX, blockY, blockZ, 0);
      int light1 = brightness % 65536;
      int light2 = brightness / 65536;
      OpenGlHelper.setLightmapCoords(OpenGlHelper.lightmapTexUnit, light1, light2);
      GL11.glColor3f(1.0F, 1.0F, 1.0F);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float rotationYaw, float partialTicks) {
      this.renderBox((Unit) entity, x, y, z, rotationYaw, partialTicks);
   }
}
