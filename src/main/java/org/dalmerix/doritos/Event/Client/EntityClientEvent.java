package org.dalmerix.doritos.Event.Client;
import unnamed.GlobalFlags;

import java.util.ArrayList;

import org.dalmerix.doritos.Event.DoritosEvent;
import org.dalmerix.doritos.Event.Entities.EntityHook;
import org.dalmerix.doritos.Event.Entities.PlayerHook;
import org.dalmerix.doritos.Event.Packet.PacketHook;
import org.dalmerix.doritos.core.GameContext;

import unnamed.ItemStack;
import unnamed.PlayerInventory;
import unnamed.PlayerAbilities;
import unnamed.WorldHolder;
import unnamed.Slot;
import unnamed.LivingCreature;
import unnamed.Entity;
import unnamed.Player;
import unnamed.Packet;
import unnamed.ClientPlayer;
import unnamed.InteractionController;

public class EntityClientEvent extends DoritosEvent {

	public double x;
	public double y;
	public double z;
	public float yaw;
	public float yawHead;
	public float pitch;
	public static int tickCounter = 0;

	public EntityClientEvent(double x, double y, double z, float yaw, float yawHead, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.yawHead = yawHead;
		this.pitch = pitch;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	public float getYaw() {
		return this.yaw;
	}

	public float getYawHead() {
		return this.yawHead;
	}

	public float getPitch() {
		return this.pitch;
	}

	public void setPosition(double x, double y, double z) {
		getPlayer().setPosition(x, y, z);
	}

	public float updateRotation(final float nowYaw, final float desiredYaw, final float incrementer) {
		return GameContext.getPlayer().updateRotation(nowYaw, desiredYaw, incrementer);
	}

	public void setYawHead(float yawHead) {
		getPlayer().rotationYawHead = yawHead;
	}

	public void setYaw(float yaw) {
		getPlayer().rotationYaw = yaw;
	}

	public void setPitch(float pitch) {
		getPlayer().rotationPitch = pitch;
	}

	public boolean onGround() {
		return getPlayer().onGround;
	}

	public void setOnGround(boolean val) {
		getPlayer().onGround = val;
	}

	public boolean isJumping() {
		return getPlayer().isJumping;
	}

	public void setJumping(boolean jump) {
		getPlayer().isJumping = jump;
	}

	public boolean isInWater() {
		return getPlayer().inWater;
	}

	public void setInWater(boolean val) {
		getPlayer().inWater = val;
	}

	public boolean isSprinting() {
		return getPlayer().isSprinting();
	}

	public void setSprinting(boolean sprint) {
		getPlayer().setSprinting(sprint);
	}

	public float getSpeedInAir() {
		return this.getPlayer().walkSpeed;
	}

	public float getSpeedOnGround() {
		return this.getPlayer().flySpeed2;
	}

	public boolean isCollidedHorizantally() {
		return getPlayer().isCollidedHorizontally;
	}

	public boolean isCollidedVertically() {
		return getPlayer().isCollidedVertically;
	}

	public void setCollidedHorizantally(boolean colHor) {
		getPlayer().isCollidedHorizontally = colHor;
	}

	public void setCollidedVertically(boolean colVer) {
		getPlayer().isCollidedVertically = colVer;
	}
	
	public int getBlockID(final int x, final int y, final int z) {
		return getWorld().getBlockId(x, y, z);
	}
	
	public boolean getNoClip() {
		return getPlayer().noClip;
	}

	public void setNoClip(boolean val) {
		getPlayer().noClip = val;
	}

	public void setMotionX(double motionX) {
		getPlayer().motionX = motionX;
	}

	public void setMotionY(double motionY) {
		getPlayer().motionY = motionY;
	}

	public void setMotionZ(double motionZ) {
		getPlayer().motionZ = motionZ;
	}

	public void setLandMovementFactor(float factor) {
		getPlayer().flying = factor;
	}

	public void setJumpMovementFactor(float factor) {
		getPlayer().airSpeed = factor;
	}

	public double getMotionX() {
		return getPlayer().motionX;
	}

	public double getMotionY() {
		return getPlayer().motionY;
	}

	public double getMotionZ() {
		return getPlayer().motionZ;
	}

	public float getEyeHeight() {
		return getPlayer().getEyeHeight();
	}

	public float getLandMovementFactor() {
		return getPlayer().flying;
	}

	public float getJumpMovementFactor() {
		return getPlayer().airSpeed;
	}

	public void attackEntity(Player entityPlayer, Entity entity) {
		getPlayerController().attackTargetEntity(entityPlayer, entity);
	}

	public int getDamageVsEntity(ItemStack item, Entity entity) {
		return item.getDurability(entity);
	}

	public void swingItem() {
		getPlayer().swingItem();
	}

	public float getDistanceToEntity(Entity entity) {
		return getPlayer().getDistanceToEntity(entity);
	}

	public float entityDistance(Entity e1, Entity e2) {
		final double xDis = e2.posX - e1.posX;
		final double yDis = e2.posY - e1.posY;
		final double zDis = e2.posZ - e1.posZ;

		return (float) Math.sqrt(xDis * xDis + yDis * yDis + zDis * zDis);
	}

	public LivingCreature getClosestLivingEntity(final DoritosEvent event, final float range) {

		final int ticks = tickCounter;
		LivingCreature bestEntity = null;

		float currentDist = range;
		float tmpDist;
		boolean tmpCanBeSeen;
		final EntityClientEvent entityClientEvent = (EntityClientEvent) event;

		for (EntityHook tmpEntityLivingEntity : (ArrayList<EntityHook>) entityClientEvent.getLivingEntities()) {
			if (ticks == 0) {
				if (tmpEntityLivingEntity.getEntity() == entityClientEvent.getPlayer())
					continue;
			}

			if (tmpEntityLivingEntity != null) {
				tmpDist = entityDistance(entityClientEvent.getPlayer(), tmpEntityLivingEntity.getEntity());
				tmpCanBeSeen = entityClientEvent.canEntityBeSeen(tmpEntityLivingEntity.getEntity());

				if (ticks == 0) {
					// entities out of sight count as twice as far away
					if (!tmpCanBeSeen) {
						tmpDist *= 2;
					}

					if (ticks != 0) {
						currentDist = tmpDist;
						bestEntity = (LivingCreature) tmpEntityLivingEntity.getEntity();
						continue;
					}

					if (tmpDist < currentDist) {
						currentDist = tmpDist;
						bestEntity = (LivingCreature) tmpEntityLivingEntity.getEntity();
					}
				}
			}
			if (ticks != 0)
				break;
		}

		if (GlobalFlags.vb)
			tickCounter++;
		return bestEntity;
	}

	public boolean canEntityBeSeen(Entity entity) {
		return getPlayer().canSeeEntity(entity);
	}

	public void sendPacket(Packet packet) {
		GameContext.getMinecraft().getNetHandler().sendPacket(packet);
	}

	public void sendPacket(PacketHook packet) {
		GameContext.getMinecraft().getNetHandler().sendPacket(packet.getPacket());
	}

	public ArrayList getEntities() {
		final ArrayList entities = new ArrayList();
		for (Entity object : (ArrayList<Entity>) getWorld().loadedEntities) {
			entities.add(new EntityHook(object));
		}
		return entities;
	}

	public ArrayList getLivingEntities() {
		final ArrayList liventities = new ArrayList();

		for (Entity object : (ArrayList<Entity>) getWorld().loadedEntities) {
			if (object instanceof LivingCreature) {
				LivingCreature entity = (LivingCreature) object;
				liventities.add(new EntityHook((Entity) entity));
			}
		}
		return liventities;
	}

	public ArrayList getLivingPlayerEntities() {
		final ArrayList liventities = new ArrayList();

		for (Player object : (ArrayList<Player>) getWorld().players) {
			if (object instanceof Player) {
				Player entity = (Player) object;
				liventities.add(new PlayerHook(entity));
			}
		}

		return liventities;
	}

	public int getHealth() {
		return getPlayer().getHealth();
	}

	public PlayerInventory getInventory() {
		return getPlayer().inventory;
	}

	public int setCurrentItem(int slot) {
		this.getInventory().currentItem = slot;
		return slot;
	}

	public int getCurrentItem() {
		return this.getInventory().currentItem;
	}

	public int getID() {
		return getPlayer().entityId;
	}

	public void setFlying(boolean flying) {
		this.getCapabilities().isFlying = flying;
	}

	public boolean getFlying() {
		return this.getCapabilities().isFlying;
	}

	public void windowClick(int windowID, int slotID, int mouseRightClick, int shiftIsHeld, Player player) {
		getPlayerController().sendPlaceBlock(windowID, slotID, mouseRightClick, shiftIsHeld, player);
	}

	public ItemStack getCurrentEquippedItem() {
		return getPlayer().getCurrentEquippedItem();
	}

	public Slot getInventorySlot(final int index) {
		return getPlayer().defaultMoveController.getSlot(index);
	}

	public ItemStack getInventorySlotStack(final int index) {
		return getPlayer().defaultMoveController.getSlot(index).getStack();
	}

	public String getUsername() {
		return this.getPlayer().name;
	}

	public PlayerAbilities getCapabilities() {
		return getPlayer().abilities;
	}

	public WorldHolder getWorld() {
		return this.mc.world;
	}

	public InteractionController getPlayerController() {
		return this.mc.playerController;
	}

	public ClientPlayer getPlayer() {
		return this.mc.player;
	}

}
