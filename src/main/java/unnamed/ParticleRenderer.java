/*
 * Keeps a list of GuiParticle objects, which updateParticles advances and renderParticles draws.
 * An update calls preUpdate and then update with this renderer, and removes particles marked
 * isDead. Rendering blends position, colour and alpha between the previous and current values by
 * partialTicks and draws an 8x8 sprite centred on that point.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class ParticleRenderer extends Gui {

  public ParticleRenderer(Minecraft minecraft) {
    particles = new ArrayList();
    this.minecraft = minecraft;
  }

  public void updateParticles() {
    for (int i = 0; i < particles.size(); i++) {
      GuiParticle particle = (GuiParticle) particles.get(i);
      particle.preUpdate();
      particle.update(this);
      if (Block.enabled) {
        break;
      }
      if (particle.isDead) {
        // remove(i--) steps the index back, so the element that shifts into slot i is visited next
        // rather than skipped.
        particles.remove(i--);
      }
    }

  }

  public void renderParticles(float partialTicks) 
  {

    minecraft.textureManager.bindTexture(minecraft.textureManager.loadTexture(ParticleRenderer.textureName));
    for (int i = 0; i < particles.size(); i++) 
    {
      GuiParticle particle = (GuiParticle) particles.get(i);
      // Subtracting 4 centres the 8x8 sprite; for example, prevX 10, x 20 and partialTicks 0.5
      // give 15 - 4 = 11.
      int x = (int) (particle.prevX + (particle.x - particle.prevX) * (double) partialTicks - 4D);
      int y = (int) (particle.prevY + (particle.y - particle.prevY) * (double) partialTicks - 4D);
      float alpha = (float) (particle.prevAlpha + (particle.alpha - particle.prevAlpha) * (double) partialTicks);
      GL11.glColor4f((float) (particle.prevRed + (particle.red - particle.prevRed) * (double) partialTicks), (float) (particle.prevGreen + (particle.green - particle.prevGreen) * (double) partialTicks), (float) (particle.prevBlue + (particle.blue - particle.prevBlue) * (double) partialTicks), alpha);
      // The sprite is cut from texture position (40, 0).
      drawTexturedModalRect(x, y, 40, 0, 8, 8);
      if (Block.enabled) {
        break;
      }
    }

  }

  private List particles;
  private Minecraft minecraft;
  private static final String textureName;

  static {
    // Decode the texture name with a repeating five-value XOR key
    char chars[] = "".toCharArray();
    int i = 0;
    while (i < chars.length)
    {
        chars[i] ^= i % 5 == 0 ? 51 : i % 5 == 1 ? 53 : i % 5 == 2 ? 46 : i % 5 == 3 ? 71 : 73;
        i++;
    }
    textureName = (new String(chars)).intern();
  }
}
