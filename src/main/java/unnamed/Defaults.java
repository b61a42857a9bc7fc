/*
 * Holds one shared TypeFilter as the EntitySelector constant for implementers.
 */
package unnamed;

public interface Defaults extends ConfigBase { EntitySelector factory = new TypeFilter(); }
