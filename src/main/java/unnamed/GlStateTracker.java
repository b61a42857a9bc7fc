package unnamed;

public class GlStateTracker implements WorkerListener {
    private boolean enabled = DebugHooks.isEnabled(1);
    private int value = 0;

    @Override
    public void flush() {
        int i = this.enabled ? 1 : 0;

        if (!Block.enabled) {
            if (i == 0) {
                return;
            }

            i = 13;
        }

        DebugHooks.record(i, new Object[] {Integer.valueOf(this.value)});
    }

    @Override
    public void begin() {
        boolean b = Block.enabled;
        AxisAlignedBB.obtainPooled().clear();
        WorldHolder t = RenderConfig.getMinecraft().world;

        if (b || t != null) {
            t.getPool().clear();
        }

        int i = this.enabled ? 1 : 0;

        if (!b) {
            if (i == 0) {
                return;
            }

            i = 14;
        }

        DebugHooks.record(i, new Object[] {Integer.valueOf(this.value)});
    }

    public void setValue(int value) {
        this.value = value;
    }
}
