/*
 * Turns incoming server packets into changes on the game client's world, local player, screens and
 * inventories, and sends the client's answers back through a connection object. Each visit
 * overload handles one packet type and is called by the connection while it processes packets.
 * tickNetwork and the two send methods drive traffic the other way. The world holder, the
 * disconnected flag and the initialized flag are shared across handlers. The join and respawn
 * handlers set up the world and a loading screen, and the first position packet afterwards closes
 * that screen. Entity lookups go through getEntityById, so the local player is always matched
 * before the world's own registry.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.SecretKey;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.dalmerix.doritos.Modules.ModuleManager;

public class ClientNetHandler extends PacketHandler {
   /**
    * Set by a kick, a connection error or quitServer. Once it is true, sendPacket and sendAndFlush
    * drop packets and tickNetwork stops flushing.
    */
   private boolean disconnected = false;
   /**
    * Either a TCP-backed or an integrated connection, chosen by the constructor. cleanup sets it
    * to null, so any later handler that uses it would fail.
    */
   private PacketConnection networkManager;
   public String serverName;
   private Minecraft mc;
   private WorldHolder worldClient;
   /**
    * False until the first PlayerPositionPacket after a join or a dimension change. That packet
    * copies the previous-position fields and closes the loading screen.
    */
   private boolean initialized = false;
   public MapStorage worldSettings = new MapStorage((WorldSaveHandler2)null);
   /**
    * Holds the tab-list entries by name for quick lookup. playerInfoList holds the same entries in
    * arrival order, and the NamedTaggedValue handler keeps the two in step.
    */
   private Map playerInfoMap = new HashMap();
   public List playerInfoList = new ArrayList();
   /**
    * Default until a JoinGamePacket overwrites it with the server's value.
    */
   public int maxPlayers = 20;
   /**
    * Used only to vary the pitch of pickup sounds in the CollectPacket handler.
    */
   Random random = new Random();
   private static final String[] stringTable;

   static {
      String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
      // Each entry is decoded by XOR-ing every character with a key drawn from a cycle of five
      // values, picked by the character's position modulo 5. The result is interned, and handlers
      // look entries up by index.
      String[] table = new String[28];

      for(int index = 0; index < table.length; ++index) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;

         // the first character is decoded before the length is checked
         while (position < chars.length) {
            int key;
            switch(position % 5) {
            case 0:
               key = 10;
               break;
            case 1:
               key = 62;
               break;
            case 2:
               key = 84;
               break;
            case 3:
               key = 7;
               break;
            default:
               key = 55;
            }

            chars[position] = (char)(chars[position] ^ key);
            ++position;
         }

         table[index] = (new String(chars)).intern();
      }

      stringTable = table;
   }

   /**
    * Resolves the host and opens a blocking socket before the handler exists, so an unknown host
    * or a refused connection surfaces as an IOException to the caller.
    */
   public ClientNetHandler(Minecraft mc, String host, int port) throws IOException {
      this.mc = mc;
      Socket socket = new Socket(InetAddress.getByName(host), port);
      this.networkManager = new TcpNetworkManager(socket, stringTable[21], this);
   }

   /**
    * Used for a server running in the same process. The local server's save handler is given the
    * integrated connection and the session username so the two sides are linked.
    */
   public ClientNetHandler(Minecraft mc, LocalServer server) throws IOException {
      this.mc = mc;
      this.networkManager = new IntegratedNetworkManager(this);
      server.getSaveHandler().attachNetwork((IntegratedNetworkManager)this.networkManager, mc.session.username);
   }

   /**
    * Drains any queued packets one last time, then drops the connection and the world. Neither may
    * be used afterwards.
    */
   public void cleanup() {
      if (this.networkManager != null) {
         this.networkManager.processPackets();
      }

      this.networkManager = null;
      this.worldClient = null;
   }

   /**
    * Outgoing data is flushed only while connected, but incoming packets are still processed after
    * a disconnect, so a queued kick or error can still be shown.
    */
   public void tickNetwork() {
      if (!this.disconnected && this.networkManager != null) {
         this.networkManager.flush();
      }

      if (this.networkManager != null) {
         this.networkManager.processPackets();
      }

   }

   @Override
   public void visit(EncryptionRequest request) {
      // An empty server id, after trimming, means the server wants no session check. The client
      // then goes straight to sending the encrypted secret.
      String serverId = request.getServerId().trim();
      PublicKey publicKey = request.getPublicKey();
      SecretKey secretKey = CryptManager.generateSecretKey();
      if (!"".equals(serverId)) {
         // BigInteger reads the hash bytes as a signed two's-complement number, so a hash whose
         // first byte has its top bit set turns into hex with a leading minus sign.
         String serverHash = (new BigInteger(CryptManager.hashServerId(serverId, publicKey, secretKey))).toString(16);
         String response = this.checkSession(this.mc.session.username, this.mc.session.token, serverHash);
         // Any reply other than the expected token, compared ignoring case, aborts the login. The
         // reply itself becomes part of the disconnect reason, so a network error text from
         // checkSession reaches the user.
         if (!stringTable[26].equalsIgnoreCase(response)) {
            this.networkManager.disconnect(stringTable[27], response);
            return;
         }
      }

      // The new secret key and the server's verify token go back wrapped with the server's public
      // key. This is the only path that continues the handshake.
      this.sendPacket(new EncryptedSecretPacket(secretKey, publicKey, request.getVerifyToken()));
   }

   /**
    * Sends a GET request built from three URL-encoded query values and returns only the first line
    * of the reply. On any IOException it returns the exception's text instead of throwing, and the
    * caller treats that text as a failed check.
    */
   private String checkSession(String username, String token, String serverHash) {
      try {
         URL url = new URL(stringTable[19] + urlEncode(username) + stringTable[17] + urlEncode(token) + stringTable[18] + urlEncode(serverHash));
         BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
         String line = reader.readLine();
         reader.close();
         return line;
      } catch (IOException e) {
         return e.toString();
      }
   }

   private static String urlEncode(String value) throws IOException {
      // The charset name comes from the string table. An unsupported name surfaces as an
      // IOException, which checkSession turns into a failed check.
      return URLEncoder.encode(value, stringTable[20]);
   }

   @Override
   public void visit(EncryptedSecretPacket packet) {
      this.sendPacket(new BytePacket(0));
   }

   @Override
   public void visit(JoinGamePacket packet) {
      // The interaction controller is created before the world. The game mode is applied to it at
      // the end of this method, after the world exists.
      this.mc.playerController = new InteractionController(this.mc, this);
      this.mc.stats.increment(StatList.joinServer, 1);
      // A fresh world holder replaces any previous one. Hardcore, game mode and world type come
      // from the packet, and the seed is left at 0.
      this.worldClient = new WorldHolder(this, new BlockSettings(0L, packet.gameMode, false, packet.hardcore, packet.worldType), packet.dimension, packet.difficulty, this.mc.profiler);
      this.worldClient.clientSide = true;
      this.mc.setWorld(this.worldClient);
      this.mc.player.dimension = packet.dimension;
      // This loading screen stays up until the first PlayerPositionPacket is handled and
      // initialized flips to true.
      this.mc.displayGuiScreen(new TerrainLoadingScreen(this));
      this.mc.player.entityId = packet.entityId;
      this.maxPlayers = packet.maxPlayers;
      this.mc.playerController.setGameMode(packet.gameMode);
      this.mc.gameSettings.sendSettingsRequest();
   }

   @Override
   public void visit(SpawnObjectPacket packet) {
      // With this flag false, each block below compares the packet type with the next id in
      // sequence, and the matching block builds the entity. The id-70 check after the chain runs
      // whatever the flag holds.
      boolean flag = Block.enabled;
      // Positions arrive as fixed-point integers in thirty-seconds of a block. For example,
      // packet.x = 320 gives x = 10.0.
      double x = (double)packet.x / 32.0D;
      double y = (double)packet.y / 32.0D;
      double z = (double)packet.z / 32.0D;
      Entity entity = null;
      int type = packet.type;
      byte expected = 10;
      if (!flag) {
         if (type == expected) {
            entity = new ThrownOrb(this.worldClient, x, y, z, 0);
         }

         type = packet.type;
         expected = 11;
      }

      if (!flag) {
         if (type == expected) {
            entity = new ThrownOrb(this.worldClient, x, y, z, 1);
         }

         type = packet.type;
         expected = 12;
      }

      if (!flag) {
         if (type == expected) {
            entity = new ThrownOrb(this.worldClient, x, y, z, 2);
         }

         type = packet.type;
         expected = 90;
      }

      if (!flag) {
         if (type == expected) {
            // For type 90 the data field holds the thrower's entity id. A hook is made only when
            // that entity is a Player. Data is then cleared so no velocity is applied at the end.
            Entity thrower = this.getEntityById(packet.data);
            if (thrower instanceof Player) {
               entity = new EntityFishHook(this.worldClient, x, y, z, (Player)thrower);
            }

            packet.data = 0;
         }

         type = packet.type;
         expected = 60;
      }

      if (!flag) {
         if (type == expected) {
            entity = new EntityArrow(this.worldClient, x, y, z);
         }

         type = packet.type;
         expected = 61;
      }

      if (!flag) {
         if (type == expected) {
            entity = new EntitySmoke(this.worldClient, x, y, z);
         }

         type = packet.type;
         expected = 71;
      }

      if (!flag) {
         if (type == expected) {
            // Position is truncated to whole blocks for this type, and data is passed on as an
            // extra constructor argument before being cleared.
            entity = new CarrierEntity(this.worldClient, (int)x, (int)y, (int)z, packet.data);
            packet.data = 0;
         }

         type = packet.type;
         expected = 65;
      }

      if (!flag) {
         if (type == expected) {
            entity = new EntityEnderPearl(this.worldClient, x, y, z);
         }

         type = packet.type;
         expected = 72;
      }

      if (!flag) {
         if (type == expected) {
            entity = new EyeOfEnder(this.worldClient, x, y, z);
         }

         type = packet.type;
         expected = 76;
      }

      if (!flag) {
         if (type == expected) {
            entity = new EntityFireworks(this.worldClient, x, y, z, (ItemStack)null);
         }

         type = packet.type;
         expected = 63;
      }

      if (!flag) {
         if (type == expected) {
            // These types take their initial motion from the packet's speed fields, divided by
            // 8000. For example, speedX = 4000 gives 0.5. Data is cleared afterwards so the later
            // velocity step is skipped.
            entity = new ItemEntityCounter(this.worldClient, x, y, z, (double)packet.speedX / 8000.0D, (double)packet.speedY / 8000.0D, (double)packet.speedZ / 8000.0D);
            packet.data = 0;
         }

         type = packet.type;
         expected = 64;
      }

      if (!flag) {
         if (type == expected) {
            entity = new Fireball(this.worldClient, x, y, z, (double)packet.speedX / 8000.0D, (double)packet.speedY / 8000.0D, (double)packet.speedZ / 8000.0D);
            packet.data = 0;
         }

         type = packet.type;
         expected = 66;
      }

      if (!flag) {
         if (type == expected) {
            entity = new SmallMobEntity(this.worldClient, x, y, z, (double)packet.speedX / 8000.0D, (double)packet.speedY / 8000.0D, (double)packet.speedZ / 8000.0D);
            packet.data = 0;
         }

         type = packet.type;
         expected = 62;
      }

      if (!flag) {
         if (type == expected) {
            entity = new RandomSpawnEntity(this.worldClient, x, y, z);
         }

         type = packet.type;
         expected = 73;
      }

      if (!flag) {
         if (type == expected) {
            entity = new ThrownPotion(this.worldClient, x, y, z, packet.data);
            packet.data = 0;
         }

         type = packet.type;
         expected = 75;
      }

      if (!flag) {
         if (type == expected) {
            entity = new ThrownExpBottle(this.worldClient, x, y, z);
            packet.data = 0;
         }

         type = packet.type;
         expected = 1;
      }

      if (!flag) {
         if (type == expected) {
            entity = new EntityBoat(this.worldClient, x, y, z);
         }

         type = packet.type;
         expected = 50;
      }

      if (!flag) {
         if (type == expected) {
            entity = new SmokeCloudEntity(this.worldClient, x, y, z);
         }

         type = packet.type;
         expected = 51;
      }

      if (!flag) {
         if (type == expected) {
            entity = new Slime(this.worldClient, x, y, z);
         }

         type = packet.type;
         expected = 2;
      }

      if (!flag) {
         if (type == expected) {
            entity = new EntityItem(this.worldClient, x, y, z);
         }

         type = packet.type;
         expected = 70;
      }

      if (type == expected) {
         // Data packs two values: the low 16 bits go as the block id and the high bits as
         // metadata. For example, 0x00020005 gives id 5 and metadata 2.
         entity = new FallingBlockEntity(this.worldClient, x, y, z, packet.data & '\uffff', packet.data >> 16);
         packet.data = 0;
      }

      Entity spawned = entity;
      if (!flag) {
         // Unknown type ids leave entity null, and the packet is silently dropped.
         if (spawned == null) {
            return;
         }

         entity.serverPosX = packet.x;
         entity.serverPosY = packet.y;
         entity.serverPosZ = packet.z;
         // Angles come as one byte for a full turn, so each step is 360/256 degrees. For example,
         // a yaw of 64 gives 90.0.
         entity.rotationPitch = (float)(packet.pitch * 360) / 256.0F;
         entity.rotationYaw = (float)(packet.yaw * 360) / 256.0F;
         spawned = entity;
      }

      Entity[] parts = spawned.getParts();
      registration: {
         if (!flag) {
            if (parts != null) {
               // Multi-part entities keep their parts' ids relative to the main id. If the new
               // entity had id 100 with parts 101 and 102, and the packet says 500, the offset is
               // 400 and the parts become 501 and 502.
               int offset = packet.entityId - entity.entityId;
               int index = 0;

               while(true) {
                  if (index >= parts.length) {
                     break;
                  }

                  parts[index].entityId += offset;
                  ++index;
                  if (flag) {
                     break registration;
                  }

                  if (flag) {
                     break;
                  }
               }
            }

            // The server's id replaces the locally assigned one before registration, so later
            // packets that name this id find the entity.
            entity.entityId = packet.entityId;
            this.worldClient.addEntity(packet.entityId, entity);
         }
      }

      int value = packet.data;
      if (!flag) {
         // A data value of 0 or less means no velocity was sent. Branches that used data for
         // something else set it to 0 above, so they also stop here.
         if (value <= 0) {
            return;
         }

         value = packet.type;
      }

      Entity target;
      // For arrows the data field is the shooter's entity id. The shooter is linked only when it
      // is a living creature, and the velocity is then applied to the arrow itself.
      if (value == 60) {
         Entity owner = this.getEntityById(packet.data);
         target = owner;
         if (!flag) {
            if (target instanceof LivingCreature) {
               ((EntityArrow)entity).shooter = owner;
            }

            target = entity;
         }
      } else {
         target = entity;
      }

      // Speeds are in 1/8000 units, the same scaling as the constructor-supplied motion above.
      target.setVelocity((double)packet.speedX / 8000.0D, (double)packet.speedY / 8000.0D, (double)packet.speedZ / 8000.0D);
   }

   @Override
   public void visit(RegionPacket packet) {
      // Coordinates go to the constructor exactly as received. The yaw field carries the last
      // constructor argument.
      EntityXPOrb orb = new EntityXPOrb(this.worldClient, packet.x, packet.y, packet.z, packet.yaw);
      orb.serverPosX = packet.x;
      orb.serverPosY = packet.y;
      orb.serverPosZ = packet.z;
      orb.rotationYaw = 0.0F;
      orb.rotationPitch = 0.0F;
      orb.entityId = packet.entityId;
      this.worldClient.addEntity(packet.entityId, orb);
   }

   @Override
   public void visit(EntityLocationPacket packet) {
      double x = (double)packet.posX / 32.0D;
      double y = (double)packet.posY / 32.0D;
      double z = (double)packet.posZ / 32.0D;
      LightningBolt spawner = null;
      // Only flag value 1 creates an entity. It is added through addWorldAccessEntity instead of
      // the id-keyed addEntity the other spawn handlers use.
      if (packet.flags == 1) {
         spawner = new LightningBolt(this.worldClient, x, y, z);
      }

      if (spawner != null) {
         spawner.serverPosX = packet.posX;
         spawner.serverPosY = packet.posY;
         spawner.serverPosZ = packet.posZ;
         spawner.rotationYaw = 0.0F;
         spawner.rotationPitch = 0.0F;
         spawner.entityId = packet.entityId;
         this.worldClient.addWorldAccessEntity(spawner);
      }

   }

   @Override
   public void visit(StatsRecord packet) {
      Unit unit = new Unit(this.worldClient, packet.x, packet.y, packet.z, packet.level, packet.name);
      this.worldClient.addEntity(packet.slot, unit);
   }

   @Override
   public void visit(VelocityPacket packet) {
      // While the module that the registry returns for string-table entry 0 is running, server
      // velocity packets are ignored entirely, so no entity's motion changes from them.
      if (org.dalmerix.doritos.core.GameContext.getModuleRegistry().getModule(stringTable[0]).isRunning()) {
         return;
      }

      Entity entity = this.getEntityById(packet.entityId);
      if (entity != null) {
         // Velocity units are 1/8000. For example, velocityY = -8000 gives -1.0.
         entity.setVelocity((double)packet.velocityX / 8000.0D, (double)packet.velocityY / 8000.0D, (double)packet.velocityZ / 8000.0D);
      }

   }

   @Override
   public void visit(MetadataPacket packet) {
      Entity entity = this.getEntityById(packet.entityId);
      if (entity != null && packet.getMetadata() != null) {
         entity.getDataWatcher().updateFromList(packet.getMetadata());
      }

   }

   @Override
   public void visit(NamedEntitySpawnPacket packet) {
      double x = (double)packet.x / 32.0D;
      double y = (double)packet.y / 32.0D;
      double z = (double)packet.z / 32.0D;
      float yaw = (float)(packet.yaw * 360) / 256.0F;
      float pitch = (float)(packet.pitch * 360) / 256.0F;
      // Remote players are created in the client's current world. The fixed-point position is also
      // stored in the previous and last-tick fields so the first interpolation starts from the
      // spawn point.
      RemotePlayer player = new RemotePlayer(this.mc.world, packet.name);
      player.prevPosX = player.lastTickPosX = player.serverPosX = packet.x;
      player.prevPosY = player.lastTickPosY = player.serverPosY = packet.y;
      player.prevPosZ = player.lastTickPosZ = player.serverPosZ = packet.z;
      int heldItem = packet.heldItem;
      // A held item id of 0 means an empty hand. Any other id becomes a single item with damage 0
      // in the currently selected slot.
      if (heldItem == 0) {
         player.inventory.mainInventory[player.inventory.currentItem] = null;
      } else {
         player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(heldItem, 1, 0);
      }

      player.setPositionAndRotation(x, y, z, yaw, pitch);
      this.worldClient.addEntity(packet.entityId, player);
      List metadata = packet.getMetadata();
      if (metadata != null) {
         player.getDataWatcher().updateFromList(metadata);
      }

   }

   @Override
   public void visit(TeleportPacket packet) {
      Entity entity = this.getEntityById(packet.entityId);
      if (entity != null) {
         entity.serverPosX = packet.x;
         entity.serverPosY = packet.y;
         entity.serverPosZ = packet.z;
         // Absolute move: the stored server position is replaced, and 0.015625 (1/64 block) is
         // added to the height. The final argument 3 is the interpolation step count passed to the
         // entity.
         entity.setPositionAndRotation2((double)entity.serverPosX / 32.0D, (double)entity.serverPosY / 32.0D + 0.015625D, (double)entity.serverPosZ / 32.0D, (float)(packet.yaw * 360) / 256.0F, (float)(packet.pitch * 360) / 256.0F, 3);
      }

   }

   @Override
   public void visit(HeldItemPacket packet) {
      // Slot numbers outside 0 to hotbar size minus 1 are ignored, so a bad index cannot reach the
      // inventory.
      if (packet.slot >= 0 && packet.slot < PlayerInventory.getHotbarSize()) {
         this.mc.player.inventory.currentItem = packet.slot;
      }

   }

   @Override
   public void visit(EntityMovePacket packet) {
      Entity entity = this.getEntityById(packet.entityId);
      if (entity != null) {
         // Relative move: deltas are added to the stored fixed-point position, so a missed packet
         // leaves the entity offset until the next absolute teleport. Without rotation data, the
         // current angles are kept.
         entity.serverPosX += packet.deltaX;
         entity.serverPosY += packet.deltaY;
         entity.serverPosZ += packet.deltaZ;
         entity.setPositionAndRotation2((double)entity.serverPosX / 32.0D, (double)entity.serverPosY / 32.0D, (double)entity.serverPosZ / 32.0D, packet.hasRotation ? (float)(packet.yaw * 360) / 256.0F : entity.rotationYaw,
                 packet.hasRotation ? (float)(packet.pitch * 360) / 256.0F : entity.rotationPitch, 3);
      }

   }

   @Override
   public void visit(HeadRotationPacket packet) {
      Entity entity = this.getEntityById(packet.entityId);
      if (entity != null) {
         entity.setRotationYawHead((float)(packet.headYaw * 360) / 256.0F);
      }

   }

   @Override
   public void visit(DestroyEntitiesPacket packet) {
      // Ids that are not registered are passed to removeEntity like any other.
      for(int index = 0; index < packet.entityIds.length; ++index) {
         this.worldClient.removeEntity(packet.entityIds[index]);
      }

   }

   @Override
   public void visit(PlayerPositionPacket packet) {
      ClientPlayer player = this.mc.player;
      double x = player.posX;
      double y = player.posY;
      double z = player.posZ;
      float yaw = player.rotationYaw;
      float pitch = player.rotationPitch;
      // Position and rotation are each optional. Missing parts keep the player's current values.
      if (packet.hasPosition) {
         x = packet.x;
         y = packet.y;
         z = packet.z;
      }

      if (packet.hasRotation) {
         yaw = packet.yaw;
         pitch = packet.pitch;
      }

      // Motion is zeroed so the player does not drift away from the position the server just set.
      player.ySize = 0.0F;
      player.motionZ = 0.0D;
      player.motionY = 0.0D;
      player.motionX = 0.0D;
      player.setPositionAndRotation(x, y, z, yaw, pitch);
      // The packet object is reused as the reply. Its y becomes the bottom of the bounding box,
      // and stance becomes the eye-level posY, before being echoed back to the server.
      packet.x = player.posX;
      packet.y = player.boundingBox.minY;
      packet.z = player.posZ;
      packet.stance = player.posY;
      this.networkManager.send(packet);
      if (!this.initialized) {
         // Copying the previous-position fields stops the first rendered frame from interpolating
         // from the old spot. Clearing the screen ends the loading screen that the join or respawn
         // handlers opened.
         this.mc.player.prevPosX = this.mc.player.posX;
         this.mc.player.prevPosY = this.mc.player.posY;
         this.mc.player.prevPosZ = this.mc.player.posZ;
         this.initialized = true;
         this.mc.displayGuiScreen((Screen)null);
      }

   }

   @Override
   public void visit(MapChunkPacket packet) {
      // Chunk coordinates are scaled by 16 to get block coordinates. For example, xPosition = 3
      // gives baseX = 48.
      int baseX = packet.xPosition * 16;
      int baseZ = packet.zPosition * 16;
      if (packet.data != null) {
         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(packet.data));

         try {
            for(int index = 0; index < packet.size; ++index) {
               // one short holds the local x, z and y, the next one the block id and metadata
               short position = stream.readShort();
               short block = stream.readShort();
               // For position 0x3A40, local x is 3, local z is 10 and y is 64. For block 0x0011,
               // the id is 1 and the metadata is 1. If the data runs out, the loop ends, and
               // blocks set before that point stay set.
               this.worldClient.setBlock((position >> 12 & 15) + baseX, position & 255, (position >> 8 & 15) + baseZ,
                       block >> 4 & 4095, block & 15);
            }
         } catch (IOException ignored) {
         }
      }

   }

   @Override
   public void visit(ChunkPacket packet) {
      if (packet.groundUp) {
         // A full-column packet with an empty section mask tells the client to drop the chunk, so
         // it is unloaded and nothing else is done.
         if (packet.primaryBitMask == 0) {
            this.worldClient.prepareChunk(packet.chunkX, packet.chunkZ, false);
            return;
         }

         this.worldClient.prepareChunk(packet.chunkX, packet.chunkZ, true);
      }

      // The region spans the whole column from height 0 to 256. For example, chunkX = 3 covers
      // block x from 48 to 63.
      this.worldClient.invalidateBlockRegion(packet.chunkX << 4, 0, packet.chunkZ << 4, (packet.chunkX << 4) + 15, 256, (packet.chunkZ << 4) + 15);
      Chunk2 chunk = this.worldClient.getChunkFromChunkCoords(packet.chunkX, packet.chunkZ);
      // If the chunk still does not exist after preparing it, a full-column packet gets a second
      // try. Partial updates for missing chunks are skipped.
      if (packet.groundUp && chunk == null) {
         this.worldClient.prepareChunk(packet.chunkX, packet.chunkZ, true);
         chunk = this.worldClient.getChunkFromChunkCoords(packet.chunkX, packet.chunkZ);
      }

      if (chunk != null) {
         chunk.fillChunk(packet.getData(), packet.primaryBitMask, packet.addBitMask, packet.groundUp);
         this.worldClient.markBlockRangeForRenderUpdate(packet.chunkX << 4, 0, packet.chunkZ << 4, (packet.chunkX << 4) + 15, 256, (packet.chunkZ << 4) + 15);
         // Relight checks are reset for partial updates in every dimension, and for full columns
         // only outside the NamedFeature dimension type.
         if (!packet.groundUp || !(this.worldClient.dimension instanceof NamedFeature)) {
            chunk.resetRelightChecks();
         }
      }

   }

   @Override
   public void visit(TimePacket packet) {
      this.mc.world.setWorldTime(packet.time);
      this.mc.world.setTotalWorldTime(packet.dayTime);
   }

   @Override
   public void visit(SpawnPositionPacket packet) {
      this.mc.player.setSpawnPoint(new BlockPos(packet.x, packet.y, packet.z), true);
      this.mc.world.getWorldInfo2().setSpawn(packet.x, packet.y, packet.z);
   }

   @Override
   public void visit(AttachEntityPacket packet) {
      Entity rider = this.getEntityById(packet.riderId);
      Entity vehicle = this.getEntityById(packet.vehicleId);
      // When the local player rides a boat, its interpolation is turned off. For any other rider,
      // interpolation is turned on. An unknown rider id leaves nothing to mount.
      if (packet.riderId == this.mc.player.entityId) {
         rider = this.mc.player;
         if (vehicle instanceof EntityBoat) {
            ((EntityBoat)vehicle).setInterpolating(false);
         }
      } else if (vehicle instanceof EntityBoat) {
         ((EntityBoat)vehicle).setInterpolating(true);
      }

      if (rider != null) {
         rider.mountEntity(vehicle);
      }

   }

   @Override
   public void visit(EntityStatusPacket packet) {
      Entity entity = this.getEntityById(packet.entityId);
      if (entity != null) {
         entity.handleHealthUpdate(packet.status);
      }

   }

   private Entity getEntityById(int id) {
      // The local player is checked first, so packets that name it reach the client's own player
      // object.
      return (Entity)(id == this.mc.player.entityId ? this.mc.player : this.worldClient.getEntityByID(id));
   }

   @Override
   public void visit(PositionPacket2 packet) {
      // This packet's fields are reused for health, food level and saturation, in that order.
      this.mc.player.setHealth(packet.offsetX);
      this.mc.player.getFoodStats().setFoodLevel(packet.offsetY);
      this.mc.player.getFoodStats().setSaturation(packet.speed);
   }

   @Override
   public void visit(ExperiencePacket packet) {
      this.mc.player.setExperienceValues(packet.experience, packet.totalExperience, packet.level);
   }

   @Override
   public void visit(RespawnPacket packet) {
      // A new world and loading screen are made only when the dimension changes. initialized is
      // reset so the next position packet closes the screen. Hardcore is carried over from the
      // current world's info.
      if (packet.dimension != this.mc.player.dimension) {
         this.initialized = false;
         this.worldClient = new WorldHolder(this, new BlockSettings(0L, packet.gameMode, false, this.mc.world.getWorldInfo2().isHardcore(), packet.worldType), packet.dimension, packet.difficulty, this.mc.profiler);
         this.worldClient.clientSide = true;
         this.mc.setWorld(this.worldClient);
         this.mc.player.dimension = packet.dimension;
         this.mc.displayGuiScreen(new TerrainLoadingScreen(this));
      }

      this.mc.setRespawnDimension(packet.dimension);
      this.mc.playerController.setGameMode(packet.gameMode);
   }

   @Override
   public void visit(ExplosionPacket packet) {
      Explosion explosion = new Explosion(this.mc.world, (Entity)null, packet.x, packet.y, packet.z, packet.size);
      // Block damage comes from the server's list, not from a local calculation. The packet's
      // knockback is then added to the local player's motion.
      explosion.affectedBlocks = packet.affectedBlocks;
      explosion.affectWorld(true);
      this.mc.player.motionX += (double)packet.getMotionX();
      this.mc.player.motionY += (double)packet.getMotionY();
      this.mc.player.motionZ += (double)packet.getMotionZ();
   }

   @Override
   public void visit(OpenWindowPacket packet) {
      ClientPlayer player = this.mc.player;
      switch(packet.inventoryType) {
      case 0:
         player.onUnhandledEvent(new SlotType(packet.title, packet.slotCount));
         // Each branch records the window id in dragMode. The slot, item, transaction,
         // progress-bar and custom-payload handlers compare incoming window ids against it to find
         // the open container.
         player.moveController.dragMode = packet.windowId;
         break;
      case 1:
         player.openScreenAt(MathHelper.floorDouble(player.posX), MathHelper.floorDouble(player.posY), MathHelper.floorDouble(player.posZ));
         player.moveController.dragMode = packet.windowId;
         break;
      case 2:
         player.onStationEvent(new TileEntityFurnace());
         player.moveController.dragMode = packet.windowId;
         break;
      case 3:
         player.onMachineEvent(new DispenserBlockEntity());
         player.moveController.dragMode = packet.windowId;
         break;
      case 4:
         player.openMenuAt(MathHelper.floorDouble(player.posX), MathHelper.floorDouble(player.posY), MathHelper.floorDouble(player.posZ));
         player.moveController.dragMode = packet.windowId;
         break;
      case 5:
         player.onDeviceEvent(new TileEntityInventory());
         player.moveController.dragMode = packet.windowId;
         break;
      case 6:
         player.onListenerEvent(new EntityHolder(player));
         player.moveController.dragMode = packet.windowId;
         break;
      case 7:
         player.onStationEvent(new TileEntityFurnace());
         player.moveController.dragMode = packet.windowId;
         break;
      case 8:
         player.openPanelAt(MathHelper.floorDouble(player.posX), MathHelper.floorDouble(player.posY), MathHelper.floorDouble(player.posZ));
         player.moveController.dragMode = packet.windowId;
      }

   }

   @Override
   public void visit(PacketSetSlot packet) {
      ClientPlayer player = this.mc.player;
      // Window id -1 targets the item held on the cursor. Otherwise slotIndex is the window id and
      // damage is the slot number.
      if (packet.slotIndex == -1) {
         player.inventory.setCursorItem(packet.stack);
      } else {
         boolean notInventoryTab = false;
         if (this.mc.currentScreen instanceof CreativeInventoryGui) {
            notInventoryTab = ((CreativeInventoryGui)this.mc.currentScreen).getSelectedTab() != CreativeTab.inventoryTab.getTabIndex();
         }

         // Slots 36 to 44 of window 0 update the player's own container directly. A stack that
         // appears in an empty slot, or grows, gets a cooldown of 5.
         if (packet.slotIndex == 0 && packet.damage >= 36 && packet.damage < 45) {
            ItemStack current = player.defaultMoveController.getSlot(packet.damage).getStack();
            if (packet.stack != null && (current == null || current.count < packet.stack.count)) {
               packet.stack.cooldown = 5;
            }

            player.defaultMoveController.putStackInSlot(packet.damage, packet.stack);
         } else if (packet.slotIndex == player.moveController.dragMode && (packet.slotIndex != 0 || !notInventoryTab)) {
            player.moveController.putStackInSlot(packet.damage, packet.stack);
         }
      }

   }

   @Override
   public void visit(TransactionPacket packet) {
      SlotContainer container = null;
      ClientPlayer player = this.mc.player;
      if (packet.windowId == 0) {
         container = player.defaultMoveController;
      } else if (packet.windowId == player.moveController.dragMode) {
         container = player.moveController;
      }

      // A rejected action in the player container or the open window is answered with the same ids
      // marked as accepted. Accepted actions and unknown windows get no reply.
      if (container != null && !packet.accepted) {
         this.sendPacket(new TransactionPacket(packet.windowId, packet.actionId, true));
      }

   }

   @Override
   public void visit(WindowItemsPacket packet) {
      ClientPlayer player = this.mc.player;
      if (packet.windowId == 0) {
         player.defaultMoveController.putStacks(packet.items);
      } else if (packet.windowId == player.moveController.dragMode) {
         player.moveController.putStacks(packet.items);
      }

   }

   @Override
   public void visit(UpdateSignPacket packet) {
      boolean found = false;
      if (this.mc.world.isBlockLoaded(packet.x, packet.y, packet.z)) {
         TileEntity tileEntity = this.mc.world.getBlockEntity(packet.x, packet.y, packet.z);
         if (tileEntity instanceof TileEntitySign) {
            TileEntitySign sign = (TileEntitySign)tileEntity;
            if (sign.isEditable()) {
               // Exactly four lines are copied, so the packet must carry at least four. A sign
               // that is not editable keeps its text but still counts as found.
               for(int line = 0; line < 4; ++line) {
                  sign.signText[line] = packet.lines[line];
               }

               sign.markDirty();
            }

            found = true;
         }
      }

      if (!found && this.mc.player != null) {
         // The message is built from two table entries and the three coordinates, with the second
         // entry placed between each pair.
         this.mc.player.showMessage(stringTable[24] + packet.x + stringTable[25] + packet.y + stringTable[25] + packet.z);
      }

   }

   @Override
   public void visit(TileEntityDataPacket packet) {
      if (this.mc.world.isBlockLoaded(packet.x, packet.y, packet.z)) {
         TileEntity tileEntity = this.mc.world.getBlockEntity(packet.x, packet.y, packet.z);
         if (tileEntity != null) {
            // Each action code applies only to its matching block-entity type: 1 spawner, 2
            // command block, 3 furnace, 4 skull. Any other pairing is ignored.
            if (packet.action == 1 && tileEntity instanceof TileEntityMobSpawner) {
               tileEntity.readFromNBT(packet.data);
            } else if (packet.action == 2 && tileEntity instanceof TileEntityCommandBlock) {
               tileEntity.readFromNBT(packet.data);
            } else if (packet.action == 3 && tileEntity instanceof TileEntityFurnace) {
               tileEntity.readFromNBT(packet.data);
            } else if (packet.action == 4 && tileEntity instanceof TileEntitySkull) {
               tileEntity.readFromNBT(packet.data);
            }
         }
      }

   }

   @Override
   public void visit(ProgressBarPacket packet) {
      ClientPlayer player = this.mc.player;
      // The packet first goes to the general Packet overload, then updates a bar only if its
      // window is the open one.
      this.visit((Packet)packet);
      if (player.moveController != null && player.moveController.dragMode == packet.windowId) {
         player.moveController.updateProgressBar(packet.bar, packet.value);
      }

   }

   @Override
   public void visit(ItemSlotData packet) {
      // In this packet, slot carries the entity id and damage carries the equipment slot index.
      Entity entity = this.getEntityById(packet.slot);
      if (entity != null) {
         entity.setEquipment(packet.damage, packet.getStack());
      }

   }

   @Override
   public void visit(CloseWindowPacket packetCloseWindow) {
      this.mc.player.resetMoveController();
   }

   @Override
   public void visit(BlockEventPacket packet) {
      this.mc.world.playEventAt(packet.x, packet.y, packet.z, packet.blockId, packet.eventId, packet.eventParam);
   }

   @Override
   public void visit(BlockBreakPacket noticePacketThing) {
      this.mc.world.setTileStates(noticePacketThing.getEntityId(), noticePacketThing.getX(), noticePacketThing.getY(), noticePacketThing.getZ(), noticePacketThing.getProgress());
   }

   @Override
   public void visit(ChunkDataPacket packet) {
      for(int index = 0; index < packet.getChunkCount(); ++index) {
         int chunkX = packet.getChunkX(index);
         int chunkZ = packet.getChunkZ(index);
         // Unlike ChunkPacket, every chunk here is a full column and is always prepared as loaded
         // before its data is filled.
         this.worldClient.prepareChunk(chunkX, chunkZ, true);
         this.worldClient.invalidateBlockRegion(chunkX << 4, 0, chunkZ << 4, (chunkX << 4) + 15, 256, (chunkZ << 4) + 15);
         Chunk2 chunk = this.worldClient.getChunkFromChunkCoords(chunkX, chunkZ);
         if (chunk == null) {
            this.worldClient.prepareChunk(chunkX, chunkZ, true);
            chunk = this.worldClient.getChunkFromChunkCoords(chunkX, chunkZ);
         }

         if (chunk != null) {
            chunk.fillChunk(packet.getChunkData(index), packet.primaryMasks[index], packet.secondaryMasks[index], true);
            this.worldClient.markBlockRangeForRenderUpdate(chunkX << 4, 0, chunkZ << 4, (chunkX << 4) + 15, 256, (chunkZ << 4) + 15);
            if (!(this.worldClient.dimension instanceof NamedFeature)) {
               chunk.resetRelightChecks();
            }
         }
      }

   }

   @Override
   public boolean isSkippable() {
      // True only when the client, its world, its player and this handler's world all exist.
      return this.mc != null && this.mc.world != null && this.mc.player != null && this.worldClient != null;
   }

   @Override
   public void visit(BlockChangePacket packet) {
      this.worldClient.setBlock(packet.x, packet.y, packet.z, packet.blockId, packet.metadata);
   }

   @Override
   public void visit(KickPacket packet) {
      // The connection is closed before the flag is set. The disconnect screen then shows the
      // server's reason under two table entries.
      this.networkManager.disconnect(stringTable[3]);
      this.disconnected = true;
      this.mc.setWorld((WorldHolder)null);
      this.mc.displayGuiScreen(new DisconnectedScreen(stringTable[4], stringTable[2], packet.reason));
   }

   @Override
   public void visit(String reason, Object[] arguments) {
      // Only the first error or shutdown report clears the world and shows a screen. Later reports
      // are ignored.
      if (!this.disconnected) {
         this.disconnected = true;
         this.mc.setWorld((WorldHolder)null);
         this.mc.displayGuiScreen(new DisconnectedScreen(stringTable[22], reason, arguments));
      }

   }

   public void sendAndFlush(Packet packet) {
      if (!this.disconnected) {
         this.networkManager.send(packet);
         // Unlike sendPacket, this also wakes the connection so the packet can go out before the
         // next tick.
         this.networkManager.wakeup();
      }

   }

   public void sendPacket(Packet packet) {
      if (!this.disconnected) {
         this.networkManager.send(packet);
      }

   }

   @Override
   public void visit(CollectPacket packet) {
      Entity collected = this.getEntityById(packet.collectedId);
      // The cast assumes the collector is living. An unknown collector id falls back to the local
      // player.
      LivingCreature collector = (LivingCreature)this.getEntityById(packet.collectorId);
      if (collector == null) {
         collector = this.mc.player;
      }

      if (collected != null) {
         if (collected instanceof EntityXPOrb) {
            // Pitch is ((r1 - r2) * 0.7 + 1) * 2 with both r values in [0, 1), so it lies between
            // 0.6 and 3.4. Orbs and other items use different sound entries.
            this.worldClient.playSoundAtEntity(collected, stringTable[15], 0.2F, ((this.random.nextFloat() - this.random.nextFloat()) * 0.7F + 1.0F) * 2.0F);
         } else {
            this.worldClient.playSoundAtEntity(collected, stringTable[14], 0.2F, ((this.random.nextFloat() - this.random.nextFloat()) * 0.7F + 1.0F) * 2.0F);
         }

         this.mc.effectRenderer.addEffect(new LinkedEffect(this.mc.world, collected, (Entity)collector, -0.5F));
         this.worldClient.removeEntity(packet.collectedId);
      }

   }

   @Override
   public void visit(CommandString packet) {
      this.mc.ingameGui.getChatGui().printChat(packet.text);
   }

   @Override
   public void visit(IntBytePacket packet) {
      Entity entity = this.getEntityById(packet.entityId);
      if (entity != null) {
         // Level 1 swings, 2 plays the hurt animation, 3 wakes a player, and 6 and 7 add particle
         // bursts, the latter with table entry 23. Levels 4 and 5 change nothing.
         if (packet.level == 1) {
            ((LivingCreature)entity).swingItem();
         } else if (packet.level == 2) {
            entity.performHurtAnimation();
         } else if (packet.level == 3) {
            ((Player)entity).attemptWake(false, false, false);
         } else if (packet.level == 4) {
            ;
         } else if (packet.level == 6) {
            this.mc.effectRenderer.addEffect(new ParticleBurst(this.mc.world, entity));
         } else if (packet.level == 7) {
            ParticleBurst burst = new ParticleBurst(this.mc.world, entity, stringTable[23]);
            this.mc.effectRenderer.addEffect(burst);
         } else if (packet.level == 5 && entity instanceof RemotePlayer) {
            ;
         }
      }

   }

   @Override
   public void visit(SleepPacket packet) {
      Entity entity = this.getEntityById(packet.entityId);
      // Only state 0 is handled, and it assumes the entity is a Player.
      if (entity != null && packet.state == 0) {
         ((Player)entity).sleepInBedAt(packet.x, packet.y, packet.z);
      }

   }

   public void quitServer() {
      // The flag is set first so packets produced while draining the queue are not sent. The
      // connection is then closed with a table-entry reason.
      this.disconnected = true;
      this.networkManager.processPackets();
      this.networkManager.disconnect(stringTable[16]);
   }

   @Override
   public void visit(MobSpawnPacket packet) {
      double x = (double)packet.x / 32.0D;
      double y = (double)packet.y / 32.0D;
      double z = (double)packet.z / 32.0D;
      float yaw = (float)(packet.yaw * 360) / 256.0F;
      float pitch = (float)(packet.pitch * 360) / 256.0F;
      // The type id picks the class through the entity registry, and the result is cast to a
      // living creature. Motion uses the same 1/8000 scaling as the other spawns.
      LivingCreature creature = (LivingCreature)EntityNames.createEntity(packet.type, this.mc.world);
      creature.serverPosX = packet.x;
      creature.serverPosY = packet.y;
      creature.serverPosZ = packet.z;
      creature.rotationYawHead = (float)(packet.headYaw * 360) / 256.0F;
      Entity[] parts = creature.getParts();
      if (parts != null) {
         int offset = packet.entityId - creature.entityId;

         for(int index = 0; index < parts.length; ++index) {
            parts[index].entityId += offset;
         }
      }

      creature.entityId = packet.entityId;
      creature.setPositionAndRotation(x, y, z, yaw, pitch);
      creature.motionX = (float)packet.motionX / 8000.0F;
      creature.motionY = (float)packet.motionY / 8000.0F;
      creature.motionZ = (float)packet.motionZ / 8000.0F;
      this.worldClient.addEntity(packet.entityId, creature);
      List metadata = packet.getMetadata();
      if (metadata != null) {
         creature.getDataWatcher().updateFromList(metadata);
      }

   }

   @Override
   public void visit(BytePairPacket packet) {
      ClientPlayer player = this.mc.player;
      int event = packet.gridX;
      int value = packet.gridY;
      // Events with an entry in the name table first show that text to the player. Out-of-range or
      // null entries show nothing.
      if (event >= 0 && event < BytePairPacket.nameTable.length && BytePairPacket.nameTable[event] != null) {
         player.showMessage(BytePairPacket.nameTable[event]);
      }

      if (event == 1) {
         // Event 1 marks rain on and sets the strength to 0. Event 2 marks rain off and sets it to
         // 1.
         this.worldClient.getWorldInfo2().setRaining(true);
         this.worldClient.setRainStrength(0.0F);
      } else if (event == 2) {
         this.worldClient.getWorldInfo2().setRaining(false);
         this.worldClient.setRainStrength(1.0F);
      } else if (event == 3) {
         this.mc.playerController.setGameMode(GameMode.getById(value));
      } else if (event == 4) {
         this.mc.displayGuiScreen(new GameEndScreen());
      } else if (event == 5) {
         GameSettings settings = this.mc.gameSettings;
         // For event 5, value 0 opens the demo screen, and 101 to 103 print hints that name the
         // current movement, jump and inventory keys through LWJGL's key names.
         if (value == 0) {
            this.mc.displayGuiScreen(new DemoScreen());
         } else if (value == 101) {
            this.mc.ingameGui.getChatGui().printFormatted(stringTable[12], Keyboard.getKeyName(settings.keyBindForward.keyCode), Keyboard.getKeyName(settings.keyBindLeft.keyCode),
                    Keyboard.getKeyName(settings.keyBindBack.keyCode), Keyboard.getKeyName(settings.keyBindRight.keyCode));
         } else if (value == 102) {
            this.mc.ingameGui.getChatGui().printFormatted(stringTable[13], new Object[]{Keyboard.getKeyName(settings.keyBindJump.keyCode)});
         } else if (value == 103) {
            this.mc.ingameGui.getChatGui().printFormatted(stringTable[11], new Object[]{Keyboard.getKeyName(settings.keyBindInventory.keyCode)});
         }
      } else if (event == 6) {
         this.worldClient.playSoundExtended(player.posX, player.posY + (double)player.getEyeHeight(), player.posZ, stringTable[10], 0.15F, 0.45F, false);
      }

   }

   @Override
   public void visit(MapDataPacket packet) {
      // Only packets for the map item update map data. Others are just logged with the map id.
      if (packet.itemId == Item.map.itemId) {
         MapItem.getMapData(packet.mapId, this.mc.world).update(packet.data);
      } else {
         System.out.println(stringTable[1] + packet.mapId);
      }

   }

   @Override
   public void visit(EffectPacket packet) {
      // Broadcast effects and local effects go to different world calls with the same arguments.
      if (packet.isBroadcast()) {
         this.mc.world.playBroadcastEffect(packet.effectId, packet.x, packet.y, packet.z, packet.data);
      } else {
         this.mc.world.playAuxSFXAtEntity(packet.effectId, packet.x, packet.y, packet.z, packet.data);
      }

   }

   @Override
   public void visit(StatisticPacket packet) {
      this.mc.player.addStat(StatList.getById(packet.statId), packet.amount);
   }

   @Override
   public void visit(PlacedBlock2 packet) {
      Entity entity = this.getEntityById(packet.blockId);
      if (entity instanceof LivingCreature) {
         // Fields are reused: blockId is the entity id, and meta, ticks and lightLevel become the
         // effect id, duration and amplifier.
         PotionEffect effect = new PotionEffect(packet.meta, packet.ticks, packet.lightLevel);
         ((LivingCreature)entity).addPotionEffect(effect);
      }

   }

   @Override
   public void visit(RemoveEffectPacket packet) {
      Entity entity = this.getEntityById(packet.entityId);
      if (entity instanceof LivingCreature) {
         ((LivingCreature)entity).removePotionEffect(packet.effectId);
      }

   }

   @Override
   public boolean isFlagged() {
      return false;
   }

   @Override
   public void visit(NamedTaggedValue packet) {
      CaseInsensitiveName info = (CaseInsensitiveName)this.playerInfoMap.get(packet.name);
      // A name not yet known is added only when taggedValue is true. A false value removes a known
      // entry from both the map and the list. Duplicate adds update the existing entry's ping.
      if (info == null && packet.taggedValue) {
         info = new CaseInsensitiveName(packet.name);
         this.playerInfoMap.put(packet.name, info);
         this.playerInfoList.add(info);
      }

      if (info != null && !packet.taggedValue) {
         this.playerInfoMap.remove(packet.name);
         this.playerInfoList.remove(info);
      }

      if (packet.taggedValue && info != null) {
         info.ping = packet.value;
      }

   }

   @Override
   public void visit(KeepAlivePacket packet) {
      // Echoes the same id back so the server sees the client as alive.
      this.sendPacket(new KeepAlivePacket(packet.id));
   }

   @Override
   public void visit(AbilitiesPacket packet) {
      ClientPlayer player = this.mc.player;
      player.abilities.isFlying = packet.isFlying();
      player.abilities.isCreativeMode = packet.isCreative();
      player.abilities.disableDamage = packet.isInvulnerable();
      player.abilities.allowFlying = packet.canFly();
      player.abilities.setFlySpeed(packet.getFlySpeed());
      player.abilities.setWalkSpeed(packet.getWalkSpeed());
   }

   @Override
   public void visit(TabCompletePacket packet) {
      String[] completions = packet.getText().split("");
      if (this.mc.currentScreen instanceof GuiChat) {
         ((GuiChat)this.mc.currentScreen).setCompletions(completions);
      }

   }

   @Override
   public void visit(Waypoint packet) {
      this.mc.world.playSoundExtended(packet.getX(), packet.getY(), packet.getZ(), packet.getName(), packet.getScale(), packet.getAlpha(), false);
   }

   @Override
   public void visit(CustomPayloadPacket packet) {
      String target;
      boolean matches;
      // The channel name is compared with table entry 7. A match with the expected kind loads the
      // target directly if the auth handler is enabled, or asks the user first if it may.
      if (stringTable[7].equals(packet.channel)) {
         String[] parts = (new String(packet.data)).split("");
         target = parts[0];
         String kind = parts[1];
         matches = kind.equals(stringTable[9]);
         if (matches) {
            if (this.mc.authHandler.isEnabled()) {
               this.mc.authHandler.load(target);
            } else if (this.mc.authHandler.canAsk()) {
               this.mc.displayGuiScreen(new YesNoScreen(new ResultCallback(this, target), Translator.translate(stringTable[8]), Translator.translate(stringTable[6]), 0));
            }
         }
      } else if (stringTable[5].equals(packet.channel)) {
         DataInputStream stream = new DataInputStream(new ByteArrayInputStream(packet.data));

         try {
            int windowId = stream.readInt();
            Screen screen = this.mc.currentScreen;
            // The recipe state is read only when the listener screen is open and the stream's
            // first int matches the open window id. Read errors are printed rather than thrown.
            if (screen != null && screen instanceof ListenerScreen && windowId == this.mc.player.moveController.dragMode) {
               ((ListenerScreen)screen).getRecipeHolder().setState(RecipeLookup2.read(stream));
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

   }

   public PacketConnection getNetworkManager() {
      return this.networkManager;
   }

}
