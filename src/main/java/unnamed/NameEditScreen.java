/*
 * Lets the player edit the four text lines of a sign tile entity and draws a preview of the sign
 * while typing. onInit adds one button and clears the sign's editable flag, while onUpdate sends a
 * SignUpdatePacket with the lines when a network handler exists and sets the flag back. Key input
 * changes the selected line's text in place in the sign's signText array, which drawButtons then
 * renders. The tick counter advanced in onClose drives the blinking cursor.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class NameEditScreen extends Screen {
   private TileEntitySign parent;
   private int ticks;
   private int selectedField = 0;
   private static final String allowedChars;
   /**
    * Field initializers run after the static block, so strings is already filled when this reads
    * it.
    */
   protected String title = strings[1];

   public NameEditScreen(TileEntitySign par1TileEntitySign) {
      this.parent = par1TileEntitySign;
   }

   @Override
   public void onInit() {
      this.buttons.clear();
      Keyboard.enableRepeatEvents(true);
      this.buttons.add(new MenuButton(0, this.width / 2 - 100, this.height / 4 + 120, strings[0]));
      this.parent.setEditable(false);
   }

   @Override
   public void onUpdate() {
      Keyboard.enableRepeatEvents(false);
      ClientNetHandler netHandler = this.mc.getNetHandler();
      if (netHandler != null) {
         netHandler.sendPacket(new SignUpdatePacket(this.parent.xCoord, this.parent.yCoord, this.parent.zCoord, this.parent.signText));
      }

      this.parent.setEditable(true);
   }

   @Override
   public void onClose() {
      ++this.ticks;
   }

   @Override
   protected void onButtonClicked(MenuButton button) {
      if (button.enabled) {
         if (button.slot == 0) {
            this.parent.markDirty();
            this.mc.displayGuiScreen((Screen)null);
         }

      }
   }

   @Override
   protected void handleKeyTyped(char c, int key) {
      if (key == 200) {
         this.selectedField = this.selectedField - 1 & 3;
      }

      if (key == 208 || key == 28) {
         this.selectedField = this.selectedField + 1 & 3;
      }

      // Backspace (14) removes the last character and does nothing on an empty line.
      if (key == 14 && this.parent.signText[this.selectedField].length() > 0) {
         this.parent.signText[this.selectedField] = this.parent.signText[this.selectedField].substring(0, this.parent.signText[this.selectedField].length() - 1);
      }

      // Only characters from the allowed set are appended, and a line stops growing at 15
      // characters.
      if (allowedChars.indexOf(c) >= 0 && this.parent.signText[this.selectedField].length() < 15) {
         this.parent.signText[this.selectedField] = this.parent.signText[this.selectedField] + c;
      }

   }

   @Override
   public void drawButtons(int mouseX, int mouseY, float partialTicks) {
      boolean flag = Block.enabled;
      this.renderBackground();
      this.drawCenteredString(this.renderer, this.title, this.width / 2, 40, 16777215);
      GL11.glPushMatrix();
      GL11.glTranslatef((float)(this.width / 2), 0.0F, 50.0F);
      float scale = 93.75F;
      GL11.glScalef(-scale, -scale, -scale);
      GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
      Block block = this.parent.getBlock();
      // Any block other than SignBlock takes a fixed facing from metadata: 2 turns 180 degrees, 4
      // turns 90, 5 turns -90, and any other value keeps 0.
      if (block != Block.SignBlock) {
         int metadata = this.parent.getMetadata();
         float angle = 0.0F;
         if (!flag) {
            if (metadata == 2) {
               angle = 180.0F;
            }

            if (!flag) {
               if (metadata == 4) {
                  angle = 90.0F;
               }

               if (!flag) {
                  if (metadata == 5) {
                     angle = -90.0F;
                  }
               }
            }
         }

         GL11.glRotatef(angle, 0.0F, 1.0F, 0.0F);
         GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
      } else {
         // SignBlock metadata gives sixteen steps of 22.5 degrees; metadata 4 gives 4 * 360 / 16 =
         // 90 degrees.
         GL11.glRotatef((float)(this.parent.getMetadata() * 360) / 16.0F, 0.0F, 1.0F, 0.0F);
         GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
      }

      if (!flag) {
         // blink the cursor on the line being edited
         if (this.ticks / 6 % 2 == 0) {
            // With ticks / 6 % 2, the edited line is marked for six ticks and left unmarked for
            // the next six.
            this.parent.editLine = this.selectedField;
         }

         TileEntityRenderers.instance.render(this.parent, -0.5D, -0.75D, -0.5D, 0.0F);
         // Clearing the mark after the render means it is set again only by the blink check on the
         // next frame.
         this.parent.editLine = -1;
         GL11.glPopMatrix();
      }
      super.drawButtons(mouseX, mouseY, partialTicks);
   }

   private static final String[] strings;

   static {
      String[] decoded = new String[2];
      char[] chars = "".toCharArray();
      int i = 0;
      // each character is XOR-ed with a repeating five-value key
      while (i < chars.length) {
         int key;
         switch (i % 5) {
            case 0:
               key = 31;
               break;
            case 1:
               key = 78;
               break;
            case 2:
               key = 118;
               break;
            case 3:
               key = 58;
               break;
            default:
               key = 38;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
         i++;
      }
      decoded[0] = new String(chars).intern();
      chars = "".toCharArray();
      i = 0;
      while (i < chars.length) {
         int key;
         switch (i % 5) {
            case 0:
               key = 31;
               break;
            case 1:
               key = 78;
               break;
            case 2:
               key = 118;
               break;
            case 3:
               key = 58;
               break;
            default:
               key = 38;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
         i++;
      }
      decoded[1] = new String(chars).intern();
      strings = decoded;
      allowedChars = TextUtil2.TEXT;
   }
}
