/*
 * Dispatches each packet type to an overridable handler method, with visit(Packet) as the shared
 * fallback. A packet's handle method calls visit with itself, and overload resolution on its
 * static type picks the matching method here. Almost every typed method forwards to visit(Packet),
 * which does nothing. A subclass can therefore override only the types it cares about and catch
 * the rest in one place. The four typed methods with empty bodies, for slot, transaction,
 * tile-entity and tab-complete packets, drop their packets instead, so those never reach the
 * fallback.
 */
package unnamed;

public abstract class PacketHandler {
   /**
    * The default ignores the packet; overriding it gives a subclass one hook for every forwarding
    * overload below.
    */
   public void visit(Packet packet) {
   }

   /**
    * The cast is required: without it the call would resolve to this same overload and recurse
    * until the stack overflows.
    */
   public void visit(EncryptionRequest packet) {
      this.visit((Packet)packet);
   }

   public void visit(JoinGamePacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(SpawnObjectPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(RegionPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(EntityLocationPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(StatsRecord packet) {
      this.visit((Packet)packet);
   }

   public void visit(VelocityPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(MetadataPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(NamedEntitySpawnPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(TeleportPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(HeldItemPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(EntityMovePacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(HeadRotationPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(DestroyEntitiesPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(PlayerPositionPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(MapChunkPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(ChunkPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(TimePacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(SpawnPositionPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(AttachEntityPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(EntityStatusPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(PositionPacket2 packet) {
      this.visit((Packet)packet);
   }

   public void visit(ExperiencePacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(RespawnPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(ExplosionPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(OpenWindowPacket packet) {
      this.visit((Packet)packet);
   }

   /**
    * Does not forward, so an override of visit(Packet) never sees this type; a subclass must
    * override this method directly to handle it.
    */
   public void visit(PacketSetSlot packet) {
   }

   /**
    * Also drops its packet without reaching the fallback.
    */
   public void visit(TransactionPacket packet) {
   }

   public void visit(WindowItemsPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(UpdateSignPacket packet) {
      this.visit((Packet)packet);
   }

   /**
    * Empty as well, so tile-entity data bypasses the fallback.
    */
   public void visit(TileEntityDataPacket packet) {
   }

   public void visit(ProgressBarPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(ItemSlotData packet) {
      this.visit((Packet)packet);
   }

   public void visit(CloseWindowPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(BlockEventPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(BlockBreakPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(ChunkDataPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(BlockChangePacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(KickPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(CollectPacket packet) {
      this.visit((Packet)packet);
   }

   /**
    * Has no default, so each concrete handler must supply the answer.
    */
   public abstract boolean isSkippable();

   public void visit(CommandString packet) {
      this.visit((Packet)packet);
   }

   public void visit(IntBytePacket packet) {
      this.visit((Packet)packet);
   }

   /**
    * Takes a message and arguments rather than a packet, does nothing by default, and is outside
    * the forwarding chain.
    */
   public void visit(String message, Object[] args) {
   }

   public void visit(SleepPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(MobSpawnPacket packet) {
      this.visit((Packet)packet);
   }

   /**
    * Answers false unless a subclass overrides it.
    */
   public boolean isFlagged() {
      return false;
   }

   public void visit(BytePairPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(MapDataPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(EffectPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(StatisticPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(PlacedBlock2 packet) {
      this.visit((Packet)packet);
   }

   public void visit(RemoveEffectPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(NamedTaggedValue packet) {
      this.visit((Packet)packet);
   }

   public void visit(KeepAlivePacket packet) {
      this.visit((Packet)packet);
   }

   /**
    * Reached from EncryptedSecretPacket.handle and forwards like the other overloads unless
    * overridden.
    */
   public void visit(EncryptedSecretPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(AbilitiesPacket packet) {
      this.visit((Packet)packet);
   }

   /**
    * Like the slot, transaction and tile-entity overloads, this one drops the packet instead of
    * forwarding.
    */
   public void visit(TabCompletePacket packet) {
   }

   public void visit(Waypoint packet) {
      this.visit((Packet)packet);
   }

   public void visit(CustomPayloadPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketYn packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketBp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketGp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketEq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketIp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketSq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketQp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketKq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketXp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketPo packet) {
      this.visit((Packet)packet);
   }

   /**
    * The last overload keeps the same forwarding rule, so a packet without its own override still
    * reaches visit(Packet).
    */
   public void visit(PacketRp packet) {
      this.visit((Packet)packet);
   }
}
