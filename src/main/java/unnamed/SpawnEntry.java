/*
 * Pairs an entity class with a spawn count range, passing the index to IndexHolder.
 */
package unnamed;

public class SpawnEntry extends IndexHolder {
    public Class entityClass;
    public int minCount;
    public int maxCount;

    /**
     * The constructor does not check that minCount is at most maxCount.
     */
    public SpawnEntry(Class entityClass, int index, int minCount, int maxCount) {
        super(index);
        this.entityClass = entityClass;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }
}
