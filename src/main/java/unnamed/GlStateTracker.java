/*
 * Listener that reports its stored integer to DebugHooks when started and stopped, using hook 14
 * for start and 13 for stop when Block.enabled is false and the hook reported as active at
 * construction. start also clears the pooled bounding boxes and, when a world is loaded, that
 * world's vector pool. The enabled flag is read once, when the object is created.
 */
package unnamed;

public class GlStateTracker implements WorkerListener {
    private boolean enabled = DebugHooks.isHookActive(1);
    /**
     * Set through setValue and passed as the only argument of each hook call.
     */
    private int value = 0;

    @Override
    public void stop() {
        int i = this.enabled ? 1 : 0;

        if (!Block.enabled) {
            if (i == 0) {
                return;
            }

            i = 13;
        }

        DebugHooks.callVoid(i, new Object[] {Integer.valueOf(this.value)});
    }

    @Override
    public void start() {
        boolean b = Block.enabled;
        AxisAlignedBB.obtainPooled().clear();
        WorldHolder t = RenderConfig.getMinecraft().world;

        if (b || t != null) {
            t.getVecPool().clear();
        }

        int i = this.enabled ? 1 : 0;

        if (!b) {
            if (i == 0) {
                return;
            }

            i = 14;
        }

        DebugHooks.callVoid(i, new Object[] {Integer.valueOf(this.value)});
    }

    public void setValue(int value) {
        this.value = value;
    }
}
