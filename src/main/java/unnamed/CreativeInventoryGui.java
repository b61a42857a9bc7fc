/*
 * Creative-mode inventory screen that shows a tabbed item palette, a search tab and a
 * player-inventory tab, all inside one CreativeContainer. Selecting a tab refills the container's
 * item list. For the inventory tab it also swaps the container's slot list for wrappers around the
 * player's own slots, and restores the saved list when another tab is chosen. Clicks on palette
 * slots mostly edit the cursor stack, while clicks on player slots are forwarded to the player's
 * container or mirrored with sendSetSlot. The scroll position is a 0..1 fraction shared by the
 * wheel handler, the scrollbar drag and the drawn thumb. onInit creates the search box that
 * drawing relies on, and onUpdate removes the listener and key repeat that onInit added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class CreativeInventoryGui extends ContainerScreen {

    /**
     * Static, so the chosen tab survives closing and reopening the screen; the static initializer
     * starts it at the building tab.
     */
    private static int selectedTab;
    /**
     * Fraction of the scrollable range from 0 (top) to 1 (bottom); every writer clamps it and
     * passes it to CreativeContainer.scrollTo.
     */
    private float scrollOffset = 0.0F;
    /**
     * Stays true from a press that starts on the scrollbar until the left button is released, even
     * if the pointer leaves the bar.
     */
    private boolean draggingScrollbar = false;
    /**
     * Left-button state from the previous drawButtons call, used to detect the frame a press
     * begins.
     */
    private boolean wasMouseDown;
    static SlotType trashSlotClass;
    private TextField searchBox;
    /**
     * The container's own slot list, held while the inventory tab has replaced it with
     * CreativeSlot wrappers; null on every other tab.
     */
    private List savedItems;
    /**
     * Created only when the inventory tab is selected; null until then.
     */
    private Slot trashSlot = null;
    /**
     * Set by any slot click so that the next key typed on the search tab first clears the search
     * text.
     */
    private boolean searchReset = false;
    private SlotSyncListener tabListener;


    /**
     * Four entries: [0] is a prefix for tab background textures, [1] the tab-strip texture, [2]
     * the trash-slot tooltip key, [3] the name given to trashSlotClass.
     */
    private static final String[] strings;
    // Decodes the string table, then sets up the statics that depend on it
    static {
        String[] strs = new String[4];
        String[] encoded = { "", "", "", "" };

        for (int index = 0; index < encoded.length; index++) {
            // Each character is XORed with one of five masks chosen by its position modulo 5; for
            // example position 7 gives 7 % 5 = 2 and mask 122.
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 5) {
                    case 0:
                        mask = 62;
                        break;
                    case 1:
                        mask = 74;
                        break;
                    case 2:
                        mask = 122;
                        break;
                    case 3:
                        mask = 31;
                        break;
                    default:
                        mask = 37;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ mask);
            }
            strs[index] = new String(chars).intern();
        }

        strings = strs;
        // Must follow the decoding loop because it reads strings[3].
        trashSlotClass = new SlotType(strings[3], 45);
        selectedTab = CreativeTab.BUILDING.getTabIndex();
    }

    public CreativeInventoryGui(Player player) {
        super(new CreativeContainer(player));
        // Makes the creative container the player's active container while this screen exists.
        player.moveController = this.container;
        this.pendingUpdate = true;
        player.addStat(AchievementList.openInventory, 1);
        ySize = 136;
        // Panel size used by drawBackgroundLayer, the tab geometry and the player model position.
        xSize = 195;
    }

    /** Switches to the regular inventory screen when the controller is not in creative mode **/
    @Override
    public void onClose() {
        // Only a non-creative controller leads to the regular inventory screen; in creative
        // nothing further happens here.
        if(!this.mc.playerController.isCreative()) {
            this.mc.displayGuiScreen(new PlayerInventoryScreen(this.mc.player));
        }

    }

    /**
     * Called when the mouse is clicked over a slot, or outside the window
     * when the slot is null. Args: slot, slotIndex, button, click mode
     */
    @Override
    protected void slotClick(Slot slot, int index, int clickType, int mode) {
        this.searchReset = true;
        // Mode 1 fills a stack to its maximum on palette clicks and, on the trash slot, clears the
        // whole player inventory.
        boolean fillStack = mode == 1;

        if(slot != null) {
            if(slot == this.trashSlot && fillStack) {
                // Sends an empty stack for every index of the player's container, so each of its
                // slots is cleared.
                for(int slotIndex = 0; slotIndex < this.mc.player.defaultMoveController.getItemStacks().size(); ++slotIndex) {
                    this.mc.playerController.sendSetSlot((ItemStack) null, slotIndex);
                }

                return;
            }

            if(selectedTab == CreativeTab.inventoryTab.getTabIndex()) {
                if(slot == this.trashSlot) {
                    this.mc.player.inventory.setCursorItem((ItemStack) null);
                } else {
                    // CreativeSlot wrappers keep the player's real slot, so the click is replayed
                    // on the player's container by that slot's number and then synced.
                    this.mc.player.defaultMoveController.slotClick(((CreativeSlot)slot).wrapped.slotNumber, clickType, mode, this.mc.player);
                    this.mc.player.defaultMoveController.detectAndSendChanges();
                }
            } else if(slot.inventory == trashSlotClass) {
                PlayerInventory inventory = this.mc.player.inventory;
                ItemStack held = inventory.getCursorItem();
                ItemStack clicked = slot.getStack();
                if(mode == 2) {
                    // In mode 2 the click type is read as a hotbar index 0 to 8; that slot
                    // receives a full-size copy of the clicked item.
                    if(clicked != null && clickType >= 0 && clickType < 9) {
                        ItemStack copy = clicked.copy();
                        copy.count = copy.getMaxStackSize();
                        this.mc.player.inventory.setInventorySlotContents(clickType, copy);
                        this.mc.player.defaultMoveController.detectAndSendChanges();
                    }

                    return;
                }

                if(mode == 3) {
                    if(inventory.getCursorItem() == null && slot.getHasStack()) {
                        ItemStack copy = slot.getStack().copy();
                        copy.count = copy.getMaxStackSize();
                        inventory.setCursorItem(copy);
                    }

                    return;
                }

                // Clicking the same item and damage as the held stack: left click adds one up to
                // the maximum (or fills it in mode 1), any other button removes one and empties
                // the cursor at a count of 1.
                if(held != null && clicked != null && held.isSameItemAndDamage(clicked)) {
                    if(clickType == 0) {
                        if(fillStack) {
                            held.count = held.getMaxStackSize();
                        } else if(held.count < held.getMaxStackSize()) {
                            ++held.count;
                        }
                    } else if(held.count <= 1) {
                        inventory.setCursorItem((ItemStack) null);
                    } else {
                        --held.count;
                    }
                } else if(clicked != null && held == null) {
                    inventory.setCursorItem(ItemStack.copyOf(clicked));
                    held = inventory.getCursorItem();
                    if(fillStack) {
                        held.count = held.getMaxStackSize();
                    }
                } else {
                    // Reached when the clicked palette slot is empty or holds a different item, so
                    // the held stack is discarded.
                    inventory.setCursorItem((ItemStack) null);
                }
            } else {
                this.container.slotClick(slot.slotNumber, clickType, mode, this.mc.player);
                ItemStack stack = this.container.getSlot(slot.slotNumber).getStack();
                // Converts the creative container index into the player inventory index the
                // controller expects; for example with 54 slots, slot 45 becomes 45 - 54 + 45 =
                // 36.
                this.mc.playerController.sendSetSlot(stack, slot.slotNumber - this.container.slots.size() + 9 + 36);
            }

            return;
        }

        PlayerInventory inventory = this.mc.player.inventory;
        if(inventory.getCursorItem() != null) {
            // A left click outside the window drops and reports the whole cursor stack and then
            // empties the cursor; this clears it before the right-click check, so only one branch
            // acts per call.
            if(clickType == 0) {
                this.mc.player.dropItem(inventory.getCursorItem());
                this.mc.playerController.sendCreativeSlot(inventory.getCursorItem());
                inventory.setCursorItem((ItemStack) null);
            }

            if(clickType == 1) {
                // A right click drops a single item split from the cursor stack; the cursor is
                // cleared only when that split leaves it at zero.
                ItemStack single = inventory.getCursorItem().splitStack(1);
                this.mc.player.dropItem(single);
                this.mc.playerController.sendCreativeSlot(single);
                if(inventory.getCursorItem().count == 0) {
                    inventory.setCursorItem((ItemStack) null);
                }
            }
        }

    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void onInit() {
        if(this.mc.playerController.isCreative()) {
            super.onInit();
            // The buttons added by the parent init are removed here.
            this.buttons.clear();
            Keyboard.enableRepeatEvents(true);
            // Sits inside the panel at 82,6 with a width of 89 and the font's line height; it
            // stays hidden until the search tab is selected.
            this.searchBox = new TextField(this.renderer, this.guiLeft + 82, this.guiTop + 6, 89, this.renderer.lineHeight);
            this.searchBox.setMaxStringLength(15);
            this.searchBox.setEnableBackgroundDrawing(false);
            this.searchBox.setVisible(false);
            this.searchBox.setEnabledColor(16777215);
            int previousTab = selectedTab;
            // Resetting to -1 first makes selectTab see no previous tab, so it does not restore
            // savedItems (still null in a new screen) over the container's slots, and it rebuilds
            // the inventory-tab wrappers if that tab was last open.
            selectedTab = -1;
            this.selectTab(CreativeTab.tabs[previousTab]);
            this.tabListener = new SlotSyncListener(this.mc);
            // The listener is removed again in onUpdate; both calls must stay paired.
            this.mc.player.defaultMoveController.addListener(this.tabListener);
        } else {
            this.mc.displayGuiScreen(new PlayerInventoryScreen(this.mc.player));
        }
    }

    /**
     * Called when the screen is unloaded. Used to disable keyboard repeat
     * events
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        // Guards the listener removal against the player or its inventory having gone away.
        if(this.mc.player != null && this.mc.player.inventory != null) {
            this.mc.player.defaultMoveController.removeListener(this.tabListener);
        }

        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Fired when a key is typed. Args : character (character on the key),
     * keyCode (lwjgl Keyboard key code)
     */
    @Override
    protected void handleKeyTyped(char character, int keyCode) {
        if(selectedTab != CreativeTab.searchTab.getTabIndex()) {
            // Holding the chat key on any other tab jumps to the search tab, and the key is not
            // passed on.
            if(Keyboard.isKeyDown(this.mc.gameSettings.chatKey.keyCode)) {
                this.selectTab(CreativeTab.searchTab);
            } else {
                super.handleKeyTyped(character, keyCode);
            }

        } else {
            if(this.searchReset) {
                this.searchReset = false;
                this.searchBox.setText("");
            }

            // Hotbar keys are handled first and never reach the search box.
            if(!this.checkHotbarKey(keyCode)) {
                // Only a keystroke that the text field accepts refilters; other keys, such as
                // closing the screen, go to the parent.
                if(this.searchBox.textboxKeyTyped(character, keyCode)) {
                    this.filterItems();
                } else {
                    super.handleKeyTyped(character, keyCode);
                }
            }
        }
    }

    /**
     * Rebuilds the full item list and keeps only stacks with a tooltip line containing the query,
     * ignoring case; an empty query keeps every stack that has at least one tooltip line.
     */
    private void filterItems() {
        CreativeContainer creative = (CreativeContainer) this.container;
        creative.items.clear();
        Object[] bitemArray = Item.itemsList;
        int count = bitemArray.length;

        Item item;
        int index;
        EnchantmentType block;
        Iterator iterator;
        String line;
        for(index = 0; index < count; ++index) {
            item = (Item)bitemArray[index];
            if(item != null && item.getCreativeTab() != null) {
                // Passing a null tab asks each item for its sub-items regardless of tab; items
                // with no creative tab are skipped.
                item.addSubItems(item.itemId, (CreativeTab)null, creative.items);
            }
        }

        bitemArray = EnchantmentType.REGISTRY;
        count = bitemArray.length;

        for(index = 0; index < count; ++index) {
            block = (EnchantmentType)bitemArray[index];
            if(block != null && block.category != null) {
                // Adds the enchanted-book entries for every enchantment type that has a category.
                Item.enchantedBook.addEntries(block, creative.items);
            }
        }

        iterator = creative.items.iterator();
        String query = this.searchBox.getText().toLowerCase();
        while(iterator.hasNext()) {
            ItemStack stack = (ItemStack)iterator.next();
            boolean boldChars = false;
            Iterator lines = ((List<String>)stack.getTooltip(this.mc.player, this.mc.gameSettings.advancedTooltips)).iterator();

            while(lines.hasNext()) {
                line = (String)lines.next();
                if(line.toLowerCase().contains(query)) {
                    boldChars = true;
                    break;
                }
            }

            if(!boldChars) {
                iterator.remove();
            }
        }

        // The list length changed, so the view returns to the top.
        this.scrollOffset = 0.0F;
        creative.scrollTo(0.0F);
    }

    /**
     * Draw the foreground layer for the GuiContainer (everything in front
     * of the items)
     */
    @Override
    protected void drawForegroundLayer(int mouseX, int mouseY) {
        CreativeTab tab = CreativeTab.tabs[selectedTab];
        if(tab.drawsTitle()) {
            // 4210752 is the RGB color 0x404040, a dark grey, drawn at the panel's top-left.
            this.renderer.drawString(tab.getLabel(), 8, 6, 4210752);
        }

    }

    /**
     * Called when the mouse is clicked. Args : mouseX, mouseY,
     * clickedButton
     */
    @Override
    protected void handleMouseClick(int mouseX, int mouseY, int button) {
        // Only a left click can switch tabs; a click on a tab returns before the parent sees it.
        if(button == 0) {
            // Tab hit tests work in panel-relative coordinates.
            int relativeX = mouseX - this.guiLeft;
            int relativeY = mouseY - this.guiTop;
            CreativeTab[] allTabs = CreativeTab.tabs;
            int count = allTabs.length;

            for(int index = 0; index < count; ++index) {
                CreativeTab tab = allTabs[index];
                if(this.isTabHovered(tab, relativeX, relativeY)) {
                    this.selectTab(tab);
                    return;
                }
            }
        }

        super.handleMouseClick(mouseX, mouseY, button);
    }

    private boolean canScroll() {
        // False on the inventory tab, on tabs without a scrollbar, or when the container reports
        // nothing to scroll.
        return selectedTab != CreativeTab.inventoryTab.getTabIndex() && CreativeTab.tabs[selectedTab].hasScrollbar() && ((CreativeContainer)this.container).canScroll();
    }

    /**
     * Refills the item list from the tab, swaps the slot lists when entering or leaving the
     * inventory tab, shows and focuses the search box only on the search tab, then scrolls to the
     * top.
     */
    private void selectTab(CreativeTab tab) {
        int previousTab = selectedTab;
        selectedTab = tab.getTabIndex();
        CreativeContainer creative = (CreativeContainer)this.container;
        creative.items.clear();
        tab.addItems(creative.items);
        if(tab == CreativeTab.inventoryTab) {
            SlotContainer playerContainer = this.mc.player.defaultMoveController;
            // Only the first entry saves the list, so selecting the inventory tab while already on
            // it keeps the original slots rather than the wrappers.
            if(this.savedItems == null) {
                this.savedItems = creative.slots;
            }

            creative.slots = new ArrayList();

            Slot slot;
            for(int slotIndex = 0; slotIndex < playerContainer.slots.size(); ++slotIndex) {
                slot = new CreativeSlot(this, (Slot)playerContainer.slots.get(slotIndex), slotIndex);
                creative.slots.add(slot);
                int offset;
                int column;
                // Slots 5 to 8 form a 2 by 2 grid 54 px apart in x and 27 px in y: slot 5 at
                // (9,6), 6 at (9,33), 7 at (63,6), 8 at (63,33).
                if(slotIndex >= 5 && slotIndex < 9) {
                    offset = slotIndex - 5;
                    column = offset / 2;
                    int ypos = offset % 2;
                    slot.xPos = 9 + column * 54;
                    slot.yPos = 6 + ypos * 27;
                } else if(slotIndex >= 0 && slotIndex < 5) {
                    // Slots 0 to 4 are moved far off-screen so they cannot be seen or clicked.
                    slot.yPos = -2000;
                    slot.xPos = -2000;
                } else if(slotIndex < playerContainer.slots.size()) {
                    // Here xpos holds the row; for example slot 20 has offset 11, column 2 and row
                    // 1, giving (45,72). Slots from 36 up all share y 112, so slot 40 lands at
                    // (81,112).
                    offset = slotIndex - 9;
                    column = offset % 9;
                    int xpos = offset / 9;
                    slot.xPos = 9 + column * 18;
                    if(slotIndex >= 36) {
                        slot.yPos = 112;
                    } else {
                        slot.yPos = 54 + xpos * 18;
                    }
                }
            }

            // The trash slot is appended after all wrappers, at panel position 173,112.
            this.trashSlot = new Slot(trashSlotClass, 0, 173, 112);
            creative.slots.add(this.trashSlot);
        } else if(previousTab == CreativeTab.inventoryTab.getTabIndex()) {
            // Leaving the inventory tab puts back the slot list saved when it was entered.
            creative.slots = this.savedItems;
            this.savedItems = null;
        }

        // Null only when selectTab runs before onInit has created the box.
        if(this.searchBox != null) {
            if(tab == CreativeTab.searchTab) {
                this.searchBox.setVisible(true);
                this.searchBox.setCanLoseFocus(false);
                this.searchBox.setFocused(true);
                this.searchBox.setText("");
                this.filterItems();
            } else {
                this.searchBox.setVisible(false);
                this.searchBox.setCanLoseFocus(true);
                this.searchBox.setFocused(false);
            }
        }

        this.scrollOffset = 0.0F;
        creative.scrollTo(0.0F);
    }

    /**
     * Handles mouse input.
     */
    @Override
    public void processMouse() {
        super.processMouse();
        int wheel = Mouse.getEventDWheel();
        if(wheel != 0 && this.canScroll()) {
            // Counts the scrollable rows, nine items per row with five visible; for example 90
            // items give 90 / 9 - 5 + 1 = 6, so each notch moves the offset by 1/6.
            int rows = ((CreativeContainer)this.container).items.size() / 9 - 5 + 1;
            // Each wheel event moves by one notch regardless of its magnitude, and a positive
            // value scrolls up.
            if(wheel > 0) {
                wheel = 1;
            }

            if(wheel < 0) {
                wheel = -1;
            }

            this.scrollOffset = (float)((double)this.scrollOffset - (double)wheel / (double)rows);
            if(this.scrollOffset < 0.0F) {
                this.scrollOffset = 0.0F;
            }

            if(this.scrollOffset > 1.0F) {
                this.scrollOffset = 1.0F;
            }

            ((CreativeContainer)this.container).scrollTo(this.scrollOffset);
        }

    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        boolean mouseDown = Mouse.isButtonDown(0);
        int left = this.guiLeft;
        int top = this.guiTop;
        int barLeft = left + 175;
        int barTop = top + 18;
        int barRight = barLeft + 14;
        int barBottom = barTop + 112;
        // Dragging starts only on the frame the press begins inside the 14 by 112 scrollbar, and
        // only if the tab can scroll.
        if(!this.wasMouseDown && mouseDown && mouseX >= barLeft && mouseY >= barTop && mouseX < barRight && mouseY < barBottom) {
            this.draggingScrollbar = this.canScroll();
        }

        if(!mouseDown) {
            this.draggingScrollbar = false;
        }

        this.wasMouseDown = mouseDown;
        if(this.draggingScrollbar) {
            // Centres the 15 px thumb on the pointer over the 97 px of travel; for example a
            // pointer 56 px below the bar top gives (56 - 7.5) / 97 = 0.5.
            this.scrollOffset = ((float)(mouseY - barTop) - 7.5F) / ((float)(barBottom - barTop) - 15.0F);
            if(this.scrollOffset < 0.0F) {
                this.scrollOffset = 0.0F;
            }

            if(this.scrollOffset > 1.0F) {
                this.scrollOffset = 1.0F;
            }

            ((CreativeContainer)this.container).scrollTo(this.scrollOffset);
        }

        super.drawButtons(mouseX, mouseY, partialTicks);
        CreativeTab[] allTabs = CreativeTab.tabs;
        int count = allTabs.length;

        for(int index = 0; index < count; ++index) {
            CreativeTab tab = allTabs[index];
            // Only the first hovered tab shows its tooltip.
            if(this.clickTab(tab, mouseX, mouseY)) {
                break;
            }
        }

        if(this.trashSlot != null && selectedTab == CreativeTab.inventoryTab.getTabIndex() && isPointInRegion(this.trashSlot.xPos, this.trashSlot.yPos, 16, 16, mouseX, mouseY)) {
            this.drawTooltipText(Translator.getInstance().translate(strings[2]), mouseX, mouseY);
        }

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // 2896 is lighting, switched off so later drawing is not lit.
        GL11.glDisable(2896);
    }

    /**
     * Draw the background layer for the GuiContainer (everything behind
     * the items)
     */
    @Override
    protected void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GLState.enableGuiLighting();
        int tabsTexture = this.mc.textureManager.loadTexture(strings[1]);
        CreativeTab tab = CreativeTab.tabs[selectedTab];
        int backgroundTexture = this.mc.textureManager.loadTexture(strings[0]+tab.getBackgroundName());
        CreativeTab[] allTabs = CreativeTab.tabs;
        int count = allTabs.length;

        int index;
        CreativeTab other;
        for(index = 0; index < count; ++index) {
            other = allTabs[index];
            // Rebound before each tab because drawTab renders an item icon between tab draws.
            this.mc.textureManager.bindTexture(tabsTexture);
            // Unselected tabs go under the panel; the selected tab is drawn after the panel so it
            // overlaps it.
            if(other.getTabIndex() != selectedTab) {
                this.drawTab(other);
            }
        }

        this.mc.textureManager.bindTexture(backgroundTexture);
        this.drawTexturedModalRect(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
        this.searchBox.drawTextBox();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int barLeft = this.guiLeft + 175;
        int barTop = this.guiTop + 18;
        int barBottom = barTop + 112;
        this.mc.textureManager.bindTexture(tabsTexture);
        if(tab.hasScrollbar()) {
            // The thumb moves over 112 - 17 = 95 px, so an offset of 0.5 puts it 47 px down; it
            // uses texture x 232 when scrolling is possible and 244 otherwise.
            this.drawTexturedModalRect(barLeft, barTop + (int)((float)(barBottom - barTop - 17) * this.scrollOffset), (this.canScroll() ? 0 : 12) + 232, 0, 12, 15);
        }

        this.drawTab(tab);
        if(tab == CreativeTab.inventoryTab) {
            // The model is drawn at 43,45 in the panel at scale 20, facing the pointer relative to
            // a point 30 px above its base.
            PlayerInventoryScreen.drawPlayerModel(this.mc, this.guiLeft + 43, this.guiTop + 45, 20, this.guiLeft + 43 - mouseX, this.guiTop + 45 - 30 - mouseY);
        }

    }

    /**
     * Panel-relative hit test on a 28 by 32 box. Columns 1 to 4 add one pixel of gap per column,
     * so column 2 starts at x 58, and column 5 is pinned to x 169. Top-row tabs span y -32 to 0
     * and bottom-row tabs span y 136 to 168.
     */
    protected boolean isTabHovered(CreativeTab tab, int x, int y) {
        int column = tab.getColumn();
        int tabX = 28 * column;
        int tabY = 0;
        if(column == 5) {
            tabX = this.xSize - 28 + 2;
        } else if(column > 0) {
            tabX += column;
        }

        if(tab.isTopRow()) {
            tabY -= 32;
        } else {
            tabY += this.ySize;
        }

        return x >= tabX && x <= tabX + 28 && y >= tabY && y <= tabY + 32;
    }

    /**
     * Uses the same tab geometry as isTabHovered but an inset 23 by 27 region; when the pointer is
     * inside it draws the tab's label as a tooltip and returns true.
     */
    protected boolean clickTab(CreativeTab tab, int mouseX, int mouseY) {
        int column = tab.getColumn();
        int tabX = 28 * column;
        int tabY = 0;
        if(column == 5) {
            tabX = this.xSize - 28 + 2;
        } else if(column > 0) {
            tabX += column;
        }

        if(tab.isTopRow()) {
            tabY -= 32;
        } else {
            tabY += this.ySize;
        }

        if(this.isPointInRegion(tabX + 3, tabY + 3, 23, 27, mouseX, mouseY)) {
            this.drawTooltipText(tab.getLabel(), mouseX, mouseY);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Selected tabs use the texture row 32 px lower and bottom-row tabs 64 px lower. Bottom tabs
     * are placed 4 px above the panel's lower edge, top tabs 28 px above its top, and column 5 is
     * flush with the right edge.
     */
    protected void drawTab(CreativeTab tab) {
        boolean selected = tab.getTabIndex() == selectedTab;
        boolean topRow = tab.isTopRow();
        int column = tab.getColumn();
        int textureX = column * 28;
        byte textureY = 0;
        int x = this.guiLeft + 28 * column;
        int y = this.guiTop;
        byte height = 32;
        if(selected) {
            textureY += 32;
        }

        if(column == 5) {
            x = this.guiLeft + this.xSize - 28;
        } else if(column > 0) {
            x += column;
        }

        if(topRow) {
            y -= 28;
        } else {
            textureY += 64;
            y += this.ySize - 4;
        }

        GL11.glDisable(2896);
        this.drawTexturedModalRect(x, y, textureX, textureY, 28, height);
        // The icon is raised to z 100 so it draws over the tab, and both z levels are reset to 0
        // at the end.
        this.zLevel = 100.0F;
        this.itemRenderer.zLevel = 100.0F;
        x += 6;
        // Centres the icon: 6 px in, and 9 px down on top tabs or 7 px down on bottom tabs.
        y += 8 + (topRow ? 1 : -1);
        GL11.glEnable(2896);
        GL11.glEnable(32826);
        ItemStack icon = new ItemStack(tab.getIconItem());
        this.itemRenderer.renderInventoryItemWithEffect(this.renderer, this.mc.textureManager, icon, x, y);
        this.itemRenderer.renderStackOverlay(this.renderer, this.mc.textureManager, icon, x, y);
        GL11.glDisable(2896);
        this.itemRenderer.zLevel = 0.0F;
        this.zLevel = 0.0F;
    }

    /**
     * Opens the achievements screen for button 0 and the statistics screen
     * for button 1.
     */
    @Override
    protected void onButtonClicked(MenuButton button) {
        // Both checks run, so each button slot value picks at most one screen.
        if(button.slot == 0) {
            this.mc.displayGuiScreen(new MapScreen(this.mc.stats));
        }

        if(button.slot == 1) {
            this.mc.displayGuiScreen(new StatsScreen(this, this.mc.stats));
        }

    }

    /**
     * Return the selected tab index of the active tab page.
     */
    public int getSelectedTab() {
        return selectedTab;
    }
}
