/*
 * Mutable stack of one item kind. It holds an itemId resolved through Item.itemsList, a count, and
 * a damage value that also serves as the subtype. It also holds an optional NBT compound for
 * enchantments, repair cost and display data, plus an optional holder. Most behaviour is delegated
 * to the Item found by id, with this stack passed back in, and the stack records statistics for
 * uses, breaks and crafts. writeToTag and readFromTag round-trip id, count, damage and tag,
 * damageItem handles Unbreaking, wear and breakage, and getTooltip builds the hover lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemStack
{
    public int count;
    /**
     * Counted down by one on each inventoryTick until it reaches 0; nothing in this class sets it.
     */
    public int cooldown;
    /**
     * Wear for damageable items and the subtype otherwise; the constructors take it as subType.
     */
    private int damage;
    public int itemId;
    /**
     * Null means no extra data; the mutators below create the compound on demand.
     */
    public NBTTagCompound tag;
    /**
     * Changed only through setOwner; copy and splitStack do not carry it over.
     */
    private CarrierEntity holder;
    
    public ItemStack(final Block block) {
        this(block, 1);
    }
    
    public ItemStack(final Block block, final int amount) {
        this(block.id, amount, 0);
    }
    
    public ItemStack(final Block block, final int amount, final int subType) {
        this(block.id, amount, subType);
    }
    
    public ItemStack(final Item item) {
        this(item.itemId, 1, 0);
    }
    
    public ItemStack(final Item item, final int amount) {
        this(item.itemId, amount, 0);
    }
    
    public ItemStack(final Item item, final int amount, final int subType) {
        this(item.itemId, amount, subType);
    }
    
    /**
     * Every other constructor delegates here; nothing checks that index names a registered item.
     */
    public ItemStack(final int index, final int amount, final int subType) {
        this.holder = null;
        this.itemId = index;
        this.count = amount;
        this.damage = subType;
    }
    
    /**
     * Returns null when the stored id has no registered item, so callers must handle a missing
     * stack.
     */
    public static ItemStack loadFromTag(final NBTTagCompound tag) {
        final ItemStack result = new ItemStack();
        result.readFromTag(tag);
        return (result.getItem() != null) ? result : null;
    }
    
    /**
     * Empty stack for readFromTag to fill; itemId keeps its default of 0 until then.
     */
    public ItemStack() {
        this.count = 0;
        this.holder = null;
    }
    
    /**
     * The tag is copied, so the two stacks do not share NBT. Example: splitting 2 from a count of
     * 5 returns a 2-stack and leaves 3.
     */
    public ItemStack splitStack(final int amount) {
        final ItemStack stack = new ItemStack(this.itemId, amount, this.damage);
        if (this.tag != null) {
            stack.tag = (NBTTagCompound)this.tag.copy();
        }
        this.count -= amount;
        return stack;
    }
    
    public Item getItem() {
        return Item.itemsList[this.itemId];
    }
    
    public int getMaxStackSize() {
        return this.getItem().getItemStackLimit(this);
    }
    
    public boolean useItemOn(final Player entityPlayer, final World world, final int x, final int y, final int z, final int side, final float par8, final float par9, final float par10) {
        // The use statistic is added only when the item reports that the use succeeded.
        final boolean bool = this.getItem().useItemOn(this, entityPlayer, world, x, y, z, side, par8, par9, par10);
        if (bool) {
            entityPlayer.addStat(StatList.useStats[this.itemId], 1);
        }
        return bool;
    }
    
    public float getDestroySpeed(final Block block) {
        return this.getItem().getDestroySpeed(this, block);
    }
    
    public ItemStack useItem(final World world, final Player entityPlayer) {
        return this.getItem().onItemRightClick(this, world, entityPlayer);
    }
    
    public ItemStack finishUsing(final World world, final Player player) {
        return this.getItem().onFinishUsing(this, world, player);
    }
    
    public NBTTagCompound writeToTag(final NBTTagCompound tag) {
        // Id and damage are narrowed to short and count to byte, so count must stay within
        // -128..127 to round-trip; 128 reads back as -128.
        tag.setShort(decode(""), (short)this.itemId);
        tag.setByte(decode(""), (byte)this.count);
        tag.setShort(decode(""), (short)this.damage);
        if (this.tag != null) {
            tag.setTag(decode(""), (Tag)this.tag);
        }
        return tag;
    }
    
    public void readFromTag(final NBTTagCompound tag) {
        this.itemId = tag.getShort(decode(""));
        this.count = tag.getByte(decode(""));
        this.damage = tag.getShort(decode(""));
        // When the key is absent this.tag is left unchanged, so reading into a stack that already
        // has a tag keeps that tag.
        if (tag.hasKey(decode(""))) {
            this.tag = tag.getCompoundTag(decode(""));
        }
    }
    
    public boolean isStackable() {
        // A damageable item that has taken wear never stacks, even when its limit is above 1.
        return this.getMaxStackSize() > 1 && (!this.isDamageable() || !this.isDamaged());
    }
    
    public boolean isDamageable() {
        return Item.itemsList[this.itemId].getMaxDamage() > 0;
    }
    
    public boolean hasSubtypes() {
        return Item.itemsList[this.itemId].getHasSubtypes();
    }
    
    public boolean isDamaged() {
        // Nonzero damage on a non-damageable item is a subtype, so it does not count as damage.
        return this.isDamageable() && this.damage > 0;
    }
    
    public int getDamage() {
        return this.damage;
    }
    
    public int getRawDamage() {
        return this.damage;
    }
    
    public void setDamage(final int damage) {
        this.damage = damage;
    }
    
    public int getMaxDurability() {
        return Item.itemsList[this.itemId].getMaxDamage();
    }
    
    public void damageItem(final int damage, final LivingCreature entity) {
        if (this.isDamageable()) {
            int actualDamage = damage;
            // Unbreaking is rolled only for players and only for positive amounts, with one
            // negateDamage roll per point of damage at the current level.
            if (damage > 0 && entity instanceof Player) {
                int level = EnchantmentHelper.getEnchantmentLevel(EnchantmentType.UNBREAKING.id, this);
                int ignoreDamage = 0;
                for (int i = 0; level > 0 && i < damage; ++i) {
                    if (EnchantmentUnbreaking.negateDamage(this, level, entity.random)) {
                        ++ignoreDamage;
                    }
                }
                // Example: damage 2 at level 3 with one successful roll leaves actualDamage 1. If
                // every roll succeeds, the method returns before touching the stack.
                actualDamage -= ignoreDamage;
                if (actualDamage <= 0) {
                    return;
                }
            }
            // Creative-mode players cause no wear, but the break check below still runs.
            if (!(entity instanceof Player) || !((Player)entity).abilities.isCreativeMode) {
                this.damage += actualDamage;
            }
            // The item breaks only once damage exceeds the maximum: with a maximum of 59, damage
            // 59 is still usable and 60 breaks it.
            if (this.damage > this.getMaxDurability()) {
                entity.playUseItemEffect(this);
                if (entity instanceof Player) {
                    ((Player)entity).addStat(StatList.breakStats[this.itemId], 1);
                }
                // Breaking uses up one item, clamps the count at 0 and resets damage so any
                // remaining items start unworn.
                --this.count;
                if (this.count < 0) {
                    this.count = 0;
                }
                this.damage = 0;
            }
        }
    }
    
    public void hitEntity(final LivingCreature mob, final Player player) {
        // The statistic is added only when the item's hitEntity returns true; CompositeItem
        // returns true on every hit.
        if (Item.itemsList[this.itemId].hitEntity(this, mob, player)) {
            player.addStat(StatList.useStats[this.itemId], 1);
        }
    }
    
    /**
     * block is passed on as a block id, which CompositeItem uses to look up hardness.
     */
    public void onBlockDestroyed(final World world, final int block, final int x, final int y, final int z, final Player player) {
        if (Item.itemsList[this.itemId].onBlockDestroyed(this, world, block, x, y, z, player)) {
            player.addStat(StatList.useStats[this.itemId], 1);
        }
    }
    
    public int getDurability(final Entity entity) {
        return Item.itemsList[this.itemId].getDurability(entity);
    }
    
    public boolean canHarvestBlock(final Block block) {
        return Item.itemsList[this.itemId].canHarvestBlock(block);
    }
    
    public boolean onLeftClickEntity(final LivingCreature entity) {
        return Item.itemsList[this.itemId].interactWithEntity(this, entity);
    }
    
    public int getEnchantability() {
        return this.getItem().getMaxUseDuration(this);
    }
    
    public EnumAction getItemUseAction() {
        return this.getItem().getItemUseAction(this);
    }
    
    public int getMaxItemUseDuration() {
        return this.getItem().getMaxUseDuration(this);
    }
    
    public int getIconIndex() {
        return this.getItem().getIconFromDamage(this.damage);
    }
    
    public boolean canEditBlocks() {
        return this.getItem().canEditBlocks();
    }
    
    public void onStoppedUsing(final World world, final Player player, final int i) {
        this.getItem().onStoppedUsing(this, world, player, i);
    }
    
    public boolean canDisenchant() {
        return this.getItem().hasCustomEffect(this);
    }
    
    public AbilityHolder getAbility() {
        return this.getItem().getAbility(this);
    }
    
    public boolean isUsable() {
        // An enchanted stack is never usable here, whatever the item reports.
        return this.getItem().isUsable(this) && !this.hasEnchantments();
    }
    
    /**
     * Creates the tag and the enchantment list on first use, then appends one entry per call, so
     * adding the same enchantment twice leaves two entries.
     */
    public void addEnchantment(final EnchantmentType enchantment, final int n) {
        if (this.tag == null) {
            this.setTag(new NBTTagCompound());
        }
        if (!this.tag.hasKey(decode(""))) {
            this.tag.setTag(decode(""), new NBTTagList(decode("")));
        }
        final NBTTagList list = (NBTTagList)this.tag.getTag(decode(""));
        final NBTTagCompound nbtTag = new NBTTagCompound();
        nbtTag.setShort(decode(""), (short)enchantment.id);
        // The level is narrowed to a byte first, so 200 is stored as -56.
        nbtTag.setShort(decode(""), (short)(byte)n);
        list.appendTag(nbtTag);
    }
    
    public boolean hasEnchantments() {
        // Checks only that the enchantment key exists; an empty list still counts.
        return this.tag != null && this.tag.hasKey(decode(""));
    }
    
    public void setTagValue(final String string, final Tag nBTBase) {
        if (this.tag == null) {
            this.setTag(new NBTTagCompound());
        }
        this.tag.setTag(string, nBTBase);
    }
    
    public boolean isDisabled() {
        return this.getItem().isDisabled();
    }
    
    public boolean hasOwner() {
        return this.holder != null;
    }
    
    public void setOwner(final CarrierEntity item) {
        this.holder = item;
    }
    
    public CarrierEntity getOwner() {
        return this.holder;
    }
    
    public int getRepairCost() {
        // Returns 0 when there is no tag or no repair-cost key.
        return this.hasTag() && this.tag.hasKey(decode("")) ? this.tag.getInteger(decode("")) : 0;
    }
    
    public void setRepairCost(final int cost) {
        if (!this.hasTag()) {
            this.tag = new NBTTagCompound();
        }
        this.tag.setInteger(decode(""), cost);
    }
    
    /**
     * Copies id, count, damage and a copy of the tag; the cooldown starts at 0 and the holder is
     * null.
     */
    public ItemStack copy() {
        final ItemStack stack = new ItemStack(this.itemId, this.count, this.damage);
        if (this.tag != null) {
            stack.tag = (NBTTagCompound)this.tag.copy();
        }
        return stack;
    }
    
    public static ItemStack copyOf(final ItemStack stack) {
        return (stack == null) ? null : stack.copy();
    }
    
    public static boolean areTagsEqual(final ItemStack stack1, final ItemStack stack2) {
        // Two nulls are equal; otherwise both stacks must be non-null with tags that are both null
        // or equal. Item id, count and damage are not compared.
        return (stack1 == null && stack2 == null) || (stack1 != null && stack2 != null && ((stack1.tag != null || stack2.tag == null) && (stack1.tag == null || stack1.tag.equals(stack2.tag))));
    }
    
    public static boolean areStacksEqual(final ItemStack stack1, final ItemStack stack2) {
        return (stack1 == null && stack2 == null) || (stack1 != null && stack2 != null && stack1.matchesStack(stack2));
    }
    
    private boolean matchesStack(final ItemStack stack) {
        // Count is compared too, so stacks of 1 and 2 of the same item differ; isSameItemAndDamage
        // ignores both count and tag.
        return this.count == stack.count && this.itemId == stack.itemId && this.damage == stack.damage && (this.tag != null || stack.tag == null) && (this.tag == null || this.tag.equals(stack.tag));
    }
    
    public boolean isSameItemAndDamage(final ItemStack stack) {
        return this.itemId == stack.itemId && this.damage == stack.damage;
    }
    
    public String getUnlocalizedName() {
        return Item.itemsList[this.itemId].getUnlocalizedName(this);
    }
    
    @Override
    public String toString() {
        return this.count + "" + Item.itemsList[this.itemId].getItemName() + "" + this.damage;
    }
    
    public void inventoryTick(final World world, final Entity entity, final int slot, final boolean currentItem) {
        // The cooldown drops before the item's own tick runs, so the item sees the decremented
        // value.
        if (this.cooldown > 0) {
            --this.cooldown;
        }
        Item.itemsList[this.itemId].inventoryTick(this, world, entity, slot, currentItem);
    }
    
    public void onCrafted(final World world, final Player player, final int amount) {
        // The craft statistic grows by the amount crafted, not by 1.
        player.addStat(StatList.craftStats[this.itemId], amount);
        Item.itemsList[this.itemId].onCrafted(this, world, player);
    }
    
    public boolean hasTag() {
        return this.tag != null;
    }
    
    public NBTTagCompound getTag() {
        return this.tag;
    }
    
    public NBTTagList getEnchantments() {
        // Returns null when there is no tag; the cast assumes any entry under that key is a list.
        return (this.tag == null) ? null : ((NBTTagList)this.tag.getTag(decode("")));
    }
    
    public void setTag(final NBTTagCompound tag) {
        this.tag = tag;
    }
    
    public String getDisplayName() {
        String s = this.getItem().getStackDisplayName(this);
        // A name stored in the display compound overrides the item's own name.
        if (this.tag != null && this.tag.hasKey(decode(""))) {
            final NBTTagCompound display = this.tag.getCompoundTag(decode(""));
            if (display.hasKey(decode(""))) {
                s = display.getString(decode(""));
            }
        }
        return s;
    }
    
    /**
     * Creates the tag and the display compound as needed before storing the name.
     */
    public void setDisplayName(final String name) {
        if (this.tag == null) {
            this.tag = new NBTTagCompound();
        }
        if (!this.tag.hasKey(decode(""))) {
            this.tag.setCompoundTag(decode(""), new NBTTagCompound());
        }
        this.tag.getCompoundTag(decode("")).setString(decode(""), name);
    }
    
    public boolean hasDisplayName() {
        // Needs all three levels to exist: the tag, the display compound and the name key.
        return (this.tag != null) && (this.tag.hasKey(decode(""))) && (this.tag.getCompoundTag(decode("")).hasKey(decode("")));
    }
    
    /**
     * Builds the lines in this order: the name line, lines added by the item, enchantments,
     * display-compound entries, then durability for damaged stacks in advanced mode.
     */
    public List getTooltip(final Player player, final boolean advanced) {
        final List list = new ArrayList();
        final Item item = Item.itemsList[this.itemId];
        String displayName = this.getDisplayName();
        boolean b = this.hasDisplayName();
        if (b) {
            displayName = decode("") + displayName + decode("");
        }
        // This is an assignment, not a comparison: b takes the value of advanced and picks the
        // branch.
        if (b = advanced) {
            String s = "";
            if (displayName.length() > 0) {
                displayName += decode("");
                s = "";
            }
            b = this.hasSubtypes();
            // Items with subtypes show their damage next to the id; all others show only the id.
            if (b) {
                displayName += String.format(decode(""), this.itemId, this.damage, s);
            }
            else {
                displayName += String.format(decode(""), this.itemId, s);
            }
            list.add(displayName);
            item.addInformation(this, player, list, advanced);
            b = this.hasTag();
        }
        else {
            b = this.hasDisplayName();
            if (!b) {
                // Without a custom name, the numberedItem item gets its damage value appended to
                // its name.
                if (this.itemId == Item.numberedItem.itemId) {
                    displayName += decode("") + this.damage;
                }
                list.add(displayName);
                item.addInformation(this, player, list, advanced);
                b = this.hasTag();
            }
            else {
                list.add(displayName);
                item.addInformation(this, player, list, advanced);
                b = this.hasTag();
            }
        }
        // Every branch above leaves b equal to hasTag(), so this block needs a non-null tag.
        if (b) {
            final NBTTagList enchantments = this.getEnchantments();
            if (enchantments != null) {
                for (int i = 0; i < enchantments.tagCount(); ++i) {
                    final short id = ((NBTTagCompound)enchantments.tagAt(i)).getShort(decode(""));
                    final short level = ((NBTTagCompound)enchantments.tagAt(i)).getShort(decode(""));
                    // Ids with no registered enchantment produce no line.
                    if (EnchantmentType.REGISTRY[id] != null) {
                        list.add(EnchantmentType.REGISTRY[id].getDisplayName(level));
                    }
                }
            }
            b = this.tag.hasKey(decode(""));
            if (b) {
                final NBTTagCompound display = this.tag.getCompoundTag(decode(""));
                b = display.hasKey(decode(""));
                if (b) {
                    // The advanced view shows the stored integer in upper-case hex; the normal
                    // view shows a translated label.
                    if (advanced) {
                        list.add(decode("") + Integer.toHexString(display.getInteger(decode(""))).toUpperCase());
                    }
                    else {
                        list.add(decode("") + Translator.translate(decode("")));
                    }
                }
                b = display.hasKey(decode(""));
                if (b) {
                    final NBTTagList list2 = display.getTagList(decode(""));
                    if (list2.tagCount() > 0) {
                        // Each string in the list becomes its own tooltip line.
                        for (int j = 0; j < list2.tagCount(); ++j) {
                            list.add(decode("") + ((NBTTagString)list2.tagAt(j)).data);
                        }
                    }
                }
            }
        }
        b = advanced;
        if (b) {
            b = this.isDamaged();
            if (b) {
                // Shows remaining over maximum durability: a maximum of 250 with damage 50 shows
                // 200 and 250.
                list.add(decode("") + (this.getMaxDurability() - this.getDamage()) + decode("") + this.getMaxDurability());
            }
        }
        return list;
    }
    
    // Undoes the XOR masking of the embedded string constants.
    private static String decode(final String s) {
        final char[] charArray = s.toCharArray();
        for (int n2 = 0; n2 < charArray.length; ++n2) {
            charArray[n2] ^= (char)((n2 % 5 == 0) ? 56 : ((n2 % 5 == 1) ? 105 : ((n2 % 5 == 2) ? 9 : ((n2 % 5 == 3) ? 87 : 117))));
        }
        return new String(charArray).intern();
    }
}
