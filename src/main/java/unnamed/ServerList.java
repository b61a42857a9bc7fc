/*
 * Holds the multiplayer server entries as GuiScreen2 objects in a list mirrored to an NBT file in
 * the game data directory. The constructor loads the file, the index methods edit the list in
 * memory, and save writes the whole list back. Only swapServers saves on its own, so callers of
 * add, remove and set must call save to keep the file current. replaceServer works on a fresh
 * instance, so it updates the file, not any list already held in memory.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class ServerList
{
    private final Minecraft mc;
    private final List servers;
    /**
     * Index 0 is the file name under mcDataDir; index 1 is the key of the tag list inside that
     * file.
     */
    private static final String[] fileNames;

    static {
        // Each string is XORed with a five-value key cycle by position and then interned; both
        // entries are handled the same way.
        final String[] encoded = { "", "" };
        fileNames = new String[encoded.length];
        for (int n = 0; n < encoded.length; ++n) {
            final char[] chars = encoded[n].toCharArray();
            int i = 0;
            while (i < chars.length) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 127;
                        break;
                    case 1:
                        key = 82;
                        break;
                    case 2:
                        key = 109;
                        break;
                    case 3:
                        key = 23;
                        break;
                    default:
                        key = 41;
                        break;
                }
                chars[i] = (char)(chars[i] ^ key);
                ++i;
            }
            fileNames[n] = new String(chars).intern();
        }
    }
    
    public ServerList(final Minecraft par1Minecraft) {
        this.servers = new ArrayList();
        this.mc = par1Minecraft;
        this.load();
    }
    
    public void load() {
        final boolean x = Block.enabled;
        try {
            // Any exception from reading goes to the catch, which prints the trace and leaves the
            // current entries untouched, because clear runs only after the read and the list
            // lookup succeed.
            final NBTTagCompound nbttagcompound = NbtIo.read(new File(this.mc.mcDataDir, ServerList.fileNames[0]));
            final NBTTagList nbttaglist = nbttagcompound.getTagList(ServerList.fileNames[1]);
            this.servers.clear();
            int n = 0;
            while (n < nbttaglist.tagCount()) {
                // Each compound in the list becomes one entry, in file order.
                this.servers.add(GuiScreen2.fromNbt((NBTTagCompound)nbttaglist.tagAt(n)));
                ++n;
                if (x) {
                    return;
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    
    public void save() {
        final boolean x = Block.enabled;
        try {
            final NBTTagCompound nbtCompound = new NBTTagCompound();
            final String[] fileNames = ServerList.fileNames;
            final NBTTagList list = new NBTTagList();
            for (final GuiScreen2 server : (List<GuiScreen2>)this.servers) {
                // Entries are written in list order, so swapServers changes the saved order.
                list.appendTag(server.toNbt());
                if (x) {
                    return;
                }
                if (x) {
                    break;
                }
            }
            nbtCompound.setTag(ServerList.fileNames[1], list);
            NbtIo.write(nbtCompound, new File(this.mc.mcDataDir, fileNames[0]));
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    
    public GuiScreen2 getServer(final int par1) {
        // Indexes follow java.util.List rules: an index outside 0 to size()-1 throws
        // IndexOutOfBoundsException.
        return (GuiScreen2)this.servers.get(par1);
    }
    
    public void removeServer(final int par1) {
        this.servers.remove(par1);
    }
    
    public void addServer(final GuiScreen2 par1GuiMultiplayerServerListEntry) {
        this.servers.add(par1GuiMultiplayerServerListEntry);
    }
    
    public int size() {
        return this.servers.size();
    }
    
    public void swapServers(final int par1, final int par2) {
        final GuiScreen2 guimultiplayerserverlistentry = this.getServer(par1);
        this.servers.set(par1, this.getServer(par2));
        this.servers.set(par2, guimultiplayerserverlistentry);
        this.save();
    }
    
    public void setServer(final int par1, final GuiScreen2 par2GuiMultiplayerServerListEntry) {
        this.servers.set(par1, par2GuiMultiplayerServerListEntry);
    }
    
    public static void replaceServer(final GuiScreen2 par0GuiMultiplayerServerListEntry) {
        // The constructor already loads the file, so this second load reads it again and replaces
        // the list with the same contents.
        final ServerList serverlist = new ServerList(Minecraft.getMinecraft());
        serverlist.load();
        for (int i = 0; i < serverlist.size(); ++i) {
            final GuiScreen2 guimultiplayerserverlistentry = serverlist.getServer(i);
            // Only the first entry that matches both name and address is replaced; with no match,
            // the unchanged list is still saved.
            if (guimultiplayerserverlistentry.name.equals(par0GuiMultiplayerServerListEntry.name) && guimultiplayerserverlistentry.address.equals(par0GuiMultiplayerServerListEntry.address)) {
                serverlist.setServer(i, par0GuiMultiplayerServerListEntry);
                break;
            }
        }
        serverlist.save();
    }
}
