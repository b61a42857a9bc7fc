// Stand-in for the game's integrated-server base class, which no file of the tree holds: only the members the tree calls.
package net.minecraft;

public abstract class a {
}
