/*
 * Schedules AI goals by priority and mutex bits. addTask registers goals in entries; tick() brings
 * activeEntries up to date, then starts newly chosen goals and updates every active one, wrapping
 * each phase in profiler sections. Every tickInterval ticks a full pass re-checks all entries; on
 * other ticks only active goals are asked whether to continue. A lower priority number wins
 * conflicts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskScheduler2 {
    private List entries = new ArrayList();
    private List activeEntries = new ArrayList();
    private final Profiler logger;
    private int tickCounter = 0;
    /**
     * A full pass runs when tickCounter, read before incrementing, is a multiple of 3, i.e. on
     * ticks 0, 3, 6 and so on.
     */
    private int tickInterval = 3;
    /**
     * Profiler section names: 0 for start checks, 1 for continue checks, 2 for starting goals, 3
     * for updating them.
     */
    private static final String[] strings;

    static {
        String[] values = new String[4];
        values[0] = "".intern();
        values[1] = "".intern();
        values[2] = "".intern();
        values[3] = "".intern();
        strings = values;
    }

    public TaskScheduler2(Profiler logger) {
        this.logger = logger;
    }

    public void addTask(int priority, EntityAIBase aibase) {
        this.entries.add(new Slot2(this, priority, aibase));
    }

    /**
     * Goals are compared by identity, and every entry holding the goal is removed, after resetting
     * it if it was running.
     */
    public void removeTask(EntityAIBase aibase) {
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            Slot2 slot = (Slot2) iterator.next();
            EntityAIBase ai = slot.goal;
            if (ai == aibase) {
                if (this.activeEntries.contains(slot)) {
                    ai.resetTask();
                    this.activeEntries.remove(slot);
                }
                iterator.remove();
            }
        }
    }

    public void tick() {
        boolean enabled = Block.enabled;
        ArrayList arraylist = new ArrayList();
        Iterator iterator;
        if (!enabled && this.tickCounter++ % this.tickInterval == 0) {
            iterator = this.entries.iterator();
            while (iterator.hasNext()) {
                Slot2 slot = (Slot2) iterator.next();
                // A running goal stays only if it still passes both checks; otherwise it is reset
                // and may be restarted in the same pass.
                boolean flag = this.activeEntries.contains(slot);
                if (flag) {
                    if (canStartTask(slot) && canContinueTask(slot)) {
                        continue;
                    }
                    slot.goal.resetTask();
                    this.activeEntries.remove(slot);
                }
                flag = canStartTask(slot);
                if (!flag) {
                    continue;
                }
                flag = slot.goal.shouldExecute();
                if (!flag) {
                    continue;
                }
                arraylist.add(slot);
                // Adding to activeEntries mid-pass means later entries see this goal as running
                // when their canStartTask runs.
                this.activeEntries.add(slot);
            }
        } else {
            iterator = this.activeEntries.iterator();
            while (iterator.hasNext()) {
                Slot2 slot = (Slot2) iterator.next();
                EntityAIBase goal = slot.goal;
                if (enabled || !goal.shouldContinueExecuting()) {
                    // On other ticks only active goals are checked; iterator.remove is used
                    // because activeEntries is being iterated.
                    goal.resetTask();
                    iterator.remove();
                }
                if (enabled) {
                    break;
                }
            }
        }
        this.logger.push(strings[2]);
        iterator = arraylist.iterator();
        while (iterator.hasNext()) {
            Slot2 slot = (Slot2) iterator.next();
            this.logger.push(slot.goal.getClass().getSimpleName());
            slot.goal.startExecuting();
            this.logger.pop();
        }
        this.logger.pop();
        this.logger.push(strings[3]);
        iterator = this.activeEntries.iterator();
        while (iterator.hasNext()) {
            Slot2 slot = (Slot2) iterator.next();
            slot.goal.updateTask();
            if (enabled) {
                return;
            }
        }
        this.logger.pop();
    }

    private boolean canContinueTask(Slot2 slot) {
        this.logger.push(strings[1]);
        boolean flag = slot.goal.shouldContinueExecuting();
        this.logger.pop();
        return flag;
    }

    private boolean canStartTask(Slot2 slot) {
        this.logger.push(strings[0]);
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            Slot2 other = (Slot2) iterator.next();
            if (other == slot) {
                continue;
            }
            // other has an equal or lower priority number, so it blocks only if running and
            // sharing mutex bits; otherwise other ranks below and blocks only if running and not
            // interruptible.
            if (slot.priority >= other.priority) {
                if (!this.activeEntries.contains(other) || areTasksCompatible(slot, other)) {
                    continue;
                }
                this.logger.pop();
                return false;
            }

            if (this.activeEntries.contains(other) && !other.goal.isInterruptible()) {
                this.logger.pop();
                return false;
            }
        }

        this.logger.pop();
        return true;
    }

    private boolean areTasksCompatible(Slot2 first, Slot2 second) {
        // Goals conflict when their mutex bits overlap, e.g. 1 and 3 share bit 1, while 1 and 2 do
        // not.
        return (first.goal.getMutexBits() & second.goal.getMutexBits()) == 0;
    }
}
