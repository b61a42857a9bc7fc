package unnamed;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;

public class LocalServer extends net.minecraft.a {
	private static final String[] strings;
    private final Minecraft minecraft;
    private final BlockSettings worldSettings;
    private IntegratedServerListener saveHandler;
    private boolean loaded = false;
    private boolean published;
    private LanPinger lanPinger;

    public LocalServer(Minecraft minecraft, String folder, String worldName, BlockSettings settings) {
        super(new File(Minecraft.ha(), strings[8]));
        this.j(minecraft.tX.b);
        this.k(folder);
        this.l(worldName);
        this.b(minecraft.hm());
        this.c(settings.getExtraOption());
        this.d(256);
        this.b(new LoginNetHandler(this));
        this.minecraft = minecraft;
        this.worldSettings = settings;
        try {
            this.saveHandler = new IntegratedServerListener(this);
        } catch (IOException e) {
            throw new Error();
        }
    }

    @Override
    protected void b(String folder, String worldName, long seed, Properties2 properties, String options) {
        boolean bl = Block.enabled;
        this.a(folder);
        WorldSaveHandler2 worldSaveHandler = this.F().b(folder, true);
        int start = DebugHooks.isActive(17) ? 1 : 0;
        if (!bl) {
            if (start != 0) {
                WorldState mainWorld = this.E() ? new BlockVariant(this, worldSaveHandler, worldName, 0, this.h) : new EntityRegionQuery(this, worldSaveHandler, worldName, 0, this.worldSettings, this.h);
                Integer[] dimensions = (Integer[]) DebugHooks.get(170, DebugHooks.context);
                for (int dimension : dimensions) {
                    WorldState world = dimension == 0 ? mainWorld : new SubWorld(this, worldSaveHandler, worldName, dimension, this.worldSettings, mainWorld, this.h);
                    world.addListener(new WorldListener(this, world));
                    if (!this.B()) {
                        world.getInfo().setMaterials(this.g_3());
                    }
                    if (DebugHooks.isActive(20)) {
                        DebugHooks.call(18, new Object[]{world});
                    }
                }
                this.T().b(new WorldState[]{mainWorld});
                this.c(this.i_3());
                this.e();
                return;
            }
            this.k = new WorldState[3];
            this.H = new long[this.k.length][100];
            start = 0;
        }
        int n = start;
        while (n < this.k.length) {
            if (bl) {
                return;
            }
            int dimension = 0;
            if (n == 1) {
                dimension = -1;
            }
            if (n == 2) {
                dimension = 1;
            }
            if (n == 0) {
                if (this.E()) {
                    this.k[n] = new BlockVariant(this, worldSaveHandler, worldName, dimension, this.h);
                } else {
                    this.k[n] = new EntityRegionQuery(this, worldSaveHandler, worldName, dimension, this.worldSettings, this.h);
                }
            } else {
                this.k[n] = new SubWorld(this, worldSaveHandler, worldName, dimension, this.worldSettings, this.k[0], this.h);
            }
            this.k[n].addListener(new WorldListener(this, this.k[n]));
            this.T().b(this.k);
            ++n;
        }
        this.c(this.i_3());
        this.e();
    }

    @Override
    protected boolean c_3() throws IOException {
        a.info(strings[7]);
        this.d(false);
        this.e(true);
        this.f(true);
        this.g(true);
        this.h(true);
        a.info(strings[5]);
        this.b(ServerSetup.create());
        this.b(this.j(), this.C(), this.worldSettings.getSeed(), this.worldSettings.getProperties(), this.worldSettings.getOptions());
        this.n(this.A() + strings[6] + this.k[0].getInfo().getName());
        if (DebugHooks.isActive(21)) {
            DebugHooks.invoke(DebugHooks.get(210, DebugHooks.context), 211, new Object[]{this});
        }
        return true;
    }

    @Override
    public void r() {
        boolean bl = this.loaded;
        this.loaded = this.saveHandler.checkLoaded();
        if (!bl) {
            if (this.loaded) {
                a.info(strings[0]);
                this.T().h();
                this.a(false);
            }
        }
        if (!this.loaded) {
            super.r();
        }
    }

    @Override
    public boolean f_3() {
        return false;
    }

    @Override
    public GameMode g_3() {
        return this.worldSettings.getMaterials();
    }

    @Override
    public int i_3() {
        return this.minecraft.tI.vc;
    }

    @Override
    public boolean j_3() {
        return this.worldSettings.isEnabled();
    }

    @Override
    protected File p() {
        return this.minecraft.tz;
    }

    @Override
    public boolean J() {
        return false;
    }

    public IntegratedServerListener getSaveHandler() {
        return this.saveHandler;
    }

    @Override
    protected void b(CrashReport report) {
        this.minecraft.for_(report);
    }

    @Override
    public CrashReport c(CrashReport report) {
        CrashReport result = super.c(report);
        result.getSection().addDetail(strings[3], new ServerDetail(this));
        result.getSection().addDetail(strings[2], new ServerStateDetail(this));
        return result;
    }

    @Override
    public void if_(Snooper snooper) {
        super.if_(snooper);
        snooper.addData(strings[1], this.minecraft.hx().h());
    }

    @Override
    public boolean a_5() {
        return Minecraft.hz().a_5();
    }

    @Override
    public String b(GameMode materials, boolean flag) {
        try {
            String address = this.saveHandler.openPort();
            System.out.println(strings[4] + address);
            this.published = true;
            this.lanPinger = new LanPinger(this.Q(), address);
            this.lanPinger.start();
            this.T().b(materials);
            this.T().c(flag);
            return address;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void l() {
        super.l();
        if (this.lanPinger != null) {
            this.lanPinger.interrupt();
            this.lanPinger = null;
        }
    }

    @Override
    public void o() {
        super.o();
        if (this.lanPinger != null) {
            this.lanPinger.interrupt();
            this.lanPinger = null;
        }
    }

    public boolean isPublished() {
        return this.published;
    }

    @Override
    public void a(GameMode materials) {
        this.T().b(materials);
    }

    @Override
    public boolean P() {
        return true;
    }

    @Override
    public ServerListener U() {
        return this.getSaveHandler();
    }

    static {
        // Decodes the XOR-obfuscated string table.
        String[] encoded = {"", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[9];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int n = 0;
            do {
                int key;
                switch (n % 5) {
                    case 0: {
                        key = 4;
                        break;
                    }
                    case 1: {
                        key = 30;
                        break;
                    }
                    case 2: {
                        key = 45;
                        break;
                    }
                    case 3: {
                        key = 127;
                        break;
                    }
                    default: {
                        key = 15;
                        break;
                    }
                }
                chars[n] = (char) (chars[n] ^ key);
                n++;
            } while (n < chars.length);
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}
