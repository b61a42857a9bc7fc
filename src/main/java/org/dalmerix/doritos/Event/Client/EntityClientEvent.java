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
		getPlayer().a(x, y, z);
	}

	public float updateRotation(final float nowYaw, final float desiredYaw, final float incrementer) {
		return GameContext.getPlayer().a(nowYaw, desiredYaw, incrementer);
	}

	public void setYawHead(float yawHead) {
		getPlayer().Fb = yawHead;
	}

	public void setYaw(float yaw) {
		getPlayer().q = yaw;
	}

	public void setPitch(float pitch) {
		getPlayer().r = pitch;
	}

	public boolean onGround() {
		return getPlayer().v;
	}

	public void setOnGround(boolean val) {
		getPlayer().v = val;
	}

	public boolean isJumping() {
		return getPlayer().dd;
	}

	public void setJumping(boolean jump) {
		getPlayer().dd = jump;
	}

	public boolean isInWater() {
		return getPlayer().W;
	}

	public void setInWater(boolean val) {
		getPlayer().W = val;
	}

	public boolean isSprinting() {
		return getPlayer().S();
	}

	public void setSprinting(boolean sprint) {
		getPlayer().b(sprint);
	}

	public float getSpeedInAir() {
		return this.getPlayer().Sd;
	}

	public float getSpeedOnGround() {
		return this.getPlayer().Rd;
	}

	public boolean isCollidedHorizantally() {
		return getPlayer().w;
	}

	public boolean isCollidedVertically() {
		return getPlayer().x_2;
	}

	public void setCollidedHorizantally(boolean colHor) {
		getPlayer().w = colHor;
	}

	public void setCollidedVertically(boolean colVer) {
		getPlayer().x_2 = colVer;
	}
	
	public int getBlockID(final int x, final int y, final int z) {
		return getWorld().a(x, y, z);
	}
	
	public boolean getNoClip() {
		return getPlayer().Q;
	}

	public void setNoClip(boolean val) {
		getPlayer().Q = val;
	}

	public void setMotionX(double motionX) {
		getPlayer().n_2 = motionX;
	}

	public void setMotionY(double motionY) {
		getPlayer().o = motionY;
	}

	public void setMotionZ(double motionZ) {
		getPlayer().p = motionZ;
	}

	public void setLandMovementFactor(float factor) {
		getPlayer().Tb = factor;
	}

	public void setJumpMovementFactor(float factor) {
		getPlayer().Ub = factor;
	}

	public double getMotionX() {
		return getPlayer().n_2;
	}

	public double getMotionY() {
		return getPlayer().o;
	}

	public double getMotionZ() {
		return getPlayer().p;
	}

	public float getEyeHeight() {
		return getPlayer().u_3();
	}

	public float getLandMovementFactor() {
		return getPlayer().Tb;
	}

	public float getJumpMovementFactor() {
		return getPlayer().Ub;
	}

	public void attackEntity(Player entityPlayer, Entity entity) {
		getPlayerController().a(entityPlayer, entity);
	}

	public int getDamageVsEntity(ItemStack item, Entity entity) {
		return item.b(entity);
	}

	public void swingItem() {
		getPlayer().yb();
	}

	public float getDistanceToEntity(Entity entity) {
		return getPlayer().a(entity);
	}

	public float entityDistance(Entity e1, Entity e2) {
		final double xDis = e2.k_2 - e1.k_2;
		final double yDis = e2.l_2 - e1.l_2;
		final double zDis = e2.m_2 - e1.m_2;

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
		return getPlayer().c_6(entity);
	}

	public void sendPacket(Packet packet) {
		GameContext.getMinecraft().hr().c(packet);
	}

	public void sendPacket(PacketHook packet) {
		GameContext.getMinecraft().hr().c(packet.getPacket());
	}

	public ArrayList getEntities() {
		final ArrayList entities = new ArrayList();
		for (Entity object : (ArrayList<Entity>) getWorld().b) {
			entities.add(new EntityHook(object));
		}
		return entities;
	}

	public ArrayList getLivingEntities() {
		final ArrayList liventities = new ArrayList();

		for (Entity object : (ArrayList<Entity>) getWorld().b) {
			if (object instanceof LivingCreature) {
				LivingCreature entity = (LivingCreature) object;
				liventities.add(new EntityHook((Entity) entity));
			}
		}
		return liventities;
	}

	public ArrayList getLivingPlayerEntities() {
		final ArrayList liventities = new ArrayList();

		for (Player object : (ArrayList<Player>) getWorld().g) {
			if (object instanceof Player) {
				Player entity = (Player) object;
				liventities.add(new PlayerHook(entity));
			}
		}

		return liventities;
	}

	public int getHealth() {
		return getPlayer().B_2();
	}

	public PlayerInventory getInventory() {
		return getPlayer().kd;
	}

	public int setCurrentItem(int slot) {
		this.getInventory().c = slot;
		return slot;
	}

	public int getCurrentItem() {
		return this.getInventory().c;
	}

	public int getID() {
		return getPlayer().b_2;
	}

	public void setFlying(boolean flying) {
		this.getCapabilities().b = flying;
	}

	public boolean getFlying() {
		return this.getCapabilities().b;
	}

	public void windowClick(int windowID, int slotID, int mouseRightClick, int shiftIsHeld, Player player) {
		getPlayerController().b(windowID, slotID, mouseRightClick, shiftIsHeld, player);
	}

	public ItemStack getCurrentEquippedItem() {
		return getPlayer().y_4();
	}

	public Slot getInventorySlot(final int index) {
		return getPlayer().md.b(index);
	}

	public ItemStack getInventorySlotStack(final int index) {
		return getPlayer().md.b(index).a();
	}

	public String getUsername() {
		return this.getPlayer().td;
	}

	public PlayerAbilities getCapabilities() {
		return getPlayer().Ld;
	}

	public WorldHolder getWorld() {
		return this.mc.t2;
	}

	public InteractionController getPlayerController() {
		return this.mc.t5;
	}

	public ClientPlayer getPlayer() {
		return this.mc.t0;
	}

}
