/*
 * Declares an empty package-private class with no members.
 */
package QualeZo;

class Placeholder {
}
