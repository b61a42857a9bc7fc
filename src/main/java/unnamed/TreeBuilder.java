/*
 * Builds a document tree from a stream of push, pop and add calls, keeping a stack of scope
 * handlers whose top receives each new child. The first group or marker pushed becomes the root,
 * and getRootNode resolves it. Calls must start with pushGroup or pushMarker, and pops must pair
 * with pushes, because the add methods and pushNamed peek the stack and Stack.peek throws
 * EmptyStackException when the stack is empty.
 */
package unnamed;

import java.util.Stack;

final class TreeBuilder implements NodeVisitor {
	private final Stack stack = new Stack();
	private Event root;

	DocumentNode getRootNode() {
		// Throws NullPointerException if nothing was ever pushed, since root then stays null.
		return (DocumentNode)this.root.resolveBase();
	}

	public void reset() {
	}

	public void finish() {
	}

	public void pushGroup() {
		GroupEvent group = NodeFactory.createGroup();
		this.attachRoot(group);
		this.stack.push(new ErrorForwarder(this, group));
	}

	public void popGroup() {
		this.stack.pop();
	}

	public void pushMarker() {
		PacketSink marker = NodeFactory.createMarker();
		this.attachRoot(marker);
		this.stack.push(new ForwardingHandler(this, marker));
	}

	public void popMarker() {
		this.stack.pop();
	}

	public void pushNamed(String name) {
		// The named node is attached to the current scope first, and then its own scope is pushed
		// so that later nodes become its children.
		OutgoingPacket normalEvent = OutgoingPacket.create().withName(NodeFactory.createText(name));
		((Listener2)this.stack.peek()).addChild(normalEvent);
		this.stack.push(new NamedScope(this, normalEvent));
	}

	public void popNamed() {
		this.stack.pop();
	}

	public void addLabel(String label) {
		this.addNode(NodeFactory.createLabel(label));
	}

	public void addDefault() {
		this.addNode(NodeFactory.createDefault());
	}

	public void addText(String text) {
		this.addNode(NodeFactory.createText(text));
	}

	public void addEmpty() {
		this.addNode(NodeFactory.createEmpty());
	}

	public void addNone() {
		this.addNode(NodeFactory.createNone());
	}

	// The first node becomes the root; later ones go to the current scope.
	private void attachRoot(Event event) {
		if(this.root == null) {
			this.root = event;
			return;
		}

		this.addNode(event);
	}

	private void addNode(Event event) {
		((Listener2)this.stack.peek()).addChild(event);
	}
}
