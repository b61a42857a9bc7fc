package unnamed;

public abstract class PacketHandler {
   public void visit(Packet packet) {
   }

   public void visit(PacketAq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketOo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketGo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketOp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketAo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketFo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketEo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketKo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketPp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketNq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketQo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketRo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketLq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketTo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketUo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketDp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketZo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketBo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketYp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketCo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketXn packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketWo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketHq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketMq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketGq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketCp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketSp packet) {
   }

   public void visit(PacketIq packet) {
   }

   public void visit(PacketCq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketEp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketNp packet) {
   }

   public void visit(PacketJp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketAp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketFq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketYo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketXo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketTq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketZn packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketKp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketOq packet) {
      this.visit((Packet)packet);
   }

   public abstract boolean isSkippable();

   public void visit(PacketFp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketPq packet) {
      this.visit((Packet)packet);
   }

   public void visit(String message, Object[] args) {
   }

   public void visit(PacketJq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketZp packet) {
      this.visit((Packet)packet);
   }

   public boolean isFlagged() {
      return false;
   }

   public void visit(PacketTp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketWp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketRq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketDq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketVo packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketVp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketQq packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketMp packet) {
      this.visit((Packet)packet);
   }

   public void visit(EncryptedSecretPacket packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketHp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketBq packet) {
   }

   public void visit(PacketUp packet) {
      this.visit((Packet)packet);
   }

   public void visit(PacketLp packet) {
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

   public void visit(PacketRp packet) {
      this.visit((Packet)packet);
   }
}
