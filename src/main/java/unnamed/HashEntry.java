/*
 * Singly linked bucket node holding an int key, its hash and a value; equality compares key and
 * value, while hashCode rehashes the key through IntHashMap.hash instead of returning the stored
 * hash.
 */
package unnamed;

class HashEntry {

  final int key;
  Object value;
  HashEntry next;
  final int hash;

  HashEntry(int hash, int key, Object value, HashEntry next) {
    this.value = value;
    this.next = next;
    this.key = key;
    this.hash = hash;
  }

  public final int getKey() {
    return key;
  }

  public final Object getValue() {
    return value;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof HashEntry)) {
      return false;
    } else {
      HashEntry entry = (HashEntry) other;
      // Boxed keys compare by reference with ==, which holds only for cached small values;
      // equals() then compares the int values.
      Integer thisKey = getKey();
      Integer otherKey = entry.getKey();
      if (thisKey == otherKey || thisKey != null && thisKey.equals(otherKey)) {
        Object thisValue = getValue();
        Object otherValue = entry.getValue();
        if (thisValue == otherValue || thisValue != null && thisValue.equals(otherValue)) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public final int hashCode() {
    return IntHashMap.hash(key);
  }

  @Override
  public final String toString() {
    return getKey() + "=" + getValue();
  }
}
