/*
 * Lists the available resource packs in a scrolling list with one 36-pixel row per pack. Selecting
 * a row sets that pack as selected and reloads textures; each row draws a 32-pixel quad and three
 * lines of text. Every method reads the pack list afresh from parent.mc.resourcePacks, so its size
 * and order are taken at call time.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * Scrollable list of the available resource packs; selecting a row makes that pack the active one.
 */
class ItemListSlot extends ScrollableList {
    final RealmsScreen parent;

    public ItemListSlot(RealmsScreen screen) {
        // Top edge 32, bottom edge height - 51 and slot height 36; with a screen height of 240 the
        // list ends at 189.
        super(screen.mc, screen.width, screen.height, 32, screen.height - 55 + 4, 36);
        parent = screen;
    }


    @Override
    protected int getItemCount() {
        return parent.mc.resourcePacks.getAvailablePacks().size();
    }

    @Override
    protected void setSelectedItem(int index, boolean flag) {
        List list = parent.mc.resourcePacks.getAvailablePacks();
        try {
            parent.mc.resourcePacks.setSelectedPack((ResourcePack) list.get(index));
            parent.mc.textureManager.reload();
        } catch (Exception exception) {
            // If selecting or reloading fails, the first pack is selected instead; with an empty
            // list, get(0) throws out of this handler.
            parent.mc.resourcePacks.setSelectedPack((ResourcePack) list.get(0));
            parent.mc.textureManager.reload();
        }
    }

    @Override
    protected boolean isItemSelected(int index) {
        List list = parent.mc.resourcePacks.getAvailablePacks();
        // Matches the selected pack by identity, not equals.
        return parent.mc.resourcePacks.getSelectedPack() == list.get(index);
    }

    @Override
    protected int getContentHeight() {
        // Uses the same 36 as the slot height passed in the constructor, so the scroll range
        // covers exactly all rows.
        return getItemCount() * 36;
    }

    @Override
    protected void beforeDraw() {
        parent.renderBackground();
    }

    @Override
    protected void drawSlot(int index, int x, int y, int height, Tessellator tessellator) {
        ResourcePack pack = (ResourcePack) parent.mc.resourcePacks.getAvailablePacks().get(index);
        pack.removeListener(parent.mc.textureManager);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        tessellator.startDrawingQuads();
        tessellator.setColorOpaque_I(0xffffff);
        // Draws a 32-wide quad with UVs 0 to 1 from whatever texture is bound, to the left of the
        // text.
        tessellator.addVertexWithUV((double) x, (double) (y + height), 0.0D, 0.0D, 1.0D);
        tessellator.addVertexWithUV((double) (x + 32), (double) (y + height), 0.0D, 1.0D, 1.0D);
        tessellator.addVertexWithUV((double) (x + 32), (double) y, 0.0D, 1.0D, 0.0D);
        tessellator.addVertexWithUV((double) x, (double) y, 0.0D, 0.0D, 0.0D);
        tessellator.draw();
        String text = pack.getPackDescription();
        // Text starts 2 pixels right of the quad: description in white, then version and path in
        // grey 0x808080, 11 and then 10 pixels lower.
        parent.drawString(parent.renderer, text, x + 32 + 2, y + 1, 0xffffff);
        text = pack.getPackVersion();
        parent.drawString(parent.renderer, text, x + 32 + 2, y + 12, 0x808080);
        text = pack.getPackPath();
        parent.drawString(parent.renderer, text, x + 32 + 2, y + 12 + 10, 0x808080);
    }
}
