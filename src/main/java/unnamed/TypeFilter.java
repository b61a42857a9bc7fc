package unnamed;

/** Picks all objects of type {@link Defaults}. */
final class TypeFilter implements EntitySelector {

    public boolean test(Entity entity) {
        return entity instanceof Defaults;
    }

}
