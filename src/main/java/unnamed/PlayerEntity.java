/*
 * Client-side player that turns movement input into motion each tick, covering sprinting, flight
 * toggling, portal and nausea overlay progress and pushing out of walls, and routes sign, book,
 * container and block interactions to GUI screens through the client object. onLivingUpdate always
 * fires the module and entity events with the position and rotation at the start of the tick. It
 * runs its own movement logic only when Block.enabled, read once per tick, is false. Display names
 * wrap NameUtil.removeMatches output in entries of a static string table filled at class load.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.dalmerix.doritos.Event.Client.EntityClientEvent;
import org.dalmerix.doritos.core.GameContext;
import org.dalmerix.doritos.events.ModuleEvents;

public class PlayerEntity extends Player {
    public MovementInput movementInput;
    protected Minecraft minecraft;
    /**
     * Double-tap window in ticks: a fresh forward press sets it to 7, and a second press while it
     * is nonzero starts sprinting.
     */
    protected int sprintToggleTimer = 0;
    /**
     * Sprint countdown: setSprinting(true) sets it to 600 and sprinting stops when onLivingUpdate
     * brings it to 0.
     */
    public int sprintTicks = 0;
    /**
     * Smoothed yaw and pitch that move halfway toward the current rotation on each action-state
     * update; the prev fields hold the values from before that update.
     */
    public float capeX;
    public float capeY;
    public float prevCapeX;
    public float prevCapeY;
    private Smoother boxHolderX = new Smoother();
    private Smoother boxHolderY = new Smoother();
    private Smoother boxHolderZ = new Smoother();
    /**
     * Overlay progress clamped to 0..1: it rises 0.0125 per tick in a portal (80 ticks to full),
     * 0.006666667 per tick under long nausea (150 ticks), and otherwise falls 0.05 per tick (20
     * ticks to empty).
     */
    public float portalTime;
    public float prevPortalTime;
    private static final String[] strings;

    public PlayerEntity(Minecraft minecraft, World world, ServerInfo serverInfo, int dimension) {
        super(world);
        this.minecraft = minecraft;
        this.dimension = dimension;
        // customName is set only for a non-empty username, but name is copied whenever serverInfo
        // exists, so it may be null or empty.
        if(serverInfo != null && serverInfo.username != null && serverInfo.username.length() > 0) {
            this.customName = strings[2] + NameUtil.removeMatches(serverInfo.username) + strings[3];
        }

        if(serverInfo != null) {
            this.name = serverInfo.username;
        }
    }

    @Override
    public void setPosition(double x, double y, double z) {
        super.setPosition(x, y, z);
    }

    @Override
    public void updateEntityActionState() {
        super.updateEntityActionState();
        this.moveStrafing = this.movementInput.moveStrafe;
        this.moveForward = this.movementInput.moveForward;
        this.isJumping = this.movementInput.jump;
        this.prevCapeX = this.capeX;
        this.prevCapeY = this.capeY;
        // Each call halves the gap, so with pitch 40 and capeY starting at 0 it goes to 20, then
        // 30, then 35.
        this.capeY = (float)((double)this.capeY + (double)(this.rotationPitch - this.capeY) * 0.5D);
        this.capeX = (float)((double)this.capeX + (double)(this.rotationYaw - this.capeX) * 0.5D);
    }

    @Override
    protected boolean isClientWorld() {
        return true;
    }

    @Override
    public void onLivingUpdate() {
        // Read once so every check in this tick sees the same value.
        boolean enabled = Block.enabled;
        // The events fire before any movement logic, whatever the flag is.
        GameContext.getSettingsStore();
        ModuleEvents.firePlayerUpdate();
        EntityClientEvent event = new EntityClientEvent(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationYawHead, this.rotationPitch);
        GameContext.getEventManager().callEvent(event);
        if(!enabled && this.sprintTicks > 0) {
            --this.sprintTicks;
            if(!enabled && this.sprintTicks == 0) {
                this.setSprinting(false);
            }
        }

        if(!enabled && this.sprintToggleTimer > 0) {
            --this.sprintToggleTimer;
        }

        // While the controller reports survival breaking, the player is pinned at (0, 68.5, 0)
        // with pitch 10 and yaw ticksExisted/12, and the rest of the tick is skipped, including
        // super.onLivingUpdate.
        if(!enabled && this.minecraft.playerController.isSurvivalBreaking()) {
            this.posZ = 0.5D;
            this.posX = 0.5D;
            this.posX = 0.0D;
            this.posZ = 0.0D;
            this.rotationYaw = (float)this.ticksExisted / 12.0F;
            this.rotationPitch = 10.0F;
            this.posY = 68.5D;
            return;
        }

        // Queues the open-inventory achievement information on every tick until stats report it as
        // selected.
        if(!enabled && !this.minecraft.stats.isSelected(AchievementList.openInventory)) {
            this.minecraft.achievementToast.queueAchievementInformation(AchievementList.openInventory);
        }

        if(!enabled) {
            this.prevPortalTime = this.portalTime;
        }

        if(!enabled && this.inPortal) {
            // Being in a portal closes any open screen.
            if(this.minecraft.currentScreen != null) {
                this.minecraft.displayGuiScreen((Screen)null);
            }

            // The sound plays only when progress starts from zero, with a pitch between 0.8 and
            // 1.2.
            if(this.portalTime == 0.0F) {
                this.minecraft.soundManager.playSound(strings[0], 1.0F, this.random.nextFloat() * 0.4F + 0.8F);
            }

            this.portalTime += 0.0125F;
            if(this.portalTime >= 1.0F) {
                this.portalTime = 1.0F;
            }

            // Cleared every tick, so progress keeps rising only while something sets inPortal
            // again each tick.
            this.inPortal = false;
        } else if(!enabled && this.isPotionActive(Potion.confusion) && this.getPotionEffect(Potion.confusion).getDuration() > 60) {
            this.portalTime += 0.006666667F;
            if(!enabled && this.portalTime > 1.0F) {
                this.portalTime = 1.0F;
            }
        } else {
            if(!enabled && this.portalTime > 0.0F) {
                this.portalTime -= 0.05F;
            }

            if(!enabled && this.portalTime < 0.0F) {
                this.portalTime = 0.0F;
            }
        }

        if(!enabled && this.portalCooldown > 0) {
            --this.portalCooldown;
        }

        // Captured before updatePlayerMoveState so later checks can detect a press that began this
        // tick, for double-tap sprint and double-tap jump.
        boolean wasJumping = this.movementInput.jump;
        boolean wasMovingForward = this.movementInput.moveForward >= 0.8F;
        this.movementInput.updatePlayerMoveState();
        boolean usingItem = this.isUsingItem();
        // Using an item cuts input to 20% and cancels a pending sprint double-tap.
        if(!enabled && usingItem) {
            this.movementInput.moveStrafe *= 0.2F;
            this.movementInput.moveForward *= 0.2F;
            this.sprintToggleTimer = 0;
        }

        if(!enabled && this.movementInput.sneak) {
            // Sneaking raises ySize to at least 0.2.
            if(!enabled && this.ySize < 0.2F) {
                this.ySize = 0.2F;
            }
        }

        if(!enabled) {
            // Probes four corners at ±0.35 width, half a block above the feet; each probe may
            // overwrite motionX or motionZ.
            this.pushOutOfBlocks(this.posX - (double)this.width * 0.35D, this.boundingBox.minY + 0.5D, this.posZ + (double)this.width * 0.35D);
            this.pushOutOfBlocks(this.posX - (double)this.width * 0.35D, this.boundingBox.minY + 0.5D, this.posZ - (double)this.width * 0.35D);
            this.pushOutOfBlocks(this.posX + (double)this.width * 0.35D, this.boundingBox.minY + 0.5D, this.posZ - (double)this.width * 0.35D);
            this.pushOutOfBlocks(this.posX + (double)this.width * 0.35D, this.boundingBox.minY + 0.5D, this.posZ + (double)this.width * 0.35D);
        }

        // Sprinting needs a food level above 6, or abilities that allow flying.
        boolean hasSprintEnergy = !enabled && ((float)this.getFoodStats().getFoodLevel() > 6.0F || this.abilities.allowFlying);
        // Only a rising edge of forward input (below 0.8 last tick, at least 0.8 now) on the
        // ground counts as a tap.
        if(!enabled && this.onGround && !wasMovingForward && this.movementInput.moveForward >= 0.8F && !this.isSprinting() && hasSprintEnergy && !this.isUsingItem() && !this.isPotionActive(Potion.blindness)) {
            if(!enabled && this.sprintToggleTimer == 0) {
                this.sprintToggleTimer = 7;
                if(enabled) {
                    this.setSprinting(true);
                    this.sprintToggleTimer = 0;
                }
            } else {
                this.setSprinting(true);
                this.sprintToggleTimer = 0;
            }
        }

        // Sneaking cancels any pending sprint double-tap.
        if(!enabled && this.isSneaking()) {
            this.sprintToggleTimer = 0;
        }

        // Sprinting stops when forward input drops below 0.8, the player collides, or sprint
        // energy runs out.
        if(!enabled && this.isSprinting() && (this.movementInput.moveForward < 0.8F || this.isCollided || !hasSprintEnergy)) {
            this.setSprinting(false);
        }

        // Double-tapping jump toggles flight, with attackTimer as the 7-tick window; onPlayerTick
        // follows each toggle.
        if(!enabled && this.abilities.allowFlying && !wasJumping && this.movementInput.jump) {
            if(!enabled && this.attackTimer == 0) {
                this.attackTimer = 7;
                if(enabled) {
                    this.abilities.isFlying = !this.abilities.isFlying;
                    this.onPlayerTick();
                    this.attackTimer = 0;
                }
            } else {
                this.abilities.isFlying = !this.abilities.isFlying;
                this.onPlayerTick();
                this.attackTimer = 0;
            }
        }

        if(!enabled && this.abilities.isFlying) {
            // While flying, sneak and jump change motionY by 0.15 before the inherited update
            // applies physics.
            if(!enabled && this.movementInput.sneak) {
                this.motionY -= 0.15D;
            }

            if(!enabled && this.movementInput.jump) {
                this.motionY += 0.15D;
            }

            super.onLivingUpdate();
        } else if(!enabled) {
            super.onLivingUpdate();
        }

        // Landing ends flight; when the flag is true this runs on any ground contact.
        if(this.onGround && (enabled || this.abilities.isFlying)) {
            this.abilities.isFlying = false;
            this.onPlayerTick();
        }
    }

    /**
     * Combines a 1.1 boost while flying, a speed ratio averaged with 1, and bow draw. A bow held
     * 10 ticks gives pull 0.5, squared to 0.25, for a factor of 0.9625; at 20 or more ticks the
     * factor bottoms out at 0.85.
     */
    public float getFOVModifier() {
        float modifier = 1.0F;
        if(this.abilities.isFlying) {
            modifier *= 1.1F;
        }

        // The factor is exactly 1 when flying times getSpeedModifier equals flySpeed2.
        modifier *= (this.flying * this.getSpeedModifier() / this.flySpeed2 + 1.0F) / 2.0F;
        if(this.isUsingItem() && this.getItemInUse().itemId == Item.bow.itemId) {
            int duration = this.getItemInUseDuration();
            float pull = (float)duration / 20.0F;
            if(pull > 1.0F) {
                pull = 1.0F;
            } else {
                pull *= pull;
            }

            modifier *= 1.0F - pull * 0.15F;
        }

        return modifier;
    }

    @Override
    public void updateDisplayName() {
        this.title = strings[4] + NameUtil.removeMatches(this.name) + strings[3];
        this.title = strings[5] + NameUtil.removeMatches(this.name) + strings[3];
        // Only the second assignment to title survives, so customName uses strings[5] with
        // strings[3] as the suffix.
        this.customName = this.title;
    }

    @Override
    public void resetMoveController() {
        super.resetMoveController();
        this.minecraft.displayGuiScreen((Screen)null);
    }

    @Override
    public void onSignEdit(TileEntity tileEntity) {
        // Other tile entity types open nothing.
        if(tileEntity instanceof TileEntitySign) {
            this.minecraft.displayGuiScreen(new NameEditScreen((TileEntitySign)tileEntity));
        } else if(tileEntity instanceof TileEntityCommandBlock) {
            this.minecraft.displayGuiScreen(new CommandBlockScreen((TileEntityCommandBlock)tileEntity));
        }

    }

    @Override
    public void onItemChanged(ItemStack stack) {
        Item item = stack.getItem();
        // Written books open with false and writable books with true; any other item opens
        // nothing.
        if(item == Item.writtenBook) {
            this.minecraft.displayGuiScreen(new BookScreen(this, stack, false));
        } else if(item == Item.writableBook) {
            this.minecraft.displayGuiScreen(new BookScreen(this, stack, true));
        }

    }

    @Override
    public void onUnhandledEvent(Inventory inventory) {
        this.minecraft.displayGuiScreen(new InventoryScreen(this.inventory, inventory));
    }

    @Override
    public void openScreenAt(int x, int y, int z) {
        this.minecraft.displayGuiScreen(new BlockEditScreen(this.inventory, this.world, x, y, z));
    }

    @Override
    public void openMenuAt(int x, int y, int z) {
        this.minecraft.displayGuiScreen(new GuiEnchantment(this.inventory, this.world, x, y, z));
    }

    @Override
    public void openPanelAt(int x, int y, int z) {
        this.minecraft.displayGuiScreen(new BlockBreakScreen(this.inventory, this.world, x, y, z));
    }

    @Override
    public void onApparatusEvent(MachineTileEntity machine) {
        this.minecraft.displayGuiScreen(new MachineScreen(this.inventory, machine));
    }

    @Override
    public void onDeviceEvent(TileEntityInventory tileInventory) {
        this.minecraft.displayGuiScreen(new TileInventoryScreen(this.inventory, tileInventory));
    }

    @Override
    public void onStationEvent(TileEntityFurnace furnace) {
        this.minecraft.displayGuiScreen(new GuiContainer(this.inventory, furnace));
    }

    @Override
    public void onMachineEvent(DispenserBlockEntity dispenser) {
        this.minecraft.displayGuiScreen(new DispenserScreen(this.inventory, dispenser));
    }

    @Override
    public void onListenerEvent(Listener listener) {
        this.minecraft.displayGuiScreen(new ListenerScreen(this.inventory, listener, this.world));
    }

    @Override
    public void onCriticalHit(Entity entity) {
        this.minecraft.effectRenderer.addEffect(new ParticleBurst(this.minecraft.world, entity));
    }

    @Override
    public void onEnchantmentCritical(Entity entity) {
        ParticleBurst burst = new ParticleBurst(this.minecraft.world, entity, strings[1]);
        this.minecraft.effectRenderer.addEffect(burst);
    }

    @Override
    public void onItemPickup(Entity entity, int amount) {
        // Adds a pickup effect linking the entity to this player; amount is not used.
        this.minecraft.effectRenderer.addEffect(new LinkedEffect(this.minecraft.world, entity, this, -0.5F));
    }

    @Override
    public boolean isSneaking() {
        // Sleeping suppresses sneaking even when the sneak input is held.
        return this.movementInput.sneak && !this.sleeping;
    }

    /**
     * The argument is the target health. Going from 20 to 14 records 6 as lastDamageAmount,
     * applies it as generic damage, then sets both hurt timers to 10. Going from 14 to 20 only
     * sets health and half the hurt timer, and an equal value changes nothing else.
     */
    public void damageEntity(int health) {
        int damage = this.getHealth() - health;
        if(damage <= 0) {
            this.setHealth(health);
            if(damage < 0) {
                this.hurtTime = this.maxHurtTime / 2;
            }
        } else {
            this.lastDamageAmount = damage;
            this.setHealth(this.getHealth());
            this.hurtTime = this.maxHurtTime;
            this.applyDamage(DamageSource.generic, damage);
            this.hurtTime = 10;
            this.maxHurtTime = 10;
        }

    }

    @Override
    public void showMessage(String message) {
        this.minecraft.ingameGui.getChatGui().printFormatted(message, new Object[0]);
    }

    @Override
    public void addStat(TextFormats container, int index) {
        if(container != null) {
            if(container.isItemStackRef()) {
                MapNode ref = (MapNode)container;
                if(ref.parent != null && !this.minecraft.stats.isSelected(ref.parent)) {
                    return;
                }

                if(!this.minecraft.stats.isSelected(ref)) {
                    this.minecraft.achievementToast.queueTakenAchievement(ref);
                }
            }

            this.minecraft.stats.increment(container, index);
        }

    }

    private boolean isSolidBlock(int x, int y, int z) {
        return this.world.isBlockSolid(x, y, z);
    }

    @Override
    protected boolean pushOutOfBlocks(double x, double y, double z) {
        int blockX = MathHelper.floorDouble(x);
        int blockY = MathHelper.floorDouble(y);
        int blockZ = MathHelper.floorDouble(z);
        double fracX = x - (double)blockX;
        double fracZ = z - (double)blockZ;
        if(this.isSolidBlock(blockX, blockY, blockZ) || this.isSolidBlock(blockX, blockY + 1, blockZ)) {
            boolean westFree = !this.isSolidBlock(blockX - 1, blockY, blockZ) && !this.isSolidBlock(blockX - 1, blockY + 1, blockZ);
            boolean eastFree = !this.isSolidBlock(blockX + 1, blockY, blockZ) && !this.isSolidBlock(blockX + 1, blockY + 1, blockZ);
            boolean northFree = !this.isSolidBlock(blockX, blockY, blockZ - 1) && !this.isSolidBlock(blockX, blockY + 1, blockZ - 1);
            boolean southFree = !this.isSolidBlock(blockX, blockY, blockZ + 1) && !this.isSolidBlock(blockX, blockY + 1, blockZ + 1);
            // Side codes: 0 is -X, 1 is +X, 4 is -Z, 5 is +Z; -1 means no clear neighbour, and
            // motion is left unchanged.
            byte side = -1;
            double closest = 9999.0D;
            if(westFree && fracX < closest) {
                closest = fracX;
                side = 0;
            }

            if(eastFree && 1.0D - fracX < closest) {
                closest = 1.0D - fracX;
                side = 1;
            }

            if(northFree && fracZ < closest) {
                closest = fracZ;
                side = 4;
            }

            if(southFree && 1.0D - fracZ < closest) {
                double distance = 1.0D - fracZ;
                side = 5;
            }

            float push = 0.1F;
            if(side == 0) {
                this.motionX = (double)(-push);
            }

            if(side == 1) {
                this.motionX = (double)push;
            }

            if(side == 4) {
                this.motionZ = (double)(-push);
            }

            if(side == 5) {
                this.motionZ = (double)push;
            }
        }

        return false;
    }

    @Override
    public void setSprinting(boolean sprinting) {
        super.setSprinting(sprinting);
        // Starting a sprint arms the 600-tick countdown; stopping clears it.
        this.sprintTicks = sprinting?600:0;
    }

    public void setExperienceValues(float progress, int total, int level) {
        this.experienceProgress = progress;
        this.totalExperience = total;
        this.experienceLevel = level;
    }

    @Override
    public void setTitle(String title) {
        this.minecraft.ingameGui.getChatGui().printChat(title);
    }

    @Override
    public boolean matches(int level, String command) {
        // Allows only a permission level of 0 or below, whatever the command.
        return level <= 0;
    }

    @Override
    public BlockPos getHandler() {
        // Adding 0.5 before flooring rounds each coordinate to the nearest block.
        return new BlockPos(MathHelper.floorDouble(this.posX + 0.5D), MathHelper.floorDouble(this.posY + 0.5D), MathHelper.floorDouble(this.posZ + 0.5D));
    }

    @Override
    public ItemStack getHeldItem() {
        return this.inventory.getCurrentItem();
    }

    @Override
    public void playSound(String sound, float volume, float pitch) {
        // Plays at foot height, posY minus yOffset.
        this.world.playSoundExtended(this.posX, this.posY - (double)this.yOffset, this.posZ, sound, volume, pitch, false);
    }

    // Decodes the string table by XOR-ing each character with a five-byte rolling key.
    static {
        // Table use: 0 is the portal sound name, 1 is the enchantment particle argument, 2 and 4
        // or 5 are name prefixes, and 3 is the shared suffix. strings is assigned only after every
        // entry is interned.
        String[] encoded = new String[]{"", "", "", "", "", ""};
        String[] decoded = new String[6];
        for(int n = 0; n < encoded.length; ++n) {
            char[] chars = encoded[n].toCharArray();
            int index = 0;
            while (index < chars.length) {
                int key;
                switch(index % 5) {
                    case 0:
                        key = 35;
                        break;
                    case 1:
                        key = 49;
                        break;
                    case 2:
                        key = 117;
                        break;
                    case 3:
                        key = 50;
                        break;
                    default:
                        key = 14;
                        break;
                }

                chars[index] = (char)(chars[index] ^ key);
                ++index;
            }

            decoded[n] = (new String(chars)).intern();
        }

        strings = decoded;
    }
}
