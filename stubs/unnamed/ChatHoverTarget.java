// Stand-in for the chat click/hover data, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChatHoverTarget {
}
